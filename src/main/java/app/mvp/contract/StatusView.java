/*
 * Extends the page view with an empty state and a message display.
 */
package app.mvp.contract;

public interface StatusView extends PageView {

    void showEmpty();

    void showMessage(String msg);
}
