// Stand-in for the AMap SDK (com.amap.api.location.AMapLocationClient): the location device.
// Refuses to be made until the privacy flags are set, as the SDK does. Once started it reports
// fixes on the main looper at the position of the Java system property amap.stub.location
// ("lat,lng", AMap coordinates; default the centre of Guangzhou), with the address of the nearest
// place of the stand-in's place list; error 12 without a location permission. It reports once
// (once-location options) or every interval until stopped.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

public class AMapLocationClient {
    public static final String POSITION_PROPERTY = "amap.stub.location";
    private static final String DEFAULT_POSITION = "23.129110,113.264385";

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            // Both once options give one immediate fix in this stub; in the SDK, the latest-once
            // mode waits briefly and returns the most accurate fix it got.
            boolean once = option.isOnceLocation() || option.isOnceLocationLatest();
            if (once) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(fix());
            }
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("please invoke updatePrivacyShow and updatePrivacyAgree before using AMapLocationClient");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation fix() {
        AMapLocation location = new AMapLocation("lbs");
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            location.setErrorInfo("缺少定位权限");
            return location;
        }
        String[] position = System.getProperty(POSITION_PROPERTY, DEFAULT_POSITION).split(",");
        location.setLatitude(Double.parseDouble(position[0].trim()));
        location.setLongitude(Double.parseDouble(position[1].trim()));
        // No accuracy, altitude, bearing or speed is set, so they read as 0 from Location. A real
        // SDK fix carries a measured accuracy.
        location.setTime(System.currentTimeMillis());
        Places.Place place = Places.nearest(location.getLatitude(), location.getLongitude());
        if (option.isNeedAddress() && place != null) {
            location.setAddress(place.formatAddress());
            location.setProvince(place.province);
            location.setCity(place.city);
            location.setCityCode(place.cityCode);
        }
        return location;
    }
}
