/*
 * Adapts the AMap location and search SDK to the IMap interface as a single enum instance. init
 * stores the app settings and builds one location client with a one-second high-accuracy option,
 * and queryLocation starts that client after a permission check. Each fix arrives in
 * LocationListener, which caches the last good result and hands it to every registered
 * ILocCallback. It also hands it to each NotifyListener whose radius covers the distance to that
 * entry's destination. The other methods build geocode, input-tip and route helpers, convert
 * coordinates, measure distance and open a map search intent.
 */
package com.briroria.draritra.coach.client.lib3rd_map.amap3d;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.ServiceSettings;
import com.briroria.draritra.coach.client.lib3rd_map.IMap;
import com.briroria.draritra.coach.client.lib3rd_map.INotifyListener;
import com.briroria.draritra.coach.client.lib3rd_map.amap3d.geocode.GeocodeSearchTask;
import com.briroria.draritra.coach.client.lib3rd_map.amap3d.tip.InputTipTask;
import com.briroria.draritra.coach.client.lib3rd_map.amap3d.view.RouteView;
import com.briroria.draritra.coach.client.lib3rd_map.bean.EnumCoordType;
import com.briroria.draritra.coach.client.lib3rd_map.bean.LatLngMsg;
import com.briroria.draritra.coach.client.lib3rd_map.bean.LocMsg;
import com.briroria.draritra.coach.client.lib3rd_map.bean.MapMsg;
import com.briroria.draritra.coach.client.lib3rd_map.bean.PoiSearchMsg;
import com.briroria.draritra.coach.client.lib3rd_map.geocode.IGeocodeSearch;
import com.briroria.draritra.coach.client.lib3rd_map.loc.ILocCallback;
import com.briroria.draritra.coach.client.lib3rd_map.route.IRouteViewBuilder;
import com.briroria.draritra.coach.client.lib3rd_map.tip.IInputTipCallback;
import com.briroria.draritra.coach.client.lib3rd_map.tip.IInputTipTask;

import java.util.concurrent.CopyOnWriteArrayList;

public enum AMap3DUtils implements IMap {
    INSTANCE;

    /**
     * Stays null until init builds the client, and queryLocation and isQueryingLocation use that
     * null to mean "not initialized".
     */
    public AMapLocationClient mLocationClient;
    /**
     * Runs for every result the started client delivers, and decides afterwards whether the client
     * keeps running.
     */
    public class LocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            boolean isSuccess;
            // A fix counts as a success only with error code 0 and a non-empty address, so a
            // result with coordinates but no address goes to the failure branch.
            if (amapLocation.getErrorCode() == 0 && !TextUtils.isEmpty(amapLocation.getAddress())) {
                isSuccess = true;
                final LocMsg msg = new LocMsg();
                msg.setAddrStr(amapLocation.getAddress()); //获取详细地址信息
                msg.setCity(amapLocation.getCity());
                msg.setCityCode(amapLocation.getCityCode());
                msg.setProvince(amapLocation.getProvince());
                msg.setLatitude(amapLocation.getLatitude());
                msg.setLongitude(amapLocation.getLongitude());
                // The cache is updated only here, so getCurrent keeps the last successful fix
                // across later failures.
                mLocMsg = msg;

                // 查询回调
                for (ILocCallback callback: mCallbacks) {
                    callback.onSuccess(msg);
                }

                // 通知监听回调
                for (NotifyListener notify: mNotifys) {
                    // Example: with a radius of 500 and a computed distance of 320 m, the listener
                    // gets the message and 320; at 600 m it is skipped. Entries are not removed
                    // after firing, so they fire on every fix inside the radius.
                    float distance = (float) getDistance(new LatLngMsg(amapLocation.getLatitude(), amapLocation.getLongitude()), notify.mDest);
                    if (notify.mRadius >= distance)
                        notify.mListener.onNotify(msg, distance);
                }

            } else {
                isSuccess = false;
                for (ILocCallback callback: mCallbacks) {
                    // Failures go out with code -1 and the SDK's own code and text in the message;
                    // notify entries hear nothing on failure.
                    callback.onFail(-1, "Amap location fail:"
                            + amapLocation.getErrorCode() + "," + amapLocation.getErrorInfo());
                }
            }

