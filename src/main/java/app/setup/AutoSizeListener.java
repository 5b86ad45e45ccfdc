/*
 * AutoSize adapt listener that puts a fixed screen width into the global AutoSizeConfig before
 * every adaptation.
 */
package app.setup;

import android.app.Activity;

import com.ixmedex.scaner.MApplication;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

/**
 * 自动化屏幕宽高监听器
 */
public class AutoSizeListener implements onAdaptListener {
    public final int screenWidth;

    public AutoSizeListener(MApplication application, int screenWidth) {
        this.screenWidth = screenWidth;
    }

    @Override
    public void onAdaptBefore(Object target, Activity activity) {
        // Set before each adapt so that every adaptation uses the width given at construction.
        AutoSizeConfig.getInstance().setScreenWidth(screenWidth);
    }

    @Override
    public void onAdaptAfter(Object target, Activity activity) {
    }
}
