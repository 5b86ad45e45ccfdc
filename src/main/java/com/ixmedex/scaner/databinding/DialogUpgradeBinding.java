/*
 * Holds the views of dialog_upgrade, which has cancel and start buttons and five text views that
 * the caller fills in. The dialog's content is inflated without a parent and handed to the dialog
 * through getRoot.
 */
package com.ixmedex.scaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmedex.scaner.R;

public final class DialogUpgradeBinding {
    public final LinearLayout rootView;
    public final Button cancelButton;
    public final Button startButton;
    public final TextView savedLengthText;
    public final TextView titleText;
    public final TextView versionText;
    public final TextView sizeText;
    public final TextView timeText;
    public final TextView contentText;

    public DialogUpgradeBinding(View rootView) {
        // The dialog_upgrade root must be a LinearLayout, or this cast throws ClassCastException.
        this.rootView = (LinearLayout) rootView;
        // Any id missing from dialog_upgrade leaves its field null.
        cancelButton = rootView.findViewById(R.id.cancelButton);
        startButton = rootView.findViewById(R.id.startButton);
        savedLengthText = rootView.findViewById(R.id.savedLengthText);
        titleText = rootView.findViewById(R.id.titleText);
        versionText = rootView.findViewById(R.id.versionText);
        sizeText = rootView.findViewById(R.id.sizeText);
        timeText = rootView.findViewById(R.id.timeText);
        contentText = rootView.findViewById(R.id.contentText);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogUpgradeBinding inflate(LayoutInflater inflater) {
        // The tree is returned detached, because a dialog takes its content view only after it is
        // built.
        return new DialogUpgradeBinding(inflater.inflate(R.layout.dialog_upgrade, null, false));
    }
}
