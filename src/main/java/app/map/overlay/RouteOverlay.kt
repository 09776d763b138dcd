/*
 * Draws a planned route on an AMap map as one polyline with start, end and via-point markers. A
 * caller loads a map and either step data or driving-route points, then calls drawRoute, refresh
 * or redraw. Each draw rebuilds the line options and collects the coordinates. It then gives the
 * first, middle and last points to the base overlay and replaces the old markers and line. Errors
 * are printed, not thrown.
 */
package app.map.overlay

import android.content.Context
import android.graphics.Color
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderDrivingRoute
import com.draritra.taxi.ry_trip_customer.core.map.bean.Steps
import com.briroria.ruyueuser.R

/**
 * 路线规划图层。
 *
 */
class RouteOverlay(context: Context) : BaseMapOverlay(context) {
    private var polylineOptions: PolylineOptions? = null

    /**
     * 绘制路段节点图标相应bitmap
     */
    private var customTexture: BitmapDescriptor? = null
    private var polyline: Polyline? = null

    /**
     * drawRoute uses steps whenever they are non-null and uses drivingRoutes only when they are
     * null.
     */
    var steps: ArrayList<Steps>? = null
        set(value) {
            field = value
        }
    var drivingRoutes :ArrayList<OrderDrivingRoute>? = null
        set(value) {
            field = value
        }


    /**
     * These via points become separate markers in addMarkers and are not part of the route line.
     */
    var points: List<LatLonPoint>? = null
    var context2: Context = context
    private val markers2 = ArrayList<Marker>()
    var visible = true
    private var width = 20f
    var color = Color.parseColor("#2094f7")


    /**
     * 驾车路线
     */
    fun loadSteps(aMap: AMap, steps: ArrayList<Steps>?) {
        map = aMap
        this.steps = steps
    }

    fun loadDrivingRoutes(aMap: AMap,drivingRoute: ArrayList<OrderDrivingRoute> ){
        map = aMap
        drivingRoutes = drivingRoute
    }

    /**
     * Fresh options on every draw keep points from an earlier route out. A texture takes effect
     * only if it was set before this runs.
     */
    fun createPolylineOptions() {
        polylineOptions = null
        polylineOptions = PolylineOptions()
        polylineOptions!!.color(color).width(width)
        customTexture?.let {
            polylineOptions!!.setCustomTexture(it)
        }
    }

    /**
     * 设置路段节点图标
     * @param descriptor
     */
    fun setCustomTexture(descriptor: BitmapDescriptor?) {
        this.customTexture = descriptor
    }

    fun drawPolyline(): Polyline {
        return addPolyline(polylineOptions)
    }

    override fun clear() {
        try {
            super.clear()
            if (markers2.size > 0) {
                for (i in 0..markers2.size - 1) {
                    markers2.get(i).remove()
                }
                markers2.clear()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun addMarkers() {
        // Old via-point markers are removed first, so repeated calls replace them rather than
        // stack them. The visible flag is read only at creation.
        markers2.forEach { it.remove() }
        markers2.clear()
        if (points != null) {
            if (points!!.size > 0) {
                for (i in 0..points!!.size - 1) {
                    val latLonPoint = points!!.get(i)
                    val latLng = LatLng(latLonPoint.latitude, latLonPoint.longitude)
                    val marker = map.addMarker(
                        MarkerOptions().position(latLng).visible(visible)
                            .icon(endMarkerIcon()).title("途经点")
                    )
                    markers2.add(marker)
                }
            }
        }
    }

    fun refresh() {
        drawRoute()
    }

    fun drawRoute(isStartEndMarker: Boolean = true, isDrawShowInfo: Boolean = false) {
        createPolylineOptions()
        try {
            // The draw stops when there is no map, the width is zero, or neither data source is
            // set, since && binds before ||. The options have already been rebuilt by this point.
            if (map == null || width == 0f || steps == null && drivingRoutes == null) {
                return
            }

            polylineOptions?.points = ArrayList()
            if (steps != null) {
                val tcms = ArrayList<String>()
                steps?.forEach {
                    it.tcms.forEach { it2 ->
                        tcms.addAll(it2.polyline.split(";"))
                    }
                }

                // Step polylines are lng,lat;lng,lat, so split[1] is the latitude: 116.4,39.9
                // becomes LatLng(39.9, 116.4). Pieces without exactly one comma are skipped, and
                // exact duplicates of any earlier point are dropped.
                for (item in tcms) {
                    val split = item.split(",")
                    if (split.size == 2) {
                        val latLng = LatLng(split[1].toDouble(), split[0].toDouble())
                        if (!containsPoint(polylineOptions!!.points, latLng)) {
                            polylineOptions?.add(latLng)
                        }
                    }
                }
            }else {
                // Driving-route points are added as given, with no duplicate check.
                drivingRoutes?.forEach {
                    val latLng = LatLng(it.latitude,it.longitude)
                    polylineOptions?.add(latLng)
                }
            }
            //显示起始点图标
            startLatLng = polylineOptions!!.points[0]
            // With 5 points the middle is index 2, and with 4 points it is also index 2. If no
            // point was collected, indexing throws and the catch ends the draw before any marker
            // or line.
            endLatLng = polylineOptions!!.points[polylineOptions!!.points.size - 1]
            midLatLng = polylineOptions!!.points[polylineOptions!!.points.size / 2]
            startMarker?.remove()
            startMarker = null
            endMarker?.remove()
            endMarker = null
            if (isStartEndMarker) {
                addStartEndMarkers()
            }
            if (isDrawShowInfo) {
                showMidInfoWindow()
            }

            addMarkers()
            //显示路段颜色以及路段节点图标
            polyline?.remove()
            // The previous line was removed just above, so only one route line stays on the map.
            if (polylineOptions?.points != null && polylineOptions!!.points.isNotEmpty()) {
                polyline = drawPolyline()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Unlike refresh, this also shows the middle info window.
     */
    fun redraw() {
        drawRoute(true, true)
    }

    fun containsPoint(points: List<LatLng>, latLng: LatLng): Boolean {
        return points.any { it.latitude == latLng.latitude && it.longitude == latLng.longitude }
    }

    fun endMarkerIcon(): BitmapDescriptor =
            BitmapDescriptorFactory.fromResource(R.drawable.ry_map_end_address)

}
