/*
 * Dialog dismiss listener that reapplies AutoSize's global density conversion to the settings
 * activity once a dialog closes.
 */
package app.setup.listener;

import android.content.DialogInterface;

import com.ixmedex.scaner.activity.SettingActivity;

import me.jessyan.autosize.AutoSize;

public final class AutoSizeDismissListener implements DialogInterface.OnDismissListener {
    public final SettingActivity activity;

    public AutoSizeDismissListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AutoSize.autoConvertDensityOfGlobal(activity);
    }
}
