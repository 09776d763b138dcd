/*
 * Callback that delivers a single boolean result.
 */
package app.ui.callback;

public interface BooleanCallback {
    void onResult(boolean result);
}
