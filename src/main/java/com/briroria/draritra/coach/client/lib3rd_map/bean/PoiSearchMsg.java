/*
 * Holds the keyword and centre point for IMap.poiSearch. Its fields are public and have no
 * setters, so they are assigned directly.
 */
package com.briroria.draritra.coach.client.lib3rd_map.bean;

/**
 * 在地图应用中按关键字搜索周边
 */
public class PoiSearchMsg {

    public String searchKey;
    public LatLngMsg centerLatLngMsg;

    public String getSearchKey() {
        return searchKey;
    }

    public LatLngMsg getCenterLatLngMsg() {
        return centerLatLngMsg;
    }
}
