/*
 * Routes page load errors to WebBridge and intercepts navigation. URLs with the bridge scheme
 * become native calls and http and https go to the default handling. Every other URL is consumed
 * by returning true.
 */
package app.web.bridge;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 处理相关WebViewClient事件
 */
public class BridgeWebViewClient extends WebViewClient {

    public WebBridge webBridge = null;

    public void setWebBridge(WebBridge webBridge) {
        this.webBridge = webBridge;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        webBridge.showErrorPage(view, request, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        //解析Bridge跳转, 获取跳转参数
        if (url.startsWith(webBridge.getScheme())) {
            Uri uri = Uri.parse(url);
            String handlerName = uri.getHost();
            String callBackId = uri.getLastPathSegment();

            String uriString = Uri.decode(uri.toString());


            String paramsJson = "";
            if (uriString.contains("args=")) {

                int index = uriString.indexOf("args=");

                paramsJson = uriString.substring(index + 5); //+5是因为"args="并不在JSON内容
            }

            webBridge.handleNativeCall(handlerName, callBackId, paramsJson);

        } else if (url.startsWith("http") || url.startsWith("https")) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        return true;

    }

}
