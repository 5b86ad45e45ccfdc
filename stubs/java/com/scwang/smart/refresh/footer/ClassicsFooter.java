// Stand-in for SmartRefreshLayout's ClassicsFooter: a text line showing the load-more state.
package com.scwang.smart.refresh.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView {
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";
    public int mFinishDuration = 500;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }
}
