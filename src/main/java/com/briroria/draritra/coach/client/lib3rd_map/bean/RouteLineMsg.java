/*
 * Holds one line style returned by ISimpleRouteViewAdapter.getRouteLines. Its fields are public
 * and are read through the getters.
 */
package com.briroria.draritra.coach.client.lib3rd_map.bean;

/**
 * 路线样式：宽度（像素）、颜色、是否虚线
 */
public class RouteLineMsg {

    public float width;
    public int color;
    public boolean dotted;

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public boolean getDotted() {
        return dotted;
    }
}
