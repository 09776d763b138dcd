package app.common.ui;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

/**
 * 监听高德地图的相机状态变化
 */
public abstract class MapCameraListener implements AMap.OnCameraChangeListener {

    /**
     * Subclasses receive the AMap instance here, in addition to the camera-change callbacks from
     * AMap.OnCameraChangeListener.
     */
    public abstract void onMapReady(AMap aMap);

    /**
     * Camera moves do nothing unless a subclass overrides these.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
    }
}
