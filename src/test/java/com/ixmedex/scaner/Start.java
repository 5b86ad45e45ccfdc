/*
 * Walks the app's screens starting from its launcher intent. Each activity is built and set up,
 * and the main looper is advanced by two seconds of simulated time. The window's decor view is
 * then drawn into an ARGB bitmap and saved as a PNG under target. The activity that screen started
 * becomes the next one, and the walk ends when a screen starts nothing. Native graphics mode gives
 * real rendering, so the pictures show actual pixels.
 */
package com.ixmedex.scaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher does and saves a picture of each screen it reaches; asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.ixmedex.scaner");
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // idleFor moves the looper clock forward, so anything posted with a delay of up to two
            // seconds runs now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Pictures are named by simple class name, so a second visit to the same activity
            // overwrites the earlier picture.
            File file = new File("target", activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + file.getAbsolutePath());
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
