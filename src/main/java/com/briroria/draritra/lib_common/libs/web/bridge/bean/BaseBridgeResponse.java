package com.briroria.draritra.lib_common.libs.web.bridge.bean;

import com.briroria.draritra.lib_common.base.bean.BaseEntity;

/**
 * What a bridge method answers the page, sent as JSON: code 0 for success, else an error code
 * with its message; data carries the result, if any.
 */
public class BaseBridgeResponse<T> extends BaseEntity {

    private final int code;
    private final String msg;
    private final T data;

    public BaseBridgeResponse(int code, String msg) {
        this(code, msg, null);
    }

    public BaseBridgeResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}
