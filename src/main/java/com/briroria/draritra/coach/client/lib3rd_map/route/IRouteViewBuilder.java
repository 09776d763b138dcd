/*
 * Builds an IRouteView through chained calls: each setter returns the builder itself, and build
 * produces the view. The callback reports whether drawing the route succeeded.
 */
package com.briroria.draritra.coach.client.lib3rd_map.route;

import com.briroria.draritra.coach.client.lib3rd_map.bean.LatLngMsg;

import java.util.List;

public interface IRouteViewBuilder {

    IRouteView build();

    IRouteViewBuilder setAdapter(IRouteViewAdapter adapter);

    IRouteViewBuilder setCallback(IRouteViewCallback callback);

    /**
     * 第一个点为起点，最后一个为终点，其余为途经点
     */
    IRouteViewBuilder setPoints(List<LatLngMsg> points);
}
