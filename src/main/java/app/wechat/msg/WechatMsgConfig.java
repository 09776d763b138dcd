/*
 * Mutable holder for WeChat message-sending settings: the Application, the app id and a
 * development flag, each with a plain getter and setter. Fields stay null or false until set.
 * toString prints all three under the labels mApp, mWechatAppId and mIsDev.
 */
package app.wechat.msg;

import android.app.Application;

/**
 * 微信消息发送配置
 */
public class WechatMsgConfig {

    public Application app;
    public String wechatAppId;
    public boolean dev;

    /**
     * application 对象
     */
    public Application getApp() {
        return app;
    }

    /**
     * AppId
     */
    public String getWechatAppId() {
        return wechatAppId;
    }

    /**
     * 是否是开发环境
     */
    public boolean isDev() {
        return dev;
    }

    /**
     * application 对象
     */
    public void setApp(Application app) {
        this.app = app;
    }

    /**
     * 是否是开发环境
     */
    public void setDev(boolean dev) {
        this.dev = dev;
    }

    /**
     * AppId
     */
    public void setWechatAppId(String wechatAppId) {
        this.wechatAppId = wechatAppId;
    }

    @Override
    public String toString() {
        return "WechatMsg{" +
                "mApp=" + app +
                ", mWechatAppId='" + wechatAppId + '\'' +
                ", mIsDev=" + dev +
                '}';
    }
}
