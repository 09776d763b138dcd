/*
 * Fragment-hosted web page contract adding a back-handling call.
 */
package app.web.view;

public interface WebFragmentView extends WebPageView {

    void handleBack();
}
