// Stand-in for AutoSize: fits density to a 360 dp design width, or restores the system's.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSize {
    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig c = AutoSizeConfig.getInstance();
        // Throws NullPointerException when no listener was set, whereas AutoSize itself checks the
        // listener for null and skips both callbacks.
        c.listener.onAdaptBefore(activity, activity);
        DisplayMetrics sys = Resources.getSystem().getDisplayMetrics();
        float d = c.screenWidth / 360f;
        apply(activity, d, d * sys.scaledDensity / sys.density, (int) (d * 160));
        c.listener.onAdaptAfter(activity, activity);
    }

    public static void cancelAdapt(Activity activity) {
        DisplayMetrics sys = Resources.getSystem().getDisplayMetrics();
        apply(activity, sys.density, sys.scaledDensity, sys.densityDpi);
    }

    private static void apply(Activity activity, float density, float scaled, int dpi) {
        for (Resources r : new Resources[] {activity.getResources(), activity.getApplication().getResources()}) {
            DisplayMetrics m = r.getDisplayMetrics();
            m.density = density;
            m.scaledDensity = scaled;
            m.densityDpi = dpi;
        }
    }
}
