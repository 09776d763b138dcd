/*
 * A Retrofit converter factory that handles only byte[] return types and reads the whole body into
 * memory.
 */
package com.briroria.draritra.coach.client.lib_net.helper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit 转换器：把响应体读成字节数组
 */
public class ByteConverter extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == byte[].class) {
            return ResponseBody::bytes;
        }
        // Returning null lets Retrofit try the next registered factory for every other type.
        return null;
    }
}
