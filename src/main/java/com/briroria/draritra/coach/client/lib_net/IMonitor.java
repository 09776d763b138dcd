/*
 * Called on OkHttp's callback thread before caching and before the protocol callback; cache hits
 * are not reported.
 */
package com.briroria.draritra.coach.client.lib_net;

import com.briroria.draritra.coach.client.lib_net.http.HttpRequest;
import com.briroria.draritra.coach.client.lib_net.http.HttpResponse;

/**
 * 请求监控：每个收到的响应连同其请求报给它
 */
public interface IMonitor {

    void onMonitorResponse(HttpRequest request, HttpResponse response);
}
