// Stand-in for AutoSize's config: adapts every activity when it is created.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    int screenWidth;
    onAdaptListener listener;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike AutoSize, init neither reads the screen size nor the manifest design width, so
     * screenWidth stays 0 until setScreenWidth is called.
     */
    public AutoSizeConfig init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
                AutoSize.autoConvertDensityOfGlobal(a);
            }
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) {}
        });
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.listener = listener;
        return this;
    }

    public void setScreenWidth(int px) {
        screenWidth = px;
    }
}
