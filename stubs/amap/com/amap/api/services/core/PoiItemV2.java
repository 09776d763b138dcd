// Stand-in for the AMap SDK (com.amap.api.services.core.PoiItemV2): one place found by PoiSearchV2;
// its string is its title, as in the SDK.
package com.amap.api.services.core;

public class PoiItemV2 {
    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private String cityName = "";
    private String cityCode = "";

    public PoiItemV2(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /** The entrance point; the place list has none, as for many places in the SDK. */
    public LatLonPoint getEnter() {
        return null;
    }

    /** The exit point; the place list has none, as for many places in the SDK. */
    public LatLonPoint getExit() {
        return null;
    }

    @Override
    public String toString() {
        return title;
    }
}
