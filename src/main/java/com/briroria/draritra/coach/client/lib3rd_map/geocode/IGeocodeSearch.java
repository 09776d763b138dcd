/*
 * Declares the geocode and reverse-geocode queries, reached through IMap.geocodeSearch. Each query
 * returns nothing and reports through its own callback; destroy releases the handle.
 */
package com.briroria.draritra.coach.client.lib3rd_map.geocode;

import com.briroria.draritra.coach.client.lib3rd_map.bean.EnumCoordType;

/**
 * 地理编码 / 逆地理编码
 */
public interface IGeocodeSearch {

    void destroy();

    void geocodeQuery(String city, String address, IGeocodeSearchedCallback callback);

    /**
     * @param range     搜索范围，单位米
     * @param coordType 传入坐标的坐标系
     */
    void reGeocodeQuery(double latitude, double longitude, float range, EnumCoordType coordType, IReGeocodeSearchedCallback callback);
}
