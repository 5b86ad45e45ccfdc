/*
 * Sets up process-wide state when the app starts: static references to the application and its
 * context, a crash handler, screen adaptation and upgrade handling.
 */
package com.ixmedex.scaner;

import android.app.Application;
import android.content.Context;

import app.setup.AutoSizeListener;
import app.setup.UpgradeLauncher;
import app.setup.UpgradeToastListener;
import app.support.CrashHandler;

import com.tencent.bugly.beta.Beta;

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.OkHttpClient;

public class MApplication extends Application {
    public static MApplication instance;
    public static Context appContext;
    public static OkHttpClient okHttpClient;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();

        CrashHandler crashHandler = new CrashHandler();
        CrashHandler.instance = crashHandler;
        crashHandler.context = this;
        // The previous default handler is read before this one is installed, so CrashHandler gets
        // the earlier handler rather than itself.
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);

        // The adaptation listener gets the screen width in pixels as measured at startup.
        AutoSizeConfig.getInstance().init(this)
                .setOnAdaptListener(new AutoSizeListener(this, getResources().getDisplayMetrics().widthPixels));

        // Both Beta listeners are assigned before Beta.init runs.
        Beta.upgradeListener = new UpgradeLauncher(this);
        Beta.upgradeStateListener = new UpgradeToastListener(this);
        Beta.init(this, false);
    }
}
