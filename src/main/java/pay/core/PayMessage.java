/*
 * Holds what a PayChannel's init receives: the Application, the WeChat app id, a dev flag, a pay
 * key, and the app's version code, version name and package name. Callers fill it through the
 * setters. Every field is also public. Only app, wechatAppId and dev have getters, so the pay key,
 * version and package values can be read only through the fields.
 */
package pay.core;

import android.app.Application;

/**
 * <p>描述：支付初始化信息</p>
 */
public class PayMessage {

    public Application app;
    public String wechatAppId;
    public boolean dev;
    public String payKey;
    public int versionCode;
    public String versionName;
    public String packageName;

    public Application getApp() {
        return app;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public boolean isDev() {
        return dev;
    }

    public void setApp(Application app) {
        this.app = app;
    }

    public void setWechatAppId(String wechatAppId) {
        this.wechatAppId = wechatAppId;
    }

    public void setDev(boolean dev) {
        this.dev = dev;
    }

    public void setPayKey(String payKey) {
        this.payKey = payKey;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
