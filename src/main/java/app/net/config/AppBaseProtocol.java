/*
 * Base for the app's protocols: every subclass reads its network settings from the single
 * NetConfigHolder, and request(body, callback) sets the body before requesting with the subclass's
 * getEnumRequest().
 */
package app.net.config;

import com.briroria.draritra.coach.client.lib_net.BaseProtocol;
import com.briroria.draritra.coach.client.lib_net.INetConfig;

/**
 * App 的协议基类：使用 NetConfigHolder 中的网络配置。
 */
public abstract class AppBaseProtocol<T> extends BaseProtocol<T> {

    @Override
    public INetConfig getNetConfig() {
        return NetConfigHolder.INSTANCE.getNetConfig();
    }

    /**
     * 设置请求体后按 getEnumRequest 请求
     */
    public void request(T body, ProtocolCallback callback) {
        setBody(body);
        requestReal(getEnumRequest(), callback);
    }
}
