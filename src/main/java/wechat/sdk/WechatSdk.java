/*
 * Contract for a shared WeChat SDK holder: one-time init, access to its IWXAPI, and registration
 * of response handlers.
 */
package wechat.sdk;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.wechat.msg.WechatMsgConfig;

public interface WechatSdk {

    boolean isInit();

    void init(WechatMsgConfig msg);

    IWXAPI getInstance();

    /**
     * 注册wechat回调
     *
     * @param handler
     */
    void registerApiHandler(IWXAPIEventHandler handler);

}
