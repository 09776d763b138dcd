package com.briroria.draritra.android.ry_common.takephoto.model;

import java.lang.reflect.Method;

/**
 * A TakePhoto call held back while its permissions are asked for: the proxy it was made on, the
 * method and its arguments, so it can be made again once they are granted.
 */
public class InvokeParam {

    private final Object proxy;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
