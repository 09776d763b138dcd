/*
 * HttpClient attaches a body only for POST; GET sends its fields in the URL.
 */
package com.briroria.draritra.coach.client.lib_net.http;

/**
 * 请求方式
 */
public enum EnumRequest {
    GET,
    POST
}
