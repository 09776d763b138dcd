/*
 * Receives a geocoding result: a list of matches on success, or an error code and message.
 */
package com.briroria.draritra.coach.client.lib3rd_map.geocode;

import com.briroria.draritra.coach.client.lib3rd_map.bean.GeocodeAddressMsg;

import java.util.ArrayList;

public interface IGeocodeSearchedCallback {

    void onSuccess(ArrayList<GeocodeAddressMsg> list);

    void onFail(int code, String msg);
}
