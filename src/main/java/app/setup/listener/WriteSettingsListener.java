/*
 * Dialog button listener that sends the user to the system page that grants this app permission to
 * modify system settings.
 */
package app.setup.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ixmedex.scaner.activity.SettingActivity;

public final class WriteSettingsListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public WriteSettingsListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The "package:" data opens this app's own entry.
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // Opens the system screen as its own task rather than inside this app's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
