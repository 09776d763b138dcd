/*
 * Holds one lazily built OkHttpClient whose interceptor rewrites every outgoing URL through
 * redirect, and turns an HttpRequest into an OkHttp Call. newCall derives a client for the call
 * when SSL trust is given, copies all heads, and attaches a body only for POST, typed by its
 * Content-Type head.
 */
package com.briroria.draritra.coach.client.lib_net.http;

import com.briroria.draritra.coach.client.lib_net.ISslTrust;

import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 所有请求共用的 OkHttpClient。
 * 系统属性 ruyue.server（如 http://127.0.0.1:8080）设置时，每个请求地址的 scheme、host 和 port
 * 换成它的，路径和参数不变；未设置时地址原样发出。
 */
public final class HttpClient {

    public static final String SERVER_PROPERTY = "ruyue.server";

    /**
     * Built once under the class lock in get() and never reset.
     */
    private static OkHttpClient client;

    private HttpClient() {
    }

    public static synchronized OkHttpClient get() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String url = redirect(request.url().toString());
                        return chain.proceed(request.newBuilder().url(url).build());
                    })
                    .build();
        }
        return client;
    }

    /**
     * 按 ruyue.server 改写地址，这是读取该设置的唯一位置
     */
    public static String redirect(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        // Only scheme, host and port are taken from the property, and any path it has is ignored;
        // HttpUrl.get throws IllegalArgumentException if the property or the url is not an
        // absolute http or https URL.
        HttpUrl target = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build()
                .toString();
    }

    public static Call newCall(HttpRequest request, ISslTrust sslTrust) {
        OkHttpClient okHttpClient = get();
        if (sslTrust != null) {
            // newBuilder shares the base client's connection pool, dispatcher and interceptors, so
            // the redirect still applies to this call.
            okHttpClient = okHttpClient.newBuilder()
                    .sslSocketFactory(sslTrust.getSslSocketFactory(), sslTrust.getTrustManager())
                    .build();
        }

        Request.Builder builder = new Request.Builder().url(request.getUrl());
        String contentType = null;
        for (Map.Entry<String, String> head : request.getHeads().entrySet()) {
            // Matched ignoring case; if several heads match, the last one wins.
            if ("Content-Type".equalsIgnoreCase(head.getKey())) {
                contentType = head.getValue();
            }
            // header replaces rather than appends, so each name is sent once.
            builder.header(head.getKey(), head.getValue());
        }
        if (request.getMethod() == EnumRequest.POST) {
            // An unparseable Content-Type gives a null media type, while the head itself is still
            // sent as set above.
            MediaType mediaType = contentType == null ? null : MediaType.parse(contentType);
            // A POST with no body sends an empty one, since OkHttp requires a body for POST.
            byte[] body = request.getBody() == null ? new byte[0] : request.getBody();
            builder.post(RequestBody.create(body, mediaType));
        }
        return okHttpClient.newCall(builder.build());
    }
}
