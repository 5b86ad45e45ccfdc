/*
 * Holds the history activity as the HistoryAdapter listener; it adds no method bodies of its own.
 */
package app.setup.listener;

import com.ixmedex.scaner.activity.HistoryActivity;
import com.ixmedex.scaner.adapter.HistoryAdapter;

/**
 * 历史列表页监听器
 */
public class HistoryCallback implements HistoryAdapter.Listener {
    public final HistoryActivity activity;

    public HistoryCallback(HistoryActivity activity) {
        this.activity = activity;
    }
}
