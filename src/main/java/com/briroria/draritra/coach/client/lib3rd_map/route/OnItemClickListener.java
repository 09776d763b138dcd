/*
 * Receives clicks on route points, registered through IRouteView.setOnItemClickListener.
 */
package com.briroria.draritra.coach.client.lib3rd_map.route;

import com.briroria.draritra.coach.client.lib3rd_map.bean.LatLngMsg;

/**
 * 路线点点击；点在地图空白处时 noItemClick
 */
public interface OnItemClickListener {

    void onItemClick(LatLngMsg point, int index);

    void noItemClick();
}
