/*
 * A snapshot of one HTTP reply, from the network or from the cache.
 */
package com.briroria.draritra.coach.client.lib_net.http;

import java.util.Map;

/**
 * 收到的响应：状态码、响应体和响应头
 */
public class HttpResponse {
    private final int code;
    private final byte[] body;
    private final Map<String, String> heads;

    public HttpResponse(int code, byte[] body, Map<String, String> heads) {
        this.code = code;
        this.body = body;
        this.heads = heads;
    }

    public int getCode() {
        return code;
    }

    public byte[] getBody() {
        return body;
    }

    public Map<String, String> getHeads() {
        return heads;
    }

    /**
     * Only 2xx counts, so a 304 or any 3xx is not successful and BaseProtocol does not cache it.
     */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
