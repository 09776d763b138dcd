/*
 * Overrides both camera callbacks of BaseMapListener with empty bodies, so camera moves trigger no
 * action here.
 */
package app.map.camera;

import com.amap.api.maps.model.CameraPosition;

import app.map.BaseMapListener;

public class MapCameraListener extends BaseMapListener {

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

}
