/*
 * Holds the settings for IUpdate.init: the Application, the current version code, a notification
 * icon resource and the URL of the version JSON. All fields are private and set through setters.
 * Values that are never set read null or 0.
 */
package com.briroria.draritra.coach.client.lib3rd_update.bean;

import android.app.Application;

/**
 * 更新初始化配置
 */
public class UpdateMsg {

    private Application mApp;
    /**
     * Version code of the running app; it reads 0 if never set.
     */
    private int mCurrentVersionCode;
    /** 通知栏图标 */
    private int mIconRes;
    /** 版本信息 json 的地址 */
    private String mCheckUrl;

    public Application getApp() {
        return mApp;
    }

    public int getCurrentVersionCode() {
        return mCurrentVersionCode;
    }

    /**
     * A resource id. It reads 0 if never set, and 0 is not a valid Android resource id.
     */
    public int getIconRes() {
        return mIconRes;
    }

    /**
     * Null if setCheckUrl was never called.
     */
    public String getCheckUrl() {
        return mCheckUrl;
    }

    public void setApp(Application app) {
        this.mApp = app;
    }

    public void setCurrentVersionCode(int currentVersionCode) {
        this.mCurrentVersionCode = currentVersionCode;
    }

    public void setIconRes(int iconRes) {
        this.mIconRes = iconRes;
    }

    public void setCheckUrl(String checkUrl) {
        this.mCheckUrl = checkUrl;
    }
}
