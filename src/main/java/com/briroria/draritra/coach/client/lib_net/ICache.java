/*
 * BaseProtocol calls put only for 2xx responses, and a non-null get ends a request without any
 * network call.
 */
package com.briroria.draritra.coach.client.lib_net;

import com.briroria.draritra.coach.client.lib_net.http.HttpRequest;
import com.briroria.draritra.coach.client.lib_net.http.HttpResponse;

/**
 * 响应缓存：成功的响应存入；INetConfig.isFromCache() 时先从缓存取
 */
public interface ICache {

    HttpResponse get(HttpRequest request);

    void put(HttpRequest request, HttpResponse response);
}
