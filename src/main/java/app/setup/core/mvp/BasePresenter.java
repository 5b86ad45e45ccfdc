/*
 * view is null before attachView and again after detachView.
 */
package app.setup.core.mvp;

public class BasePresenter<V extends BaseView> {
    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }
}
