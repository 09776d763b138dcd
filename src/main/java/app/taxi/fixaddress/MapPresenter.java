/*
 * Fans out an AMap's camera events to registered MapCameraListeners and forwards marker visibility
 * to its LocationView. Listeners registered before the map arrives get onMapReady when setMap
 * runs; listeners added afterwards get it at once from addCameraListener.
 */
package app.taxi.fixaddress;

import androidx.annotation.NonNull;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;

import app.mvp.presenter.LoadingPresenter;
import app.mvp.base.WaitDialogView;
import app.common.ui.MapCameraListener;
import app.map.view.LocationView;
import app.map.view.MapView;
import app.mvp.context.ActivityContext;

import java.util.concurrent.CopyOnWriteArrayList;

public class MapPresenter extends LoadingPresenter<LocationView> implements MapView, AMap.OnCameraChangeListener {

    public AMap map;

    /**
     * Copy-on-write, so a listener added during a dispatch loop causes no
     * ConcurrentModificationException; each loop walks the snapshot taken when it started.
     */
    public CopyOnWriteArrayList<MapCameraListener> listeners = new CopyOnWriteArrayList<>();

    public MapPresenter(@NonNull ActivityContext context, WaitDialogView waitView) {
        super(context, waitView);
    }

    @Override
    public void setMap(AMap map) {
        this.map = map;
        // The given map must be non-null; each call makes this presenter the map's camera-change
        // listener.
        map.setOnCameraChangeListener(this);
        for (MapCameraListener listener :
                listeners) {
            listener.onMapReady(this.map);
        }
    }

    @Override
    public void addCameraListener(MapCameraListener listener) {
        // Null and already-present listeners (by equals) are ignored, so a listener is registered
        // once.
        if (NullPointUtils.isEmpty(listener)) return;
        if (listeners.contains(listener)) return;
        listeners.add(listener);
        if (map != null)
            listener.onMapReady(map);
    }

    @Override
    public void setLocationVisible(boolean visible) {
        getView2().setLocationVisible(visible);
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        for (MapCameraListener listener :
                listeners) {
            // Dispatch order follows registration order.
            listener.onCameraChange(cameraPosition);
        }
    }


    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        for (MapCameraListener listener :
                listeners) {
            listener.onCameraChangeFinish(cameraPosition);
        }
    }
}
