/*
 * Names the channel that produced a ShareResponse.
 */
package com.briroria.draritra.coach.client.lib3rd_share.bean.request;

/**
 * 分享渠道
 */
public enum ShareType {
    WECHAT_SDK,
    QQ_SDK
}
