/*
 * Closes the HistoryDeleteDialog it was built with when its button is clicked, with no other
 * effect.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final HistoryDeleteDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissClickListener(HistoryDeleteDialog historyDeleteDialog) {
        this.dialog = historyDeleteDialog;
    }
}
