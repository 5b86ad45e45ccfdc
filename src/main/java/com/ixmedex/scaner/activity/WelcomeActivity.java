/*
 * Splash screen that posts WelcomeNavigator to the main looper 1500 ms after its views are built;
 * the presenter's WelcomeCallback gets both this activity and the presenter.
 */
package com.ixmedex.scaner.activity;

import app.presenter.Presenter;
import app.setup.listener.WelcomeCallback;
import app.setup.listener.WelcomeNavigator;

import android.os.Handler;
import android.os.Looper;

import com.ixmedex.scaner.R;
import com.ixmedex.scaner.base.BaseActivity;

/**
 * 启动页
 */
public class WelcomeActivity extends BaseActivity<Presenter> {

    @Override
    public Presenter createPresenter() {
        Presenter presenter = new Presenter();
        presenter.callback = new WelcomeCallback(this, presenter);
        return presenter;
    }

    @Override
    public void readIntentExtras() {
    }

    @Override
    public void initBinding() {
        setContentView(R.layout.activity_welcome);
    }

    @Override
    public void initViews() {
        // The delay is counted from initViews, which runs after setContentView.
        new Handler(Looper.getMainLooper()).postDelayed(new WelcomeNavigator(this), 1500);
    }
}
