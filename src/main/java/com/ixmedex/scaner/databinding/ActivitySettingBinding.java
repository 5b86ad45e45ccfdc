/*
 * Holds the back button and the two item views of activity_setting, looked up by id once. It is
 * inflated without a parent for the caller to show.
 */
package com.ixmedex.scaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmedex.scaner.R;

public final class ActivitySettingBinding {
    public final LinearLayout rootView;
    public final TextView backButton;
    public final TextView aboutItem;
    public final TextView feedbackItem;

    public ActivitySettingBinding(View rootView) {
        // The activity_setting root must be a LinearLayout, or this cast throws
        // ClassCastException.
        this.rootView = (LinearLayout) rootView;
        backButton = rootView.findViewById(R.id.backButton);
        aboutItem = rootView.findViewById(R.id.aboutItem);
        feedbackItem = rootView.findViewById(R.id.feedbackItem);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        // With a null parent, layout_* attributes on the root element are not applied until the
        // view is attached.
        return new ActivitySettingBinding(inflater.inflate(R.layout.activity_setting, null, false));
    }
}
