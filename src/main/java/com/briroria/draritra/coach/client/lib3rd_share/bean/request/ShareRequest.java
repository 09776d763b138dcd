/*
 * Wraps one share message, which cannot be changed afterwards. ShareUtils sends a ShareGraphicMsg
 * to the QQ channel and any other type to the WeChat channel.
 */
package com.briroria.draritra.coach.client.lib3rd_share.bean.request;

/**
 * 分享请求，msg 的类型决定分享渠道与内容
 */
public class ShareRequest<T> {

    private final T mMsg;

    public ShareRequest(T msg) {
        this.mMsg = msg;
    }

    public T getMsg() {
        return mMsg;
    }
}
