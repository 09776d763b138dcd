/*
 * Receives the phases of one BaseProtocol request; the protocol argument is the instance that sent
 * it, so one callback can serve several protocols.
 */
package com.briroria.draritra.coach.client.lib_net;

import com.briroria.draritra.coach.client.lib_net.http.EnumProtocolStatus;
import com.briroria.draritra.coach.client.lib_net.http.HttpResponse;

/**
 * 协议回调。INetConfig.isUIResponse() 时都在主线程回调。
 * 顺序：onStatusChange(PROTOCOL_BEGIN)，然后收到响应（任何状态码）时 onResponse、
 * 未收到响应（网络错误）时 onError，最后 onStatusChange(PROTOCOL_END)。
 */
public abstract class BaseProtocolCallback {

    public abstract void onStatusChange(BaseProtocol protocol, EnumProtocolStatus status);

    /**
     * A cache hit arrives here too and looks the same as a network response.
     */
    public abstract void onResponse(BaseProtocol protocol, HttpResponse response);

    public abstract void onError(BaseProtocol protocol, Throwable exception);
}
