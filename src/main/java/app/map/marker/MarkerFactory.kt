/*
 * Builds AMap marker options with bundled car icons, each anchored at the icon's centre. The
 * nearby-car marker is placed at creation. The taxi marker leaves its position to the caller and
 * offsets its info window by (0, 50).
 */
package app.map.marker

import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.briroria.ruyueuser.R

class MarkerFactory {

    companion object {
        private val instance = MarkerFactory()
        @JvmStatic
        fun getInstance() = instance
    }

    // 创建附近车辆标记
    fun createNearbyCarMarker(lat: Double, lon: Double) = MarkerOptions()
        .anchor(0.5f, 0.5f)
        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ry_map_nearby_car))
        .position(LatLng(lat, lon))

    // 创建打车标记
    fun createTaxiMarker() = MarkerOptions()
        .anchor(0.5f, 0.5f)
        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ry_map_taxi_car))
        .setInfoWindowOffset(0, 50)
}
