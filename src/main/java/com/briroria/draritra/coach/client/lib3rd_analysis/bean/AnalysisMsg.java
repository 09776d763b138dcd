/*
 * Carries the settings read by the analytics init: the Application, app key, channel name, an
 * auto-trace flag and a dev flag. Fields are public and also have getters and setters, so the
 * holder is freely mutable. Fill it before calling init.
 */
package com.briroria.draritra.coach.client.lib3rd_analysis.bean;

import android.app.Application;

public class AnalysisMsg {

    public Application mApp;
    public String mAppKey;
    public String mChannelName;
    /**
     * Defaults to true, so auto trace is on unless turned off.
     */
    public boolean mBaiduAutoTrace = true;
    /**
     * Defaults to false, so debug output stays off unless set.
     */
    public boolean mIsDev = false;

    public Application getApp() {
        return mApp;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public boolean getBaiduAutoTrace() {
        return mBaiduAutoTrace;
    }

    public String getChannelName() {
        return mChannelName;
    }

    public boolean isDev() {
        return mIsDev;
    }

    public void setApp(Application app) {
        mApp = app;
    }

    public void setAppKey(String appKey) {
        mAppKey = appKey;
    }

    public void setBaiduAutoTrace(boolean baiduAutoTrace) {
        mBaiduAutoTrace = baiduAutoTrace;
    }

    public void setChannelName(String channelName) {
        mChannelName = channelName;
    }

    public void setDev(boolean dev) {
        mIsDev = dev;
    }

    @Override
    public String toString() {
        // The output includes the app key in plain text.
        return "AnalysisMsg{" +
                "mApp=" + mApp +
                ", mAppKey='" + mAppKey + '\'' +
                ", mChannelName='" + mChannelName + '\'' +
                ", mBaiduAutoTrace=" + mBaiduAutoTrace +
                ", mIsDev=" + mIsDev +
                '}';
    }
}
