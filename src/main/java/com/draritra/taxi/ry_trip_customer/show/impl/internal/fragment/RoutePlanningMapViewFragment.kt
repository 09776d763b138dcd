/*
 * Shows a bottom-anchored dialog with an AMap map marking a start, an end and optional waypoints,
 * and on a button tap asks for a driving route through those waypoints and draws it. newInstance
 * packs the positions into arguments, and onCreate unpacks them and builds routePoints.
 * onViewCreated attaches the map fragment, wires RouteHelper's callback to onRouteCalculated,
 * draws markers and schedules a camera fit. The callback draws the overlay and sets routePlanned,
 * which makes further taps do nothing. onDestroy drops the route callback and any pending camera
 * posts.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureSupportMapFragment
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.google.gson.Gson
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.briroria.draritra.coach.client.lib_log.RyLog
import com.briroria.ruyueuser.R
import app.map.overlay.DriveRouteOverlay
import app.location.RouteHelper
import app.link.DisplayUtils
import app.mvp.listener.ClickListener

/**
 * 路线规划/预览弹窗 Fragment
 *
 * 独立管理自己的高德地图、路径规划、Marker 绘制。
 */
class RoutePlanningMapViewFragment : DialogFragment() {

    companion object Factory {

        /**
         * 创建 RoutePlanningMapViewFragment 实例
         *
         * @param startPosition  起点（lat/lng/addressName）
         * @param endPosition    终点
         * @param throughPoints  途经点列表
         */
        fun newInstance(
            startPosition: PositionInfo,
            endPosition: PositionInfo,
            throughPoints: ArrayList<PositionInfo>?
        ): RoutePlanningMapViewFragment {
            // The fragment must be built here so that arguments exist before onCreate; otherwise
            // the lateinit positions stay unset and the first read of them throws.
            val fragment = RoutePlanningMapViewFragment()
            val args = Bundle().apply {
                putSerializable("START_POSITION", startPosition)
                putSerializable("END_POSITION", endPosition)
                // A null waypoint list is stored as null and read back as null, so the fragment
                // then shows only start and end.
                putSerializable("THROUGH_POINT_LIST", throughPoints)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var startPosition: PositionInfo
    private lateinit var endPosition: PositionInfo
    /**
     * Kept in the caller's order; showThroughPointMarker numbers the markers by this order.
     */
    private var throughPoints: ArrayList<PositionInfo>? = null
    private lateinit var routeButton: AppCompatTextView
    private var mapFragment: TextureSupportMapFragment? = null
    private var aMap: AMap? = null
    private lateinit var routeTask: RouteHelper
    private var routeOverlay: DriveRouteOverlay? = null
    /**
     * Set only in onRouteCalculated and never reset, so a route can be planned at most once per
     * fragment instance.
     */
    private var routePlanned = false
    /**
     * Waypoint coordinates in the same order as throughPoints; the same list goes to the route
     * search and to the overlay.
     */
    private var routePoints = arrayListOf<LatLonPoint>()
    /**
     * Bound to the main looper so delayed camera moves run on the UI thread; onDestroy removes
     * everything still queued on it.
     */
    private val cameraHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here in onCreate, before the dialog is created, or it has no
        // effect.
        setStyle(STYLE_NO_FRAME, R.style.DialogFragmentNoPaddingStyle)

        arguments?.let {
            startPosition = it.getSerializable("START_POSITION") as PositionInfo
            endPosition = it.getSerializable("END_POSITION") as PositionInfo
            throughPoints = it.getSerializable("THROUGH_POINT_LIST") as ArrayList<PositionInfo>?
            throughPoints?.forEach { p ->
                routePoints.add(LatLonPoint(p.latitude, p.longitude))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.ry_dialog_route_planning_map_view, container, false)

        val btn = root.findViewById<AppCompatTextView>(R.id.ry_btn_route)
        routeButton = btn
        btn.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // Until a route result arrives, each tap starts a search; once routePlanned is
                // true, taps are ignored even though the button stays clickable.
                if (!routePlanned) {
                    routeTask.searchDriveWithWaypoints(
                        startPosition.latitude, startPosition.longitude,
                        endPosition.latitude, endPosition.longitude,
                        routePoints
                    )
                }
            }
        })

        root.findViewById<AppCompatImageView>(R.id.ry_iv_cancel).setOnClickListener {
            onCancelClicked(it)
        }

        return root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then: full width, content height,
        // pinned to the bottom edge.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fm = childFragmentManager
        // An existing map fragment is reused and put back into the container instead of a new one
        // being created.
        mapFragment = mapFragment ?: TextureSupportMapFragment.newInstance()
        fm.beginTransaction()
            .replace(R.id.ry_route_planning_map, mapFragment!!)
            .commit()

        aMap = mapFragment?.map
        // Route results come back through this callback into onRouteCalculated; routeTask is
        // lateinit and is first set here.
        routeTask = RouteHelper(activity).apply {
            setCallback { drivePath, start, end, distance, duration ->
                onRouteCalculated(drivePath, start, end, distance, duration)
            }
        }

        // If the map is not available yet, markers and the camera fit are skipped entirely for
        // this view.
        aMap?.let {
            moveMapCameraDelayed(startPosition, endPosition)
            // showPositionMarker clears the whole map first, so it must run before the waypoint
            // markers are added or they would be wiped.
            showPositionMarker(startPosition, endPosition)
            throughPoints?.let { showThroughPointMarker(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // UI settings are applied again on every resume, not only once.
        aMap?.let { configureMap(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the callback keeps a late route result from touching views after destruction.
        routeTask.clearCallback()
        cameraHandler.removeCallbacksAndMessages(null)
        mapFragment?.onDestroy()
    }

    private fun configureMap(map: AMap) {
        map.uiSettings.apply {
            isMyLocationButtonEnabled = false
            isZoomControlsEnabled = false
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            isGestureScaleByMapCenter = true
            setLogoBottomMargin(-50)
        }
    }

    private fun onCancelClicked(v: View) {
        dismiss()
    }

    private fun onRouteCalculated(
        drivePath: DrivePath,
        start: LatLonPoint,
        end: LatLonPoint,
        distance: Float,
        duration: Int
    ) {
        drawRouteOverlay(drivePath, start, end, routePoints)
        // Only the background changes to the disabled look; routePlanned is what actually blocks
        // later searches.
        routeButton.setBackgroundResource(R.drawable.ry_button_shape_un_enabled)
        routePlanned = true
    }

    private fun drawRouteOverlay(
        drivePath: DrivePath,
        start: LatLonPoint,
        end: LatLonPoint,
        throughPoints: ArrayList<LatLonPoint>
    ) {
        // The previous overlay is removed before a new one is drawn, so repeated results do not
        // stack routes.
        routeOverlay?.clear()
        routeOverlay = DriveRouteOverlay(
            activity, aMap, drivePath, start, end, throughPoints
        )
        routeOverlay?.apply {
            setRouteColor(Color.parseColor("#37b761"))
            drawRouteSimple()
        }

        // The points are converted back to PositionInfo so the same camera helper can be reused;
        // the fit covers start and end only, not waypoints.
        val s = PositionInfo().apply { latitude = start.latitude; longitude = start.longitude }
        val e = PositionInfo().apply { latitude = end.latitude; longitude = end.longitude }
        moveMapCameraDelayed(s, e)
    }

    private fun showThroughPointMarker(throughPoints: ArrayList<PositionInfo>?) {
        // Labels start at 1: the first waypoint gets index 0 and is shown as 途径点1.
        throughPoints?.forEachIndexed { index, t ->
            aMap?.addMarker(
                MarkerOptions()
                    .position(LatLng(t.latitude, t.longitude))
                    .icon(BitmapDescriptorFactory.fromView(createTravelPointMarker(index + 1, t)))
            )?.isClickable = false
        }
    }

    private fun showPositionMarker(
        start: PositionInfo?,
        end: PositionInfo?
    ) {
        RyLog.e("开始绘制起始点marker${Gson().toJson(start)} ::${Gson().toJson(end)}")
        // clear() removes every overlay on the map, including earlier markers and any drawn route.
        aMap?.clear()
        start?.let {
            aMap?.addMarker(
                MarkerOptions()
                    .position(LatLng(it.latitude, it.longitude))
                    .icon(BitmapDescriptorFactory.fromView(createAddressMarker(0, it)))
            )?.isClickable = false
        }
        end?.let {
            aMap?.addMarker(
                MarkerOptions()
                    .position(LatLng(it.latitude, it.longitude))
                    .icon(BitmapDescriptorFactory.fromView(createAddressMarker(1, it)))
            )?.isClickable = false
        }
    }

    /** type 0 为起点，1 为终点，其余返回 null */
    private fun createAddressMarker(type: Int, address: PositionInfo?): View? {
        // Any type other than 0 or 1 gives a null view, and the text assignment below is then
        // skipped through the safe calls.
        val view = when (type) {
            0 -> LayoutInflater.from(activity)
                .inflate(R.layout.ry_map_cover_start_address, null)
            1 -> LayoutInflater.from(activity)
                .inflate(R.layout.ry_map_cover_end_address, null)
            else -> null
        }
        val txtName = view?.findViewById<TextView>(R.id.ry_tv_address_name)
        txtName?.text = address?.addressName
        return view
    }

    @SuppressLint("SetTextI18n")
    private fun createTravelPointMarker(index: Int, travelPoint: PositionInfo): View {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.ry_map_cover_passed_address, null)
        val txtName = view.findViewById<TextView>(R.id.ry_tv_address_name)
        txtName.text = travelPoint.addressName
        val txtPassedType = view.findViewById<TextView>(R.id.ry_tv_passed_type)
        txtPassedType.text = "途径点$index"
        return view
    }

    private fun moveMapCameraDelayed(
        start: PositionInfo,
        end: PositionInfo
    ) {
        // Each call posts its own runnable after 500 ms; earlier posts are not cancelled, so two
        // calls give two camera animations.
        cameraHandler.postDelayed({
            moveMapCamera2Show(start, end)
        }, 500)
    }

    private fun moveMapCamera2Show(
        start: PositionInfo,
        end: PositionInfo
    ) {
        // Bounds built from two points; if start equals end the box has zero size.
        val boundsBuilder = LatLngBounds.builder()
        boundsBuilder.include(LatLng(start.latitude, start.longitude))
        boundsBuilder.include(LatLng(end.latitude, end.longitude))

        // Padding in AMap order left, right, top, bottom: 60 dp on three sides and 80 dp at the
        // bottom.
        val cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(
            boundsBuilder.build(),
            DisplayUtils.dp2px(activity, 60f),
            DisplayUtils.dp2px(activity, 60f),
            DisplayUtils.dp2px(activity, 60f),
            DisplayUtils.dp2px(activity, 80f)
        )
        aMap!!.animateCamera(cameraUpdate)
    }
}
