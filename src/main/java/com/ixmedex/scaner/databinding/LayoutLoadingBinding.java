/*
 * Wraps a loading view that is already inflated, plus the progress bar inside it; the view passed
 * in must be a FrameLayout.
 */
package com.ixmedex.scaner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ixmedex.scaner.R;

public final class LayoutLoadingBinding {
    public final FrameLayout rootView;
    public final ProgressBar progressView;

    public LayoutLoadingBinding(View rootView) {
        this.rootView = (FrameLayout) rootView;
        progressView = rootView.findViewById(R.id.progressView);
    }
}
