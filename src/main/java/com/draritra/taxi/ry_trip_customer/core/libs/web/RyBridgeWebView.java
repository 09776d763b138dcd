package com.draritra.taxi.ry_trip_customer.core.libs.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;
import com.briroria.draritra.lib_common.libs.web.bridge.BridgeWebView;

/**
 * 自定义Bridge
 */
public class RyBridgeWebView extends BridgeWebView {

    public RyBridgeWebView(Context context) {
        this(context, null);
    }

    public RyBridgeWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RyBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The other two constructors chain here, so every construction path enables geolocation.
        // The method is final because it runs during construction.
        initGeolocation();
    }

    /**
     * 初始化地理定位
     */
    public final void initGeolocation() {
        //获取默认的设置
        WebSettings webSettings = getSettings();

        // 启用Geolocation
        webSettings.setGeolocationEnabled(true);

        // 获取应用存储路径等
        String appCacheDir = getContext().getFilesDir().getAbsolutePath();
        if (!NullPointUtils.isEmpty(appCacheDir)) {
            // getFilesDir gives no trailing separator, so ".../files" becomes ".../filescache/".
            webSettings.setGeolocationDatabasePath(appCacheDir + "cache/");
        }
    }
}
