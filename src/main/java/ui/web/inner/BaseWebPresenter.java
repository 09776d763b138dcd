/*
 * Base view for screens that host a bridge-enabled WebView. onViewCreated calls initView, which
 * finds the view by the subclass's id and installs the page and chrome clients; methods that touch
 * webView without a null check rely on that having run. Back, refresh and close actions navigate
 * the page history or finish the screen, and lifecycle callbacks are forwarded to the WebView.
 * Link loads pass through phone and external-app handling, then the bridge client, and only then
 * the presenter's handleUrl.
 */
package ui.web.inner;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.draritra.taxi.ry_trip_customer.show.common.RyBridgeWebView;
import com.draritra.taxi.ry_trip_customer.show.impl.web.RyWebInnerActivity;
import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils;

import app.link.DisplayUtils;
import app.init.AppContext;
import app.mvp.base.TakePhotoBaseView;
import app.mvp.context.ActivityContext;
import app.web.bridge.BridgeChromeClient;
import app.web.bridge.BridgeMethodCallback;
import app.web.bridge.BridgeWebViewClient;
import app.web.view.WebPageView;
import app.web.view.WebUrlHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView基类，主要用于网页的正常显示和跳转
 * 相关的使用可以自行在该基础上扩展
 */
public abstract class BaseWebPresenter<P extends WebUrlHandler> extends TakePhotoBaseView<WebUrlHandler> implements WebPageView {

    /**
     * Set in initView and null before it, which is why the lifecycle methods check it.
     */
    public RyBridgeWebView webView;

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public BaseWebPresenter(@NonNull ActivityContext context) {
        super(context);
    }

    /**
     * 跳转用户网址，主要用于跳转支付宝等
     *
     * @param url 网址
     */
    public final void openExternalApp(String url) {
        // Any exception from parsing, launching or the cast to the hosting activity is printed and
        // swallowed, leaving the page open.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            // When no installed app can handle the URI, a toast is shown and nothing is launched.
            // Otherwise the app opens and the hosting activity finishes.
            if (intent.resolveActivity(getContext().getPackageManager()) == null) {
                ToastUtils.toastInCenter("没有下载支付宝");
            } else {
                getContext().startActivity(intent);
                ((RyWebInnerActivity) getContext()).finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否可以后退
     *
     * @return true可以
     */
    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    /**
     * 是否可以前进
     *
     * @return true可以
     */
    public boolean canGoForward() {
        return webView.canGoForward();
    }

    /**
     * The cast is unchecked, so the presenter actually created must be of type P.
     */
    @SuppressWarnings("unchecked")
    @Override
    public P getPresenter() {
        return (P) super.getPresenter();
    }

    @Override
    public void onActionBack() {
        // Back steps through page history first and finishes the screen only when no history is
        // left.
        if (canGoBack()) {
            webView.goBack();
        } else {
            finish2();
        }
    }

    /**
     * 点击刷新按钮
     */
    @Override
    public void onActionRefresh() {
        // Reloads through the page's own JavaScript with the forced-reload flag, rather than
        // through WebView.reload.
        webView.loadUrl("javascript:window.location.reload(true)");
    }

    @Override
    public void onActionClose() {
        finish2();
    }

    /**
     * 获取Web view id
     *
     * @return Web view id
     */
    public abstract int getWebViewId();

    /**
     * 获取web view
     *
     * @return Web view
     */
    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onViewCreated(Bundle savedState, View rootView) {
        super.onViewCreated(savedState, rootView);
        initView(rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Destroyed after the superclass teardown; the view must not be used afterwards.
            webView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * 初始化View
     *
     * @param rootView 渲染好的根View
     */
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Wires the page client before the chrome client, and a subclass may replace the chrome
        // client after this returns.
        webView = rootView.findViewById(getWebViewId());
        webView.setWebViewClient(new PageWebViewClient());
        webView.setWebChromeClient(new GeoChromeClient());
        webView.requestFocus(View.FOCUS_DOWN);
        // Fixes text zoom at 100 percent so page text does not follow the system font scale.
        webView.getSettings().setTextZoom(100);
        // Remote debugging is enabled only after the user has agreed and only in a debuggable
        // build. The setting is static and covers every WebView in the process.
        if (AppContext.isAgreed()
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * 安装Bridge方法
     *
     * @param methods 方法集合
     */
    @Override
    public void installBridges(HashMap<String, BridgeMethodCallback> methods) {
        // A null or empty map registers nothing; otherwise each entry is registered with its key
        // as the handler name.
        if (!NullPointUtils.isEmpty(methods)) {
            for (Map.Entry<String, BridgeMethodCallback> value : methods.entrySet()) {
                webView.getBridgeOpt().registerHandler(value.getKey(), value.getValue());
            }
        }
    }

    /**
     * 加载网页
     *
     * @param url 网页地址
     */
    @Override
    public void load(String url) {
        // A page whose URL contains this path switches the view to a software layer before
        // loading. The layer type is not reset for later loads on the same view.
        if (url.contains("/web/energy/ChargeBillShare")) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.loadUrl(url);
    }

    /**
     * 地理位置Client
     */
    public static class GeoChromeClient extends BridgeChromeClient {
        /**
         * Grants geolocation to every requesting origin without retaining the grant, so each later
         * request is answered again.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // 直接允许
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    /**
     * 处理WebView相关内容
     */
    public class PageWebViewClient extends BridgeWebViewClient {

        @Override
        public void onPageFinished(WebView webView, String url) {
            // The loaded URL is reported to the presenter's onTitleReceived after the bridge
            // client has handled the finished page.
            super.onPageFinished(webView, url);
            getPresenter().onTitleReceived(url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // getErrorCode and getDescription exist only from API 23, hence the version check.
            // Connect, timeout and unknown errors return early, skipping both the bridge handling
            // and the presenter's onPageFinished.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                RyLog.e(error.getDescription().toString());
                // 连接失败、超时和未知错误不做处理
                if (error.getErrorCode() == ERROR_CONNECT
                        || error.getErrorCode() == ERROR_TIMEOUT || error.getErrorCode() == ERROR_UNKNOWN) {
                    return;
                }
            }
            super.onReceivedError(view, request, error);
            getPresenter().onPageFinished();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            RyLog.e("webview", url);
            // Returning true stops the WebView from loading the URL itself. Phone links go to the
            // dialer helper, and the external-app scheme below goes to openExternalApp.
            if (url.startsWith("tel:")) {
                DisplayUtils.callPhone(getContext(), url);
                return true;
            }
            if (url.startsWith("alipays://")) {
                openExternalApp(url);
                return true;
            }
            boolean result = super.shouldOverrideUrlLoading(view, url);
            RyLog.e("result", String.valueOf(result));
            // When the bridge client does not consume the URL, the presenter decides, and its
            // answer is returned unchanged.
            return result ? result : getPresenter().handleUrl(url);
        }
    }
}
