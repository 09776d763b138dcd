/*
 * Same map-driving presenter as the address variant, except that the pinned marker uses a fixed
 * drawable icon and there is no text relabelling. onViewCreated looks up the map from the
 * TextureMapFragment, then configures the UI and the location style; if no map is found, it logs
 * instead. The map is handed to getUserInfo() only after the load callback fires.
 * setLocationVisible adds or removes the single centre marker, and createView builds a
 * MapPresenter that uses this object as its wait view.
 */
package app.charter.chooseaddress;

import android.app.Activity;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.TextureMapFragment;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;
import com.briroria.ruyueuser.R;

import app.mvp.base.WaitDialogView;
import app.map.view.LocationView;
import app.map.view.MapView;
import app.taxi.fixaddress.MapPresenter;
import app.mvp.context.ActivityContext;

public class LocationMapPresenter extends WaitDialogView<MapView> implements LocationView, AMap.OnMapLoadedListener {

    /**
     * Filled lazily by initMap; methods that use it assume it is non-null.
     */
    public AMap map;
    /**
     * Null means no marker; addLocationMarker sets it and setLocationVisible(true) clears it.
     */
    public Marker locationMarker = null;

    public MyLocationStyle locationStyle;

    public LocationMapPresenter(@NonNull ActivityContext activityContext) {
        super(activityContext);
    }


    /**
     * Builds the location style once, then applies it and the enable flag; requires map to be set.
     */
    public void enableMyLocation(Boolean enable) {
        if (NullPointUtils.isEmpty(locationStyle)) initLocationStyle();
        map.setMyLocationStyle(locationStyle);
        map.setMyLocationEnabled(enable);
    }

    /**
     * Only acts while map is null; needs an Activity context and a ry_fm_main_map
     * TextureMapFragment in its layout.
     */
    public final void initMap() {
        if (map == null) {
            Activity activity = (Activity) getContext();
            FragmentManager fManager = activity.getFragmentManager();
            TextureMapFragment mapFragment = (TextureMapFragment) fManager.findFragmentById(R.id.ry_fm_main_map);
            map = mapFragment.getMap();
        }
    }


    @Override
    public void setLocationVisible(boolean visible) {
        // true removes and nulls the marker; false adds one at the camera centre if absent and
        // brings it to the top.
        if (visible) {
            if (!NullPointUtils.isEmpty(locationMarker)) locationMarker.remove();
            locationMarker = null;
        } else {
            if (NullPointUtils.isEmpty(locationMarker))
                addLocationMarker();
            locationMarker.setToTop();
        }


    }

    @Override
    public void onViewCreated(Bundle savedInstanceState, View curView) {
        super.onViewCreated(savedInstanceState, curView);
        initMap();
        // A missing map skips all setup, and only the log line records it.
        if (map != null)
            setupMapUi();
        else
            RyLog.e("地图加载异常，初始化map识别");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Retries the map lookup; nothing happens if map is already set.
        initMap();
    }

    @Override
    public void onMapLoaded() {
        // The loaded map is forwarded only from this callback, registered in setupMapUi.
        getUserInfo().setMap(map);
    }

    /**
     * Converts the camera target to pixels and pins the drawable marker there by pixel position,
     * centred by the 0.5, 0.5 anchor, then sets the map centre to the same pixel.
     */
    public final void addLocationMarker() {
        LatLng mapCenter = map.getCameraPosition().target;
        Projection projection = map.getProjection();
        Point centerPoint = projection.toScreenLocation(mapCenter);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ry_map_my_location);
        locationMarker = map.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(bitmapDescriptor));
        locationMarker.setPositionByPixels(centerPoint.x, centerPoint.y);
        map.setPointToCenter(centerPoint.x, centerPoint.y);
    }

    @Override
    public MapPresenter createView() {
        return new MapPresenter(hostControl, this);
    }

    /**
     * 初始化地图定位
     */
    public final void initLocationStyle() {
        locationStyle = new MyLocationStyle();
        locationStyle.myLocationType(5);
        // Location refresh interval of 2000 ms.
        locationStyle.interval(2000);
        // 不显示定位范围
        locationStyle.strokeColor(Color.TRANSPARENT);
        // 不显示定位范围
        locationStyle.radiusFillColor(Color.TRANSPARENT);

    }

    public final void setupMapUi() {
        // Caller must ensure map is non-null, as onViewCreated does.
        enableMyLocation(true);
        map.setOnMapLoadedListener(this);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);
        map.getUiSettings().setGestureScaleByMapCenter(true);
        map.getUiSettings().setLogoBottomMargin(-50);
    }


}
