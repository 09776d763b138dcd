/*
 * Reports whether a built route view succeeded, or why it failed.
 */
package com.briroria.draritra.coach.client.lib3rd_map.route;

public interface IRouteViewCallback {

    void onSuccess();

    void onError(int code, String msg);
}
