/*
 * Unchecked, and thrown synchronously by requestReal, before any callback, when a URL is null or
 * empty.
 */
package com.briroria.draritra.coach.client.lib_net.exception.opt;

/**
 * 请求地址为空
 */
public class NullPointerUrlException extends RuntimeException {

    public NullPointerUrlException(String message) {
        super(message);
    }
}
