/*
 * Read afresh on every request; BaseProtocol handles a null cache, interceptor, monitor or SSL
 * trust, and uses the converter only when a body is set.
 */
package com.briroria.draritra.coach.client.lib_net;

import android.content.Context;

/**
 * 网络配置
 */
public interface INetConfig {

    /**
     * 回调是否在主线程
     */
    boolean isUIResponse();

    String getBaseUrl();

    boolean isFromCache();

    Context getContext();

    ISslTrust getSslTrust();

    IConverter getConverterStrategy();

    ICache getCacheStrategy();

    IInterceptor getInterceptor();

    IMonitor getMonitor();
}
