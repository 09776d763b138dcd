// Stand-in for the AMap SDK (com.amap.api.maps.model.BitmapDescriptor): a marker or line image.
// Nothing draws here, so it only keeps where the image came from (a drawable id or a view).
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptor {
    final int resourceId;
    final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
