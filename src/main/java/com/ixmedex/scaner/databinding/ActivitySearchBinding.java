/*
 * Holds the views of activity_search: the back button, the keyword input and the clear control, an
 * empty-state layout with its text, and a result layout whose refresh container wraps the result
 * list. SearchTest checks the visibility of emptyLayout and resultLayout to see which state is on
 * screen, and calls the refresh container's load-more listener directly.
 */
package com.ixmedex.scaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmedex.scaner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchBinding {
    public final LinearLayout rootView;
    public final TextView backButton;
    public final EditText searchInput;
    public final TextView clearButton;
    public final FrameLayout emptyLayout;
    public final TextView emptyText;
    public final FrameLayout resultLayout;
    /**
     * The pull and load-more container around resultList; SearchTest starts its load-more listener
     * by hand.
     */
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView resultList;

    public ActivitySearchBinding(View rootView) {
        // The activity_search root must be a LinearLayout, or this cast throws ClassCastException.
        this.rootView = (LinearLayout) rootView;
        backButton = rootView.findViewById(R.id.backButton);
        searchInput = rootView.findViewById(R.id.searchInput);
        clearButton = rootView.findViewById(R.id.clearButton);
        // emptyLayout and resultLayout are separate frames, and the tests expect the one that fits
        // the current search result to be VISIBLE.
        emptyLayout = rootView.findViewById(R.id.emptyLayout);
        emptyText = rootView.findViewById(R.id.emptyText);
        resultLayout = rootView.findViewById(R.id.resultLayout);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        resultList = rootView.findViewById(R.id.resultList);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and leaves attaching the view to the caller.
        return new ActivitySearchBinding(inflater.inflate(R.layout.activity_search, null, false));
    }
}
