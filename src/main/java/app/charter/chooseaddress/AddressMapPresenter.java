/*
 * Drives an AMap map hosted in a TextureMapFragment for choosing an address, keeping one marker
 * pinned at the screen point under the camera target, with an icon made from an inflated layout
 * that shows text. onViewCreated looks up the map and, if one is found, configures its UI and
 * location display. It also registers this object as the load listener, so the map is handed to
 * getUserInfo() only once the map has loaded. setLocationVisible creates or removes the marker,
 * and showAddress relabels it only while it exists. createView pairs this object with a
 * MapPresenter that uses it as its wait view.
 */
package app.charter.chooseaddress;

import android.app.Activity;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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

public class AddressMapPresenter extends WaitDialogView<MapView> implements LocationView, AMap.OnMapLoadedListener {

    /**
     * Looked up lazily by initMap; stays null if the fragment yields no map, and most methods
     * below dereference it without a check, so initMap must have found a map first.
     */
    public AMap map;
    /**
     * The pinned marker; null means none is shown, which is the test that setLocationVisible and
     * showAddress rely on.
     */
    public Marker locationMarker = null;

    public MyLocationStyle locationStyle;

    public AddressMapPresenter(@NonNull ActivityContext activityContext) {
        super(activityContext);
    }

    /**
     * The icon is rebuilt from a fresh inflation each time because a BitmapDescriptor is a bitmap
     * snapshot of the view; with no marker the address is dropped rather than stored for later.
     */
    public void showAddress(String address) {
        RyLog.e("设置marker信息::" + address);
        if (locationMarker != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View cover = inflater.inflate(R.layout.ry_map_cover_my_location, null);
            TextView tv_address_name = cover.findViewById(R.id.ry_tv_address_name);
            tv_address_name.setText(address);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(cover);
            locationMarker.setIcon(bitmapDescriptor);
        }
    }

    /**
     * The style is built on first use and reused afterwards; map must already be set, or the
     * setMyLocationStyle call fails.
     */
    public void enableMyLocation(Boolean enable) {
        if (NullPointUtils.isEmpty(locationStyle)) initLocationStyle();
        map.setMyLocationStyle(locationStyle);
        map.setMyLocationEnabled(enable);
    }

    /**
     * Does work only while map is null; the context must be an Activity whose layout holds
     * ry_fm_main_map, otherwise the cast or the getMap call on a missing fragment fails.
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
        // true removes and forgets any marker; false makes sure one exists, adding it at the
        // camera centre if needed, then raises it above other overlays.
        if (visible) {
            if (!NullPointUtils.isEmpty(locationMarker)) locationMarker.remove();
            locationMarker = null;
        } else {
            if (NullPointUtils.isEmpty(locationMarker))
                addAddressMarker();
            locationMarker.setToTop();
        }


    }

    @Override
    public void onViewCreated(Bundle savedInstanceState, View curView) {
        super.onViewCreated(savedInstanceState, curView);
        // If the fragment gave no map, UI and location setup are skipped entirely.
        initMap();
        if (map != null)
            setupMapUi();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Repeats the lazy lookup; it is a no-op once map is set.
        initMap();
    }

    @Override
    public void onMapLoaded() {
        // Runs after the map reports it has loaded, passing the map on through getUserInfo().
        getUserInfo().setMap(map);
    }

    /**
     * Projects the camera target to screen pixels and places the marker by pixels, so it stays at
     * that screen point while the map moves; for example, a target projected to (540, 960) puts
     * the icon centre there because of the 0.5, 0.5 anchor, and the map's centre point is set to
     * the same pixel.
     */
    public final void addAddressMarker() {
        LatLng mapCenter = map.getCameraPosition().target;
        Projection projection = map.getProjection();
        Point centerPoint = projection.toScreenLocation(mapCenter);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View cover = inflater.inflate(R.layout.ry_map_cover_my_location,null);
        TextView tv_address_name = cover.findViewById(R.id.ry_tv_address_name);
        // Initial fixed text, shown until showAddress replaces the icon.
        tv_address_name.setText("定位中...");
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(cover);
        locationMarker = map.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(bitmapDescriptor));
        locationMarker.setPositionByPixels(centerPoint.x, centerPoint.y);
        map.setPointToCenter(centerPoint.x, centerPoint.y);
    }

    @Override
    public MapPresenter createView() {
        // This presenter is passed in as the MapPresenter's WaitDialogView.
        return new MapPresenter(hostControl, this);
    }

    /**
     * 初始化地图定位
     */
    public final void initLocationStyle() {
        locationStyle = new MyLocationStyle();
        locationStyle.myLocationType(5);
        // Location updates are requested every 2000 ms.
        locationStyle.interval(2000);
        // 不显示定位范围
        locationStyle.strokeColor(Color.TRANSPARENT);
        // 不显示定位范围
        locationStyle.radiusFillColor(Color.TRANSPARENT);

    }

    public final void setupMapUi() {
        // Called only after onViewCreated has confirmed map is non-null.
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
