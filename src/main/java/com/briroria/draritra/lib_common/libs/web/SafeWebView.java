/*
 * A WebView whose constructor first removes three named JavaScript interfaces and turns off file
 * access and password saving. It then sets scaling, caching, storage and image loading, with
 * branches chosen by SDK level. destroy detaches the view from its parent and clears its state
 * before the platform destroy runs. Any exception on the way is logged and swallowed, so the
 * platform teardown is always reached.
 */
package com.briroria.draritra.lib_common.libs.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;

import app.host.global.HostGlobals;

@SuppressLint({"ViewConstructor", "JavascriptInterface"})
public class SafeWebView extends WebView {

    // Wide viewport together with overview mode makes pages scale to fit the view's width.
    public void configureSettings() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);

        WebSettings ws = getSettings();

        // Enable database
        String databasePath = getContext().getFilesDir().getAbsolutePath();
        if (!NullPointUtils.isEmpty(databasePath)) {
            databasePath += "/cache/";
            ws.setAppCachePath(databasePath);
            ws.setAppCacheEnabled(true);
            // 最大内存的10%
            ws.setAppCacheMaxSize((int) (Runtime.getRuntime().maxMemory() * 0.1f));
            // 启用WebStorage存储API
            if (Build.VERSION.SDK_INT < 19) {
                ws.setDatabasePath(databasePath);
            }
            ws.setDatabaseEnabled(true);
        }



        // Enable DOM storage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, compatibility mode lets a secure page load some insecure
            // subresources, following the platform's own rules.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        ws.setDomStorageEnabled(true);

        ws.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Images load automatically from KitKat onward and are held back on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ws.setLoadsImagesAutomatically(true);
        } else {
            ws.setLoadsImagesAutomatically(false);
        }

        ws.setBlockNetworkImage(false);

        ws.setBlockNetworkLoads(false);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        }
    }

    public void removeUnsafeInterfaces() {
        removeJavascriptInterface("searchBoxJavaBridge_");

        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");

        getSettings().setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getSettings().setAllowFileAccessFromFileURLs(false);
            getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        getSettings().setSavePassword(false);

        // Only debug builds on KitKat or later turn this on. The switch is static, so it covers
        // every WebView in the process.
        if (HostGlobals.isDebugMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // enable WebView's content debugging remote
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void destroy() {
        // Order matters: the view is detached from its parent first, then loading stops and state
        // is cleared. Any failure is logged, and the finally block still calls super.destroy.
        try {
            ViewParent parent = getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(this);
            }
            stopLoading();

            getSettings().setJavaScriptEnabled(false);
            clearHistory();
            clearView();
            removeAllViews();
        } catch (Exception e) {
            RyLog.e("error in destroy webView.", e);
        } finally {
            try {
                super.destroy();
            } catch (Exception e) {
                RyLog.e("error in destroy webView.", e);
            }

        }
    }

    public SafeWebView(Context context) {
        this(context, null);
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // Both shorter constructors delegate here, so every instance has the interfaces removed before
    // configureSettings runs.
    public SafeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 安全性操作
        removeUnsafeInterfaces();

        // 其它设置
        configureSettings();
    }

}
