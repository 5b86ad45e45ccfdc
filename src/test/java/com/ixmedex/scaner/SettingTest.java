/*
 * Drives SettingActivity's feedback and about entries under Robolectric. Each test reaches the
 * activity through MainActivity's settings button, so it gets the intent the app itself builds.
 * Tests set the WRITE_SETTINGS app-op first, click an item, then read the started intent or the
 * latest dialog from the shadows. Several assertions also follow the activity's display density.
 * The density is expected to equal the system screen width in pixels divided by 360 while the
 * screen shows, and to return to the system value while the permission dialog is up.
 */
package com.ixmedex.scaner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;

import androidx.appcompat.app.AlertDialog;

import com.ixmedex.scaner.activity.MainActivity;
import com.ixmedex.scaner.activity.SettingActivity;

import java.io.File;

import me.jessyan.autosize.AutoSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Builds SettingActivity from the very intent that the settings click started, so any extras
     * MainActivity puts on it are present.
     */
    SettingActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.settingButton.performClick();
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Sets the WRITE_SETTINGS app-op for this process's uid and the app package; the tests pass
     * MODE_ERRORED for refused and MODE_ALLOWED for granted.
     */
    void allowWriteSettings(int mode) {
        RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), "com.ixmedex.scaner", mode);
    }

    /**
     * Reads the density from the activity's own resources, which adaptation changes, as opposed to
     * Resources.getSystem().
     */
    float density(SettingActivity activity) {
        return activity.getResources().getDisplayMetrics().density;
    }

    @Test
    public void shareWithoutPermissionAsksForIt() {
        allowWriteSettings(AppOpsManager.MODE_ERRORED);
        SettingActivity activity = open();
        // Expected adapted density: for example, a 1080-pixel-wide system display gives 1080 / 360
        // = 3.0.
        float adapted = Resources.getSystem().getDisplayMetrics().widthPixels / 360f;
        assertEquals(adapted, density(activity), 0.001f);

        // Without the permission, the click shows a dialog instead of sharing.
        activity.binding.feedbackItem.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // While the dialog is showing, the activity's density is back at the system value, so the
        // dialog is laid out unadapted.
        assertEquals(Resources.getSystem().getDisplayMetrics().density, density(activity), 0.001f);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work the positive button posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", intent.getAction());
        assertEquals("package:com.ixmedex.scaner", intent.getDataString());
        // Once the dialog is gone, the density is adapted again.
        assertEquals(adapted, density(activity), 0.001f);
    }

    @Test
    public void shareWithPermissionSendsPackageFile() throws Exception {
        allowWriteSettings(AppOpsManager.MODE_ALLOWED);
        SettingActivity activity = open();
        activity.binding.feedbackItem.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT; its stream must be a file
        // URI of the installed APK at sourceDir.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(new File(activity.getApplicationInfo().sourceDir)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aboutOpensAndCancelAdaptRestoresDensity() {
        SettingActivity activity = open();
        activity.binding.aboutItem.performClick();
        assertEquals("com.ixmedex.scaner.activity.AboutActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // cancelAdapt must restore the system density on this activity.
        AutoSize.cancelAdapt(activity);
        assertEquals(Resources.getSystem().getDisplayMetrics().density, density(activity), 0.001f);
    }
}
