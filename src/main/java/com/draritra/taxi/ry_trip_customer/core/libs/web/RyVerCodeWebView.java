package com.draritra.taxi.ry_trip_customer.core.libs.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.briroria.draritra.coach.client.lib_log.RyLog;

import app.web.bridge.BridgeWebViewClient;

/**
 * 自定义验证码的webview
 */
public class RyVerCodeWebView extends RyBridgeWebView {

    //刷新回调
    public RefreshListener refreshListener;

    //cookies
    public String cookies;

    public RyVerCodeWebView(Context context) {
        this(context, null);
    }

    public RyVerCodeWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RyVerCodeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The super constructor applies the geolocation settings before the cookie client is set.
        super(context, attrs, defStyleAttr);
        //初始化webview client
        setWebViewClient(new CookieWebViewClient());
    }

    /**
     * 页面加载完成后记录cookies
     */
    public class CookieWebViewClient extends BridgeWebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            CookieManager cookieManager = CookieManager.getInstance();
            // Overwritten on every finished page with the cookie for that URL. This can be null
            // when none exist.
            cookies = cookieManager.getCookie(url);
            // Logs only whether cookies are present, not their value.
            RyLog.d("Cookies received: " + (cookies != null));
            // cookies is stored before super runs, so anything triggered there sees the new value.
            super.onPageFinished(view, url);
        }
    }

    /**
     * 获取cookies
     *
     * @return cookies
     */
    public String getCookies() {
        // Null until a page finishes loading, and it reflects the last finished URL only.
        return cookies;
    }

    /**
     * 触摸事件
     *
     * @param event event
     * @return true or false
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Fires on every primary ACTION_DOWN. Extra pointer downs arrive as
                // ACTION_POINTER_DOWN and do not match.
                if (null != refreshListener) {
                    refreshListener.onRefresh();
                }
                break;
        }
        // The event is always passed on. The refresh does not consume it.
        return super.onTouchEvent(event);
    }

    public void setOnTouchToRefreshListener(final RefreshListener listener) {
        // Holds one listener that replaces the previous one. Passing null stops refreshes.
        this.refreshListener = listener;
    }

    /**
     * 刷新监听
     */
    public interface RefreshListener {
        void onRefresh();
    }
}
