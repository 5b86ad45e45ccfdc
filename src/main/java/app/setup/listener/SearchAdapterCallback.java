/*
 * Holds the search activity as the SearchAdapter listener; it adds no method bodies of its own.
 */
package app.setup.listener;

import com.ixmedex.scaner.activity.SearchActivity;
import com.ixmedex.scaner.adapter.SearchAdapter;

public class SearchAdapterCallback implements SearchAdapter.Listener {
    public final SearchActivity activity;

    public SearchAdapterCallback(SearchActivity activity) {
        this.activity = activity;
    }
}
