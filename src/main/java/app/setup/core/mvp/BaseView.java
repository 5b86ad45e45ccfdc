/*
 * Marker interface with no methods; BasePresenter requires its view type to implement it.
 */
package app.setup.core.mvp;

public interface BaseView {
}
