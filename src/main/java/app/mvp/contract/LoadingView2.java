/*
 * Loading-state contract that presenters drive: loading, error and refresh indicator.
 */
package app.mvp.contract;

public interface LoadingView2 {
    void showError();

    void hideLoading();

    void showLoading(boolean userLoading);

    void setRefreshing(boolean b);
}