            // 非循环定位或已定位成功，且无通知监听回调时停止定位
            if ((!mIsLoop || isSuccess) && mNotifys.isEmpty()) {
                mLocationClient.stopLocation();
            }
        }
    }

    private MapMsg mMapMsg;
    public LocationListener mListener = new LocationListener();
    private final CopyOnWriteArrayList<ILocCallback> mCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Volatile because queryLocation writes it and the location listener reads it.
     */
    private volatile boolean mIsLoop = true;
    private LocMsg mLocMsg = null;
    /**
     * Equality here compares only the wrapped listener, so each INotifyListener can have at most
     * one entry.
     */
    private final CopyOnWriteArrayList<NotifyListener> mNotifys = new CopyOnWriteArrayList<>();

    @TargetApi(23)
    private boolean checkLocationPermission() {
        // Before API 23, permissions are granted at install, so the check passes. It relies on
        // mMapMsg, which init has set whenever queryLocation gets this far.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                mMapMsg.getApp().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void addLocCallback(ILocCallback callback) {
        // The contains check keeps a callback from being registered twice. CopyOnWriteArrayList
        // lets callbacks add or remove themselves while a result is being delivered.
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    @Override
    public void addLocNotify(double latitude, double longitude, float radius, INotifyListener listener) {
        NotifyListener notifyListener = new NotifyListener(listener, latitude, longitude, radius);
        // A second add for the same listener with a different destination or radius is ignored,
        // and the first entry is kept.
        if (!mNotifys.contains(notifyListener))
            mNotifys.add(notifyListener);
    }

    @Override
    public LatLngMsg covert(LatLngMsg latLngMsg, EnumCoordType type) {
        try {
            // AMAP input is already in the target system, so a copy is returned without touching
            // the converter.
            if (type == EnumCoordType.AMAP)
                return new LatLngMsg(latLngMsg.getLatitude(), latLngMsg.getLongitude());

            CoordinateConverter converter  = new CoordinateConverter(mMapMsg.getApp());
            switch (type) {
                case BAIDU:
                    converter.from(CoordinateConverter.CoordType.BAIDU);
                    break;
                // Every type other than BAIDU is converted as GPS.
                default:
                    converter.from(CoordinateConverter.CoordType.GPS);
                    break;
            }

            converter.coord(new DPoint(latLngMsg.getLatitude(), latLngMsg.getLongitude()));
            DPoint desLatLng = converter.convert();
            return new LatLngMsg(desLatLng.getLatitude(), desLatLng.getLongitude());
        } catch (Exception e) {
            // Any exception gives null. This includes a null input and a call made before init.
            return null;
        }
    }

    @Override
    public IGeocodeSearch geocodeSearch() {
        // Each call makes a new task from the app given to init, so init must come first.
        return new GeocodeSearchTask(mMapMsg.getApp());
    }

    @Override
    public LocMsg getCurrent() {
        return mLocMsg;
    }

    @Override
    public double getDistance(LatLngMsg start, LatLngMsg end) {
        // Straight-line distance in metres between the two points.
        return AMapUtils.calculateLineDistance(new LatLng(start.getLatitude(), start.getLongitude()),
                new LatLng(end.getLatitude(), end.getLongitude()));
    }

    @Override
    public IRouteViewBuilder getRouteViewBuilder(Context context) {
        return new RouteView.Builder(context);
    }

    @Override
    public void init(MapMsg initMap) {
        // A second call does nothing once a client exists. If the constructor throws, the client
        // stays null and init can be retried.
        if (mLocationClient != null)
            return;
        this.mMapMsg = initMap;
        // Sets the AMap search services to use HTTPS before any geocode or tip task is created.
        ServiceSettings.getInstance().setProtocol(ServiceSettings.HTTPS);
        try {
            mLocationClient = new AMapLocationClient(this.mMapMsg.getApp());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔为1000ms
        mLocationOption.setInterval(1000);
        // The one-second interval sets how often fixes arrive while the client keeps running.
        mLocationClient.setLocationOption(mLocationOption);
        // 设置定位监听
        mLocationClient.setLocationListener(mListener);
    }

    @Override
    public IInputTipTask inputTipQuery(IInputTipCallback callback) {
        return new InputTipTask(mMapMsg.getApp(), callback);
    }

    @Override
    public boolean isQueryingLocation() {
        // Gives false before init as well as when the client is stopped.
        return mLocationClient != null && mLocationClient.isStarted();
    }

    @Override
    public void poiSearch(Context context, PoiSearchMsg poiSearch) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The keyword is URI-encoded. The centre is sent as latitude,longitude in AMap
        // coordinates.
        intent.setData(Uri.parse("http://uri.amap.com/search?keyword="
                + Uri.encode(poiSearch.getSearchKey()) + "&center=" + poiSearch.getCenterLatLngMsg().getLatitude() + "," + poiSearch.getCenterLatLngMsg().getLongitude()
                + "&view=map&src=draritra&coordinate=gaode&callnative=1"));
        context.startActivity(intent);
    }

    @Override
    public void queryLocation(boolean isLoop, boolean isWifiFirst) {
        if (mLocationClient == null) {
            // Calling this before a successful init is treated as a programming error, not as a
            // callback failure.
            throw new IllegalStateException("please init location client first");
        }

        if (!checkLocationPermission()) {
            // 查询回调
            for (ILocCallback callback: mCallbacks) {
                // Missing permission is reported with code -2, and the client is not started.
                callback.onFail(-2, "Amap location fail: 没有定位权限");
            }
            return;
        }

        // The flag is stored before starting so the listener reads the new mode on the first
        // result.
        this.mIsLoop = isLoop;
        mLocationClient.startLocation();
    }

    @Override
    public void removeLocCallback(ILocCallback callback) {
        if (mCallbacks.contains(callback)) {
            mCallbacks.remove(callback);
        }
    }

    @Override
    public void removeLocNotify(INotifyListener listener) {
        // Builds a lookup key with only the listener, because equals ignores destination and
        // radius.
        NotifyListener notifyListener = new NotifyListener(listener);
        if (mNotifys.contains(notifyListener)) {
            mNotifys.remove(mNotifys.indexOf(notifyListener));
        }
    }

    /**
     * One entry per listener, holding the destination and the radius in metres that trigger its
     * notification.
     */
    public class NotifyListener {
        private final INotifyListener mListener;
        private LatLngMsg mDest;
        private float mRadius;

        /**
         * Used alone only as a lookup key for removal, so mDest stays null in that case.
         */
        public NotifyListener(INotifyListener listener) {
            mListener = listener;
        }

        public NotifyListener(INotifyListener listener, double dlat, double dlon, float radius) {
            this(listener);
            mDest = new LatLngMsg(dlat, dlon);
            mRadius = radius;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj != null && obj instanceof NotifyListener) {
                NotifyListener tmp = (NotifyListener) obj;
                return mListener.equals(tmp.mListener);
            }

            return false;
        }

        @Override
        public int hashCode() {
            return mListener.hashCode();
        }
    }
}
