// Stand-in for the AMap SDK (com.amap.api.fence.GeoFenceClient): keeps round fences and tells its
// listener, on the main looper, that each was made (radius at least 1 m, as the SDK needs).
package com.amap.api.fence;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.List;

public class GeoFenceClient {
    private static final int ERROR_CODE_INVALID_PARAMETER = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<GeoFence> fences = new ArrayList<>();
    private int activateAction = 1;
    private GeoFenceListener listener;

    public GeoFenceClient(Context context) {
    }

    public void setActivateAction(int action) {
        activateAction = action;
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    public void addGeoFence(DPoint center, float radius, final String customId) {
        final List<GeoFence> made = new ArrayList<>();
        if (center != null && radius >= 1) {
            made.add(new GeoFence(customId, center, radius));
            fences.addAll(made);
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGeoFenceCreateFinished(made,
                        made.isEmpty() ? ERROR_CODE_INVALID_PARAMETER : GeoFence.ADDGEOFENCE_SUCCESS, customId);
            }
        });
    }

    public void removeGeoFence() {
        fences.clear();
    }
}
