/*
 * Declares the map service: set it up with a MapMsg, then ask for locations, which are delivered
 * to registered ILocCallback listeners, register proximity notifications, convert coordinates and
 * measure distance. It also hands out helpers for geocoding, input tips and route views.
 */
package com.briroria.draritra.coach.client.lib3rd_map;

import android.content.Context;

import com.briroria.draritra.coach.client.lib3rd_map.bean.EnumCoordType;
import com.briroria.draritra.coach.client.lib3rd_map.bean.LatLngMsg;
import com.briroria.draritra.coach.client.lib3rd_map.bean.LocMsg;
import com.briroria.draritra.coach.client.lib3rd_map.bean.MapMsg;
import com.briroria.draritra.coach.client.lib3rd_map.bean.PoiSearchMsg;
import com.briroria.draritra.coach.client.lib3rd_map.geocode.IGeocodeSearch;
import com.briroria.draritra.coach.client.lib3rd_map.loc.ILocCallback;
import com.briroria.draritra.coach.client.lib3rd_map.route.IRouteViewBuilder;
import com.briroria.draritra.coach.client.lib3rd_map.tip.IInputTipCallback;
import com.briroria.draritra.coach.client.lib3rd_map.tip.IInputTipTask;

/**
 * 地图服务接口，以 "SERVICE_MAP" 注册
 */
public interface IMap {

    /**
     * A callback stays registered until it is passed to removeLocCallback, so add and remove calls
     * should come in pairs.
     */
    void addLocCallback(ILocCallback callback);

    /**
     * 到达目标点 radius 米内时通知
     */
    void addLocNotify(double latitude, double longitude, float radius, INotifyListener listener);

    /**
     * 转换为地图自身坐标系，失败返回 null
     */
    LatLngMsg covert(LatLngMsg latLngMsg, EnumCoordType type);

    IGeocodeSearch geocodeSearch();

    LocMsg getCurrent();

    /**
     * 两点直线距离，单位米
     */
    double getDistance(LatLngMsg start, LatLngMsg end);

    IRouteViewBuilder getRouteViewBuilder(Context context);

    /**
     * Takes the Application, app key and dev flag from the MapMsg.
     */
    void init(MapMsg initMap);

    IInputTipTask inputTipQuery(IInputTipCallback callback);

    boolean isQueryingLocation();

    void poiSearch(Context context, PoiSearchMsg poiSearch);

    /**
     * The result of the query arrives at the listeners added through addLocCallback, not as a
     * return value; isQueryingLocation reports whether a query is running.
     */
    void queryLocation(boolean isLoop, boolean isWifiFirst);

    void removeLocCallback(ILocCallback callback);

    /**
     * Takes the same listener instance that was given to addLocNotify.
     */
    void removeLocNotify(INotifyListener listener);
}
