/*
 * A presenter whose empty PresenterCallback only gives callback a type.
 */
package app.presenter;

import app.setup.core.mvp.BasePresenter;

public class Presenter extends BasePresenter {
    public PresenterCallback callback;

    public interface PresenterCallback {
    }
}
