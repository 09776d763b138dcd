/*
 * Receives the single reverse-geocode result, or an error code and message.
 */
package com.briroria.draritra.coach.client.lib3rd_map.geocode;

import com.briroria.draritra.coach.client.lib3rd_map.bean.ReGeocodeAddressMsg;

public interface IReGeocodeSearchedCallback {

    void onSuccess(ReGeocodeAddressMsg reGeocodeResult);

    void onFail(int code, String msg);
}
