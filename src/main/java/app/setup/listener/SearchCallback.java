/*
 * Load-more listener for the search list: each pull-up on the refresh layout runs the search
 * activity's search request again.
 */
package app.setup.listener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.ixmedex.scaner.activity.SearchActivity;

public class SearchCallback implements OnLoadMoreListener {
    public final SearchActivity activity;

    public SearchCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(SmartRefreshLayout layout) {
        activity.requestSearch();
    }
}
