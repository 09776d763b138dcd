/*
 * A null map from bodyToParamsConverter adds no params; either method is called only when a body
 * is set.
 */
package com.briroria.draritra.coach.client.lib_net;

import java.util.HashMap;

/**
 * 请求体转换：GET 时转成参数，POST 时转成请求体字节
 */
public interface IConverter<T> {

    HashMap<String, Object> bodyToParamsConverter(T value);

    byte[] requestBodyConverter(T value);
}
