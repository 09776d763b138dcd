package app.common.ui;

import com.amap.api.maps.AMap;

/**
 * 监听高德地图的相机状态变化
 */
public abstract class MapCameraListener implements AMap.OnCameraChangeListener {

    /**
     * Subclasses receive the AMap instance here, in addition to the camera-change callbacks from
     * AMap.OnCameraChangeListener.
     */
    public abstract void onMapReady(AMap aMap);
}
