package app.setup.listener;

import a.i.a.b.c.c.e;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.ixmedex.scaner.activity.SearchActivity;

public class SearchCallback implements e {
    /**
     * A strong reference, so holding this callback keeps the activity alive.
     */
    public final SearchActivity activity;

    public SearchCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(SmartRefreshLayout layout) {
        activity.requestSearch();
    }
}
