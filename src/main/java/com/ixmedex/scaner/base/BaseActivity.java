/*
 * Subclasses supply the presenter and the build steps; createPresenter may return null, and then
 * no view is attached or detached.
 */
package com.ixmedex.scaner.base;

import app.setup.core.mvp.BasePresenter;
import app.setup.core.mvp.BaseView;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity: the presenter is attached in onCreate and detached in onDestroy; the screen is
 * built by the template steps in the order onCreate calls them.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {

    public T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) presenter.attachView(this);
        // Extras are read before the layout is set, so initBinding and every later step can use
        // them.
        readIntentExtras();
        initBinding();
        // setStatusBar and bindListeners run after initBinding so the views they touch exist;
        // initViews comes last.
        setStatusBar();
        bindListeners();
        initViews();
    }

    public abstract T createPresenter();

    public abstract void readIntentExtras();

    public abstract void initBinding();

    public abstract void initViews();

    public void setStatusBar() {
    }

    public void bindListeners() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detachView();
    }
}
