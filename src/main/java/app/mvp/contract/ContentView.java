/*
 * View contract with one call, which ContentPresenter answers by calling finish2.
 */
package app.mvp.contract;

public interface ContentView extends BaseView {

    void refreshContent();
}
