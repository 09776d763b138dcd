/*
 * Adds nothing to LoadingView2 and serves as BasePresenter's view type bound.
 */
package app.mvp.contract;

public interface PageView extends LoadingView2 {

}
