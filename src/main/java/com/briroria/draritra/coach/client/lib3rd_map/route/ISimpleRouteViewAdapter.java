/*
 * Gives a route view one icon view per route point, looked up by index, and the list of line
 * styles to draw along the route.
 */
package com.briroria.draritra.coach.client.lib3rd_map.route;

import android.view.View;

import com.briroria.draritra.coach.client.lib3rd_map.bean.RouteLineMsg;

import java.util.ArrayList;

public interface ISimpleRouteViewAdapter extends IRouteViewAdapter {

    /**
     * 第 index 个路线点（起点、途经点、终点依次）的图标
     */
    View getPointView(int index);

    /**
     * 每条线按各自样式在同一路线上绘制一遍
     */
    ArrayList<RouteLineMsg> getRouteLines();
}
