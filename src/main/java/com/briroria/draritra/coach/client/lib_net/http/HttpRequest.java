/*
 * An immutable request built by its Builder; BaseProtocol fills it and HttpClient reads it.
 */
package com.briroria.draritra.coach.client.lib_net.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 发出的请求：方式、完整地址（GET 参数已在其中）、请求头和请求体
 */
public class HttpRequest {
    private final EnumRequest method;
    private final String url;
    /**
     * build does not copy it again, so the request and its builder share this map and getHeads
     * hands out the same one.
     */
    private final Map<String, String> heads;
    /**
     * Null means no body; HttpClient sends an empty one for POST.
     */
    private final byte[] body;

    private HttpRequest(Builder builder) {
        method = builder.method;
        url = builder.url;
        heads = builder.heads;
        body = builder.body;
    }

    public EnumRequest getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeads() {
        return heads;
    }

    public byte[] getBody() {
        return body;
    }

    public static class Builder {
        private final EnumRequest method;
        private final String url;
        private final Map<String, String> heads = new LinkedHashMap<>();
        private byte[] body;

        public Builder(EnumRequest method, String url) {
            this.method = method;
            this.url = url;
        }

        /**
         * Adds to the heads already set instead of replacing them, and later calls override the
         * same names.
         */
        public Builder setHeads(Map<String, String> heads) {
            this.heads.putAll(heads);
            return this;
        }

        public Builder setBody(byte[] body) {
            this.body = body;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
