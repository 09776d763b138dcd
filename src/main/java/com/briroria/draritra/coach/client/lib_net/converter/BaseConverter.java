package com.briroria.draritra.coach.client.lib_net.converter;

import com.briroria.draritra.coach.client.lib_net.IConverter;

/**
 * 转换器基类
 */
public abstract class BaseConverter<T> implements IConverter<T> {
}
