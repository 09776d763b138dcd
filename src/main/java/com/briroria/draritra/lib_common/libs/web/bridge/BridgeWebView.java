/*
 * A SafeWebView whose constructor creates a WebBridge, binds it to this view, and later hands the
 * same bridge to each chrome or view client set on it. Only BridgeChromeClient and
 * BridgeWebViewClient subclasses are accepted; null or any other client throws
 * IllegalStateException. Clients should be set after construction, because the bridge field is
 * null until the constructor assigns it.
 */
package com.briroria.draritra.lib_common.libs.web.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.briroria.draritra.lib_common.libs.web.SafeWebView;

import app.web.bridge.BridgeChromeClient;
import app.web.bridge.BridgeRegistry;
import app.web.bridge.BridgeWebViewClient;
import app.web.bridge.WebBridge;

@SuppressLint({"ViewConstructor", "JavascriptInterface"})
public class BridgeWebView extends SafeWebView {

    public WebBridge bridge;

    // Overridable factory that the constructor calls once. An override runs before any subclass
    // field initialisers.
    public WebBridge createBridge() {
        return new WebBridge();
    }

    // Returns the same bridge typed as BridgeRegistry, which compiles only because WebBridge is
    // assignable to it.
    public BridgeRegistry getBridgeOpt() {
        return bridge;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        if (client != null && client instanceof BridgeChromeClient) {
            ((BridgeChromeClient) client).setWebBridge(bridge);
            super.setWebChromeClient(client);
        } else {
            throw new IllegalStateException("illegalStatus, error set web chrome client without the child of BridgeWebChromeClient");
        }
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        if (client != null && client instanceof BridgeWebViewClient) {
            ((BridgeWebViewClient) client).setWebBridge(bridge);
            super.setWebViewClient(client);
        } else {
            throw new IllegalStateException("illegalStatus, error set webView client without the child of BridgeWebViewClient");
        }
    }

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setFocusable(true);
        setFocusableInTouchMode(true);

        // The bridge is created only after the SafeWebView constructor has finished, so it is null
        // throughout that setup.
        bridge = createBridge();
        bridge.bindWebView(this);
    }
}
