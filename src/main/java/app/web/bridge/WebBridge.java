/*
 * Connects a WebView's JavaScript to native handlers. bindWebView must run first: it enables
 * JavaScript, exposes JsBridgeInterface under getInterfaceName and installs the two clients, which
 * feed scheme URLs, load errors and progress back here. A call from either route reaches
 * handleNativeCall, which runs the named BridgeMethodCallback and posts its JSON result to
 * jsObject.nativeCallBack on the main thread. handleProgress and notifyStatus share
 * callbackPending and lastUrl, so statusCallback fires once per finished load.
 */
package app.web.bridge;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.coach.client.lib_utils.io.ResourceUtils;
import com.briroria.draritra.coach.client.lib_utils.other.EqualsUtils;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;
import com.briroria.draritra.coach.client.lib_utils.system.NetworkUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WebBridge implements BridgeRegistry {

    /**
     * Both are static, so all bridges share one main-thread handler and one cached pool, which
     * adds threads as asynchronous handlers overlap.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public WebView webView;
    public HashMap<String, BridgeMethodCallback> handlers = new HashMap<>();

    /**
     * Set by notifyStatus when a finished load is reported. Cleared by handleProgress when a new
     * load begins.
     */
    public boolean callbackPending = false;

    // Url 相关
    public String lastUrl = null;

    //错误页面
    public String failHtml = null;
    public String noNetworkHtml = null;

    /// 支持自定义Client
    public BridgeChromeClient chromeClient;
    public BridgeWebViewClient viewClient;


    @Override
    public void registerHandler(String name, BridgeMethodCallback handler) {
        // The first handler for a name wins; a later registration under the same name is ignored.
        if (!handlers.containsKey(name)) {
            handlers.put(name, handler);
        }
    }

    public final void respondWithResult(String methodName, String _callbackId, String argsJson
            , BridgeMethodCallback handler) {
        // Runs on the current thread, which is a pool thread for asynchronous handlers.
        String responseData = handler.invokeJson(argsJson);

        //有定义返回值且调用方有回调ID才回调
        if (!NullPointUtils.isEmpty(_callbackId, responseData)) {
            callJavascript(methodName, _callbackId, responseData);
        }

    }

    /**
     * 用于判断 WebView 的加载进度，进行回调操作
     */
    public boolean handleProgress(WebView view, int newProgress) {
        // Progress at or below 25 counts as a new load starting, so its completion is reported
        // again.
        if (newProgress <= 25) {
            callbackPending = false;
        } else {
            if (callbackPending && !EqualsUtils.equals(lastUrl, view.getUrl())) {
                callbackPending = false;
            }
        }

        // Example: page A reports 10, then 100, so notifyStatus fires and sets the flag with
        // lastUrl A. A repeated 100 for A is ignored. A later 100 for page B clears the flag
        // through the URL check and fires again.
        if (newProgress >= 100 && !callbackPending) {
            //回调页面完成
            notifyStatus(view.getUrl());

        }
        return false;
    }

    /**
     * 安全调用 WebView 的 loadUrl 方法
     */
    public void callJavascript(final String handlerName, final String callbackId, final String result) {

        // Without a bound WebView the result is logged and dropped.
        if (webView == null) {
            RyLog.e("webView is null, do realH5Opt fail.");
            return;
        }

        // WebView must be driven from the main thread, while this can run on the JavaScript
        // interface thread or a pool thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(String.format("javascript:jsObject.nativeCallBack('%1$s', '%2$s', '%3$s')",
                        escapeJsString(handlerName), escapeJsString(callbackId), escapeJsString(result)));
            }
        });
    }

    /**
     * 转义为单引号 JS 字符串字面量内容（同时避免 javascript: URL 的百分号解码）
     */
    private static String escapeJsString(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 0x20 || c == '\'' || c == '"' || c == '\\' || c == '<' || c == '>'
                    || c == '%' || c == '&' || c == '\u2028' || c == '\u2029' || c == 0x7f) {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }


    public void handleNativeCall(final String methodName, final String callbackId, final String argsJson) {
        // An unknown name gets HANDLER_NOT_FOUND when the page gave a callback id; otherwise the
        // call is ignored.
        if (!handlers.containsKey(methodName)) { //方法未注册/不可调用
            if (!NullPointUtils.isEmpty(callbackId)) {
                callJavascript(methodName, callbackId, new Gson().toJson(BridgeResponses.HANDLER_NOT_FOUND));
            }

            return;
        }

        final BridgeMethodCallback handler = handlers.get(methodName);

        // Synchronous handlers run on the thread that delivered the call. Asynchronous ones go to
        // the shared pool and reply when they finish.
        if (handler.isSyncCall()) { //同步调用
            respondWithResult(methodName, callbackId, argsJson, handler);
        } else {
            //异步线程执行，执行完成后回调
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    runCallback(methodName, callbackId, argsJson, handler);
                }
            });
        }

    }

    private void runCallback(String methodName, String callbackId, String argsJson, BridgeMethodCallback handler) {
        respondWithResult(methodName, callbackId, argsJson, handler);
    }

    /**
     * 显示异常（如异常时自动隐藏WebView并显示错误页面）
     *
     * @param view    WebView
     * @param request 请求
     * @param error   错误
     */
    public void showErrorPage(WebView view, WebResourceRequest request, WebResourceError error) {
        //先隐藏WebView，然后返回，再显示WebView
        view.setVisibility(View.INVISIBLE);
        //首先停止加载和返回，生成可用于返回的历史记录，然后将显示webView
        if (view.canGoBack()) {
            // Going back leaves a history entry to return to. With no history, the failed load is
            // stopped and the page is blanked instead.
            view.goBack();
        } else {
            //停止加载，用户不可主动刷新，刷新的URL还是原先不可用的URL
            try {
                view.stopLoading();
            } catch (Exception e) {
                RyLog.e("webView doReceiveError stopLoading error", e);
            }

            //清空HTML内容
            view.loadUrl("about:blank");
        }
        view.setVisibility(View.VISIBLE);

        //根据联网情况，显示网页加载失败html或无网络连接html
        if (NetworkUtils.isConnected(view.getContext())) {
            //初次使用则读取
            if (NullPointUtils.isEmpty(failHtml)) {
                // Each asset page is read once per bridge and then cached in its field.
                failHtml = ResourceUtils.getFileFromAssets(view.getContext(), "web/loading_fail.html");
            }

            webView.loadDataWithBaseURL(null, failHtml, "text/html", "UTF-8", null);
        } else {
            //初次使用则读取
            if (NullPointUtils.isEmpty(noNetworkHtml)) {
                noNetworkHtml = ResourceUtils.getFileFromAssets(view.getContext(), "web/no_network.html");
            }

            webView.loadDataWithBaseURL(null, noNetworkHtml, "text/html", "UTF-8", null);
        }
    }

    /**
     * 获取 ChromeClient，如果没自定义过，取预设类
     *
     * @return client
     */
    public BridgeChromeClient getChromeClient() {
        // The default client is created on first use and linked to this bridge. A client assigned
        // to the field earlier is used as it is.
        if (chromeClient == null) {
            chromeClient = new BridgeChromeClient();
            chromeClient.setWebBridge(this);
        }
        return chromeClient;
    }

    /**
     * 获取 WebView Client，如果没自定义过，取预设类
     *
     * @return client
     */
    public BridgeWebViewClient getViewClient() {
        if (viewClient == null) {
            viewClient = new BridgeWebViewClient();
            viewClient.setWebBridge(this);
        }
        return viewClient;
    }

    /**
     * 回调状态
     *
     * @param callbackUrl 回调原来URL地址
     */
    public void notifyStatus(final String callbackUrl) {
        // The flag and URL are recorded before the null check, so handleProgress suppresses
        // repeats even when no WebView is bound.
        callbackPending = true;
        lastUrl = callbackUrl;
        if (webView == null) {
            RyLog.e("webView is null, do notifyJsCallback fail.");
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(String.format(Locale.getDefault(), "javascript:jsObject.statusCallback('%1$d')", Integer.valueOf(0)));
            }
        });
    }

    /**
     * 设置 WebView 实例
     *
     * @param view WebView
     */
    @SuppressLint("AddJavascriptInterface")
    public void bindWebView(WebView view) {
        // Must be called before any page loads, because the clients and the interface reach back
        // into this bridge and its webView.
        webView = view;

        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridgeInterface(), getInterfaceName());
        webView.setWebChromeClient(getChromeClient());
        webView.setWebViewClient(getViewClient());
    }


    public String getInterfaceName() {
        return "xunxin";
    }

    public String getScheme() {
        return "xunxin://";
    }

    public class JsBridgeInterface {

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void doNativeOpt(String methodName, String callbackId, String argsJson) {
            // WebView calls JavascriptInterface methods on a background thread, not the main
            // thread.
            handleNativeCall(methodName, callbackId, argsJson);
        }
    }

}
