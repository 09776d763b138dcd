/*
 * Web screen contract adding progress updates, a loading indicator, file-chooser callbacks,
 * activity results and key handling to URL handling and permission callbacks.
 */
package app.web.view;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.ValueCallback;

public interface WebActivityView extends WebUrlHandler {

    @Override
    void showPermissionDenied();

    @Override
    void onPermissionGranted();

    void setProgress(int newProgress);

    /**
     * 显示加载动画
     */
    void showLoading();

    /**
     * 隐藏加载动画
     */
    void hideLoading();


    /**
     * Receives the callback through which the chosen file URIs are returned to the page.
     */
    void setFileChooserCallback(ValueCallback<Uri[]> callback);

    /**
     * Activity回调
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onKeyDown(int keyCode, KeyEvent event);
}
