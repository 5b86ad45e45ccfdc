/*
 * Unlike the other bindings here, this one takes views that are already found and has no inflate
 * or lookup, so the caller must locate them.
 */
package com.ixmedex.scaner.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class DialogHistoryBinding {
    public final LinearLayout rootView;
    public final TextView btnCancel;
    public final TextView btnDelete;
    public final TextView dialogHistoryTitle;

    /**
     * Stores the given references as passed, and does not check them for null.
     */
    public DialogHistoryBinding(LinearLayout rootView, TextView btnCancel, TextView btnDelete, TextView dialogHistoryTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.dialogHistoryTitle = dialogHistoryTitle;
    }
}
