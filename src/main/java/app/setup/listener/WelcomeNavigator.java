/*
 * Leaves the welcome screen for the main screen.
 */
package app.setup.listener;

import android.content.Intent;

import com.ixmedex.scaner.activity.MainActivity;
import com.ixmedex.scaner.activity.WelcomeActivity;

public final class WelcomeNavigator implements Runnable {
    public final WelcomeActivity activity;

    public WelcomeNavigator(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes the welcome activity from the back stack, so Back from the main screen
        // does not return to it.
        activity.finish();
    }
}
