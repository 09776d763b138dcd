/*
 * Forwards WebView loading progress to the WebBridge set on it. setWebBridge must be called before
 * the first progress event.
 */
package app.web.bridge;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 处理相关Chrome事件
 */
public class BridgeChromeClient extends WebChromeClient {

    public WebBridge webBridge = null;

    public void setWebBridge(WebBridge webBridge) {
        this.webBridge = webBridge;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        webBridge.handleProgress(view, newProgress);
    }
}
