/*
 * Holds the settings handed to IShare.init; ShareUtils passes the same object to both channels. It
 * carries the Application, a dev flag and one app id per channel. The fields are public, so they
 * can be assigned directly as well as through the setters.
 */
package com.briroria.draritra.coach.client.lib3rd_share.bean;

import android.app.Application;

/**
 * 分享初始化配置，各渠道只在有 appId 时初始化
 */
public class ShareMsg {

    public Application app;
    public boolean dev;
    public String wechatAppId;
    public String qqAppId;

    public Application getApp() {
        return app;
    }

    public boolean isDev() {
        return dev;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public String getQQAppId() {
        return qqAppId;
    }

    public void setApp(Application app) {
        this.app = app;
    }

    public void setDev(boolean dev) {
        this.dev = dev;
    }

    public void setWechatAppId(String wechatAppId) {
        this.wechatAppId = wechatAppId;
    }
}
