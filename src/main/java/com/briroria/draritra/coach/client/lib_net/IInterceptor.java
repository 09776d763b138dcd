/*
 * The returned request is the one that is cached, monitored and sent; returning the argument
 * leaves it unchanged.
 */
package com.briroria.draritra.coach.client.lib_net;

import com.briroria.draritra.coach.client.lib_net.http.HttpRequest;

/**
 * 请求发出前的拦截，返回实际发出的请求
 */
public interface IInterceptor {

    HttpRequest intercept(HttpRequest request);
}
