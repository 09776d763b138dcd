package com.draritra.taxi.ry_trip_customer.core.libs.net;

import android.text.TextUtils;

import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.coach.client.lib_net.BaseProtocolCallback;
import com.briroria.draritra.coach.client.lib_net.exception.opt.NullPointerUrlException;
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest;

import app.init.AppContext;
import app.net.config.AppBaseProtocol;
import app.net.config.ProtocolCallback;

/**
 * 平台约定基本协议类
 */
public abstract class RyTaxiBaseProtocol<T> extends AppBaseProtocol<T> {

    public static final String TOKEN = "Authorization";

    @Override
    public void addDefaultHeads() {
        super.addDefaultHeads();

        // Runs after super, so a Content-Type set earlier is kept and JSON is only the fallback.
        if (!containHead("Content-Type")) {
            putHead("Content-Type", "application/json");
        }

        //添加token
        if (AppContext.getRepository().getUserStore().isLoggedIn()) {
            // Added only while logged in. Otherwise the request goes out with no Authorization
            // head.
            putHead(TOKEN, AppContext.getRepository().getUserStore().getUserResponse().getToken());
        }
    }

    @Override
    public EnumRequest getEnumRequest() {
        return EnumRequest.POST;
    }

    /**
     * Uses getEnumRequest, which is POST unless a subclass overrides it.
     */
    public void request(ProtocolCallback callback) {
        requestReal(getEnumRequest(), callback);
    }

    @Override
    public void requestReal(EnumRequest enumRequest, BaseProtocolCallback callback) {
        //得到基本的url
        String baseUrl = getBaseUrl();
        // An empty or null base URL fails here, before any host is chosen.
        if (TextUtils.isEmpty(baseUrl)) {
            throw new NullPointerUrlException("BaseUrl can not be null or empty");
        }

        //根据基本的url选择对应环境的地址
        String url = null;
        // Checked in order and the first match wins. An unrecognised base URL falls through to the
        // production host.
        if (baseUrl.contains("rygongwutest")) {
            url = "https://ride-dev.example";
        } else if (baseUrl.contains("rygwthirdpre")) {
            url = "https://ride-pre.example";
        } else {
            url = "https://ride.example";
        }

        //请求
        requestReal(enumRequest, url + getPath(), callback);
    }

    @Override
    public void request(T postObject, ProtocolCallback callback) {
        // Logs only the path; the post object is not written to the log.
        RyLog.i("请求参数：" + getPath());

        super.request(postObject, callback);
    }
}
