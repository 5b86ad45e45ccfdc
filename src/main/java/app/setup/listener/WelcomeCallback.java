/*
 * Presenter callback that keeps the welcome activity and its presenter; it adds no method bodies
 * of its own.
 */
package app.setup.listener;

import app.presenter.Presenter;

import com.ixmedex.scaner.activity.WelcomeActivity;

public class WelcomeCallback implements Presenter.PresenterCallback {
    public final WelcomeActivity activity;
    public final Presenter presenter;

    public WelcomeCallback(WelcomeActivity activity, Presenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }
}
