/*
 * View contract that receives the map, toggles the location marker and registers camera listeners.
 */
package app.map.view;

import com.amap.api.maps.AMap;

import app.mvp.contract.BaseView;
import app.common.ui.MapCameraListener;

public interface MapView extends BaseView {

    /**
     * 设置地图
     */
    void setMap(AMap map);

    void setLocationVisible(boolean visible);

    void addCameraListener(MapCameraListener listener);
}
