/*
 * Holds the settings passed to IMap.init: the Application, an app key and a dev flag. appKey and
 * dev have setters but no getters, so they are read from the public fields.
 */
package com.briroria.draritra.coach.client.lib3rd_map.bean;

import android.app.Application;

/**
 * 地图初始化配置
 */
public class MapMsg {

    public Application app;
    public String appKey;
    public boolean dev;

    public Application getApp() {
        return app;
    }

    public void setApp(Application app) {
        this.app = app;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setDev(boolean dev) {
        this.dev = dev;
    }
}
