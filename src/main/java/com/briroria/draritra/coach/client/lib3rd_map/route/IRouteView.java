/*
 * Declares a map view that draws a route and is produced by IRouteViewBuilder.build. get returns
 * the Android View to place in a layout. The host forwards onCreate, onResume, onPause,
 * onSaveInstanceState and onDestroy to it.
 */
package com.briroria.draritra.coach.client.lib3rd_map.route;

import android.os.Bundle;
import android.view.View;

import com.briroria.draritra.coach.client.lib3rd_map.bean.LatLngMsg;

/**
 * 路线视图，宿主需转发生命周期
 */
public interface IRouteView {

    View get();

    /**
     * 在 point 处加一个浮动 view
     */
    boolean addView(LatLngMsg point, View view, OnClickListener listener);

    boolean removeView(LatLngMsg point, View view);

    void onCreate(Bundle savedInstanceState);

    void onDestroy();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void setOnItemClickListener(OnItemClickListener listener);

    void zoomToAll();

    void zoomToPoint(LatLngMsg point);
}
