/*
 * Receives a click on a floating view added through IRouteView.addView, together with the point it
 * is anchored to.
 */
package com.briroria.draritra.coach.client.lib3rd_map.route;

import android.view.View;

import com.briroria.draritra.coach.client.lib3rd_map.bean.LatLngMsg;

/**
 * 浮动 view 点击
 */
public interface OnClickListener {

    void onClick(LatLngMsg center, View view);
}
