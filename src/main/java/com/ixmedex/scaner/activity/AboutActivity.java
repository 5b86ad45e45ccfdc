/*
 * Shows the installed versionName after a 版本 prefix; createPresenter returns null, so BaseActivity
 * attaches no presenter.
 */
package com.ixmedex.scaner.activity;

import app.setup.core.mvp.BasePresenter;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.ixmedex.scaner.R;
import com.ixmedex.scaner.base.BaseActivity;

/**
 * 关于页：应用名与版本
 */
public class AboutActivity extends BaseActivity<BasePresenter> {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void readIntentExtras() {
    }

    @Override
    public void initBinding() {
        setContentView(R.layout.activity_about);
    }

    @Override
    public void initViews() {
        try {
            // Flags 0 asks only for the basic package info, which already includes versionName.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.versionText)).setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the stack trace is printed and versionText keeps its
            // layout text.
            e.printStackTrace();
        }
    }
}
