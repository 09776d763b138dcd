/*
 * BaseProtocol itself sends only PROTOCOL_BEGIN and PROTOCOL_END to callbacks.
 */
package com.briroria.draritra.coach.client.lib_net.http;

/**
 * 协议状态：未发出、已发出、已取消、已结束（收到响应或出错）
 */
public enum EnumProtocolStatus {
    PROTOCOL_DEFAULT,
    PROTOCOL_BEGIN,
    PROTOCOL_CANCEL,
    PROTOCOL_END
}
