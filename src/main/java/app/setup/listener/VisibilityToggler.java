/*
 * Runnable that shows either the search results or the empty view, never both.
 */
package app.setup.listener;

import android.view.View;

import com.ixmedex.scaner.activity.SearchActivity;

public class VisibilityToggler implements Runnable {
    public final SearchActivity activity;
    public final boolean visible;

    public VisibilityToggler(SearchActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void run() {
        // True shows the results and hides the empty layout; false does the reverse, using GONE so
        // that the hidden view takes no space.
        activity.binding.resultLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        activity.binding.emptyLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }
}
