/*
 * Handles the delete button of HistoryDeleteDialog: when a select listener is set, it clears the
 * stored history, refreshes the activity and closes the dialog held by that listener.
 */
package app.dialog;

import app.common.CommonUtils;
import app.support.DatabaseManager;

import android.view.View;

import com.ixmedex.scaner.activity.HistoryActivity;

public final class DeleteClickListener implements View.OnClickListener {
    public final HistoryDeleteDialog dialog;

    @Override
    public final void onClick(View view) {
        // With no listener set, the click does nothing and the dialog stays open.
        HistoryDeleteDialog.OnSelectListener onSelectListener = this.dialog.listener;
        if (onSelectListener != null) {
            // The listener must be the activity's ConfirmListener; any other implementation fails
            // this cast.
            HistoryActivity.ClearClickListener.ConfirmListener confirmListener =
                    (HistoryActivity.ClearClickListener.ConfirmListener) onSelectListener;
            DatabaseManager.getSession().getHistoryBeanDao().deleteAll();

            // Reloading after deleteAll makes the activity show the emptied table.
            confirmListener.holder.activity.loadHistory();

            CommonUtils.instance.showToast(confirmListener.holder.activity, "已删除成功");

            confirmListener.holder.activity.updateView();

            confirmListener.dialog.dismiss();
        }
    }

    public DeleteClickListener(HistoryDeleteDialog historyDeleteDialog) {
        this.dialog = historyDeleteDialog;
    }
}
