package com.briroria.draritra.coach.client.lib3rd_map.route;

/**
 * 路线视图的适配器，具体形式见 ISimpleRouteViewAdapter
 */
public interface IRouteViewAdapter {
}
