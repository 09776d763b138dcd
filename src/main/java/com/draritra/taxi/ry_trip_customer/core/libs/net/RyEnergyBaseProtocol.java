package com.draritra.taxi.ry_trip_customer.core.libs.net;

import android.text.TextUtils;

import com.briroria.draritra.coach.client.lib_net.BaseProtocolCallback;
import com.briroria.draritra.coach.client.lib_net.exception.opt.NullPointerUrlException;
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest;

import app.net.config.ProtocolCallback;

/**
 * 新能源基本协议类
 */
public abstract class RyEnergyBaseProtocol<T> extends RyTaxiBaseProtocol<T> {

    /**
     * Only delegates, so the heads match RyTaxiBaseProtocol: Content-Type plus the token when
     * logged in.
     */
    @Override
    public void addDefaultHeads() {
        super.addDefaultHeads();
    }

    @Override
    public void request(ProtocolCallback callback) {
        requestReal(getEnumRequest(), callback);
    }

    /**
     * Replaces the parent's host choice with the energy hosts, using the same substring matching
     * and order.
     */
    @Override
    public void requestReal(EnumRequest enumRequest, BaseProtocolCallback callback) {
        //得到基本的url
        String baseUrl = getBaseUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            throw new NullPointerUrlException("BaseUrl can not be null or empty");
        }

        //根据基本的url选择对应环境的地址
        String url = null;
        // The first match wins. Any base URL containing neither marker gets the production host.
        if (baseUrl.contains("rygongwutest")) {
            url = "https://energy-dev.example";
        } else if (baseUrl.contains("rygwthirdpre")) {
            url = "https://energy-pre.example";
        } else {
            url = "https://energy.example";
        }

        //请求
        requestReal(enumRequest, url + getPath(), callback);
    }

}
