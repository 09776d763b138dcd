// Stand-in for the AMap SDK (com.amap.api.fence.GeoFenceListener): told when fences are made.
package com.amap.api.fence;

import java.util.List;

public interface GeoFenceListener {
    void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId);
}
