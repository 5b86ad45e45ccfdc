/*
 * Holds the views of the activity_history layout, each looked up by id once when the binding is
 * built. inflate creates the layout detached from any parent, and the caller then shows getRoot().
 */
package com.ixmedex.scaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmedex.scaner.R;

public final class ActivityHistoryBinding {
    public final LinearLayout rootView;
    public final TextView backButton;
    public final TextView clearButton;
    public final TextView emptyView;
    public final RecyclerView historyList;

    public ActivityHistoryBinding(View rootView) {
        // The layout's root element must be a LinearLayout, or this cast throws
        // ClassCastException.
        this.rootView = (LinearLayout) rootView;
        // findViewById returns null for an id that is not in the layout, and the field then stays
        // null.
        backButton = rootView.findViewById(R.id.backButton);
        clearButton = rootView.findViewById(R.id.clearButton);
        emptyView = rootView.findViewById(R.id.emptyView);
        historyList = rootView.findViewById(R.id.historyList);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityHistoryBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the new tree unattached, and layout_*
        // attributes on its root are ignored.
        return new ActivityHistoryBinding(inflater.inflate(R.layout.activity_history, null, false));
    }
}
