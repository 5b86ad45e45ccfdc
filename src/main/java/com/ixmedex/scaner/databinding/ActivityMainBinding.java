/*
 * Holds the views of activity_main, including a nested LayoutLoadingBinding for the loading view.
 * Callers such as OcrTest read loadingLayout.progressView to check whether loading is showing.
 */
package com.ixmedex.scaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixmedex.scaner.R;

public final class ActivityMainBinding {
    public final FrameLayout rootView;
    public final LinearLayout contentLayout;
    public final EditText searchInput;
    public final Button pickButton;
    public final Button historyButton;
    public final Button settingButton;
    public final LayoutLoadingBinding loadingLayout;

    public ActivityMainBinding(View rootView) {
        // The root element of activity_main must be a FrameLayout, or this cast throws
        // ClassCastException.
        this.rootView = (FrameLayout) rootView;
        contentLayout = rootView.findViewById(R.id.contentLayout);
        searchInput = rootView.findViewById(R.id.searchInput);
        pickButton = rootView.findViewById(R.id.pickButton);
        historyButton = rootView.findViewById(R.id.historyButton);
        settingButton = rootView.findViewById(R.id.settingButton);
        // The view with id loadingLayout is wrapped in its own binding, so progressView is looked
        // up only inside that subtree. LayoutLoadingBinding casts it, so it must be a FrameLayout.
        loadingLayout = new LayoutLoadingBinding(rootView.findViewById(R.id.loadingLayout));
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so root layout_* attributes are ignored until the view is
        // placed in a window.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
