// Stand-in for SmartRefreshLayout's load-more listener (shrunk name).
package a.i.a.b.c.c;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface e {
    void onLoadMore(SmartRefreshLayout layout);
}
