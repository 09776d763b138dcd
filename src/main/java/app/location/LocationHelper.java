/*
 * Wraps the AMap location client to take a single fix and pass it to a PositionListener. A
 * successful fix arrives as a PositionInfo; a failure arrives as null. Callers construct it with a
 * Context, set the listener with setCallback, call start or startWithMode, and call release when
 * done. onLocationChanged uses the listener without a null check, so setCallback must run before a
 * result can arrive.
 */
package app.location;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo;
import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils;

import app.init.AppContext;
import app.map.callback.PositionListener;

public class LocationHelper implements AMapLocationListener {

    public AMapLocationClient client;
    public AMapLocationClientOption clientOption;
    public PositionListener listener;

    public LocationHelper(Context ctx) {
        // If client creation throws, the client stays null. start, startWithMode and release then
        // all return early.
        try {
            client = new AMapLocationClient(ctx);
            client.setLocationListener(LocationHelper.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        clientOption = new AMapLocationClientOption();
        // Address lookup is requested so the address and city fields below can be filled.
        // Once-location stops the client after one result.
        clientOption.setNeedAddress(true);
        clientOption.setOnceLocation(true);
        clientOption.setSensorEnable(true);
    }

    public void release() {
        if (client == null) {
            return;
        }
        client.stopLocation();
        client.onDestroy();
    }

    public void setCallback(PositionListener listener) {
        this.listener = listener;
    }

    public void start() {
        startWithMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    }

    public void startWithMode(AMapLocationClientOption.AMapLocationMode mode) {
        if (client == null) {
            return;
        }
        // A null mode keeps whichever mode the option already holds. start passes high accuracy.
        if (mode != null) {
            clientOption.setLocationMode(mode);
        }
        clientOption.setOnceLocationLatest(true);
        // The option is applied again on every start, so a mode change takes effect on the next
        // request.
        client.setLocationOption(clientOption);
        client.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location is ignored entirely: neither branch runs and no callback fires.
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            PositionInfo info = new PositionInfo();
            info.setAltitude(aMapLocation.getAltitude());
            info.setSpeed(aMapLocation.getSpeed());
            info.setBearing(aMapLocation.getBearing());
            info.setLatitude(aMapLocation.getLatitude());
            info.setLongitude(aMapLocation.getLongitude());
            // Address, city code and city name are copied only when non-empty, otherwise
            // PositionInfo keeps its own defaults. The same address string fills both addressName
            // and address.
            if(!TextUtils.isEmpty(aMapLocation.getAddress())) {
                info.setAddressName(aMapLocation.getAddress());
                info.setAddress(aMapLocation.getAddress());
            }
            if(!TextUtils.isEmpty(aMapLocation.getCityCode())) {
                info.setCityCode(aMapLocation.getCityCode());
            }
            if(!TextUtils.isEmpty(aMapLocation.getCity())) {
                info.setCityName(aMapLocation.getCity());
            }
            listener.onPositionChanged(info);

        } else if (aMapLocation != null) {
            listener.onPositionChanged(null);
            String errorMsg = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
            RyLog.e(errorMsg);
            // The failure toast appears only when AppContext.isAgreed() is true. The log entry is
            // written either way.
            if(AppContext.isAgreed()) {
                ToastUtils.toastInCenter(errorMsg);
            }
        }
    }
}
