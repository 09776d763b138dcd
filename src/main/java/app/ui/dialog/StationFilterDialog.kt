/*
 * Presents a bottom sheet of charging station filters (service providers, search radius,
 * facilities and above- or below-ground location) and writes the choices into the request object
 * given to the constructor. The constructor builds all option lists, adapters and listeners and
 * sizes the window once. showWithDistance scrolls back to the top, marks the given radius and
 * shows the sheet. Provider, facility and location choices live in the isSelect flags of their
 * lists, while the chosen radius is whichever distance mark is visible. On confirm, the same
 * request instance is filled in, passed to the callback set by setCallback, and the dialog is
 * dismissed.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.QueryStationsInfoGroupRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.QueryStationServiceResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.info.FilterOptionsInfo
import com.draritra.taxi.ry_trip_customer.show.common.manager.NoScrollGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter.FilterOptionsAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter.SelectServiceProvidersAdapter
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

import app.mvp.listener.ClickListener

/**
 * 充电站筛选Dialog
 */
class StationFilterDialog(context: Context, serviceData: ArrayList<QueryStationServiceResponse>, request: QueryStationsInfoGroupRequest) : Dialog(context, R.style.ry_dialog_style) {

    /**
     * Index 0 of serviceData is the 全部 entry. The click and reset handlers keep it exclusive with
     * the individual providers.
     */
    private val serviceAdapter = SelectServiceProvidersAdapter(serviceData)
    private var callback: FilterCallback? = null
    private val facilityOptions = ArrayList<FilterOptionsInfo>()
    private val locationOptions = ArrayList<FilterOptionsInfo>()
    private val facilityAdapter = FilterOptionsAdapter(facilityOptions)
    private val locationAdapter = FilterOptionsAdapter(locationOptions)
    /**
     * Radius choices. Position n pairs with distanceViews[n], so both lists must keep the same
     * order and the same six entries.
     */
    private val distanceList = arrayListOf(3, 5, 10, 20, 30, 50)
    /**
     * Selection marks for the radius options. onConfirmClick reads the VISIBLE one as the chosen
     * radius.
     */
    private val distanceViews = ArrayList<TextView>()
    private val screenHeight: Int
    private lateinit var scrollView: NestedScrollView


    interface FilterCallback {
        fun onConfirm(request: QueryStationsInfoGroupRequest)
    }

    init {
        val metrics = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)) {
            window?.windowManager?.defaultDisplay?.getMetrics(metrics)
        }
        screenHeight = metrics.heightPixels
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_select_stations_service)
        scrollView = findViewById(R.id.ry_scroll_view)
        val resetButton = findViewById<TextView>(R.id.ry_tv_reset)
        resetButton.setOnClickListener {
            onResetClick(serviceData, it)
        }
        val button = findViewById<TextView>(R.id.ry_tv_confirm)
        button.setOnClickListener {
            onConfirmClick(serviceData, request, it)
        }
        val recyclerView = findViewById<RecyclerView>(R.id.ry_rv_service_providers)
        recyclerView.layoutManager = NoScrollGridLayoutManager(context, 3)
        serviceAdapter.setOnItemClickListener { adapter, view, position ->
            onServiceItemClick(serviceData, adapter, view, position)
        }
        recyclerView.adapter = serviceAdapter

        val distance1 = findViewById<TextView>(R.id.ry_tv_distance1)
        val distance2 = findViewById<TextView>(R.id.ry_tv_distance2)
        val distance3 = findViewById<TextView>(R.id.ry_tv_distance3)
        val distance4 = findViewById<TextView>(R.id.ry_tv_distance4)
        val distance5 = findViewById<TextView>(R.id.ry_tv_distance5)
        val distance6 = findViewById<TextView>(R.id.ry_tv_distance6)
        distanceViews.add(distance1)
        distanceViews.add(distance2)
        distanceViews.add(distance3)
        distanceViews.add(distance4)
        distanceViews.add(distance5)
        distanceViews.add(distance6)

        val indicator1 = findViewById<View>(R.id.ry_view_1)
        val indicator2 = findViewById<View>(R.id.ry_view_2)
        val indicator3 = findViewById<View>(R.id.ry_view_3)
        val indicator4 = findViewById<View>(R.id.ry_view_4)
        val indicator5 = findViewById<View>(R.id.ry_view_5)
        val indicator6 = findViewById<View>(R.id.ry_view_6)

        val indicators = arrayListOf(indicator1, indicator2, indicator3, indicator4, indicator5, indicator6)
        // Each clickable indicator shows only its matching mark; for example, clicking the fourth
        // one selects a radius of 20.
        indicators.forEachIndexed { index, view ->
            view.setOnClickListener(object : ClickListener() {
                override fun onViewClick(v: View) {
                    hideAllDistanceViews()
                    distanceViews[index].visibility = View.VISIBLE
                }
            })
        }

        initFacilityOptions()
        initLocationOptions()
        // The window size is applied once here, not on each show.
        setWindowParams()
    }

    private fun onServiceItemClick(serviceData: ArrayList<QueryStationServiceResponse>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (position == 0) { // 点击全部
            // Selecting 全部 clears every provider and leaves only index 0 selected.
            serviceData.forEachIndexed { index, queryStationServiceResponse ->
                serviceData[index].isSelect = index == 0
            }
        } else { // 点击具体服务商
            // Picking a provider toggles it and clears 全部. If that toggle leaves nothing selected,
            // 全部 is selected again; for example, deselecting the only chosen provider at position
            // 2 falls back to index 0.
            serviceData[0].isSelect = false
            serviceData[position].isSelect = !serviceData[position].isSelect
            var hasSelectOne = false
            serviceData.forEach {
                if (it.isSelect) {
                    hasSelectOne = true
                }
            }
            if (!hasSelectOne) {
                serviceData[0].isSelect = true
            }
        }
        serviceAdapter.notifyDataSetChanged()
    }

    private fun onResetClick(serviceData: ArrayList<QueryStationServiceResponse>, view: View?) {
        serviceData.forEachIndexed { index, queryStationServiceResponse ->
            serviceData[index].isSelect = index == 0
        }
        serviceAdapter.notifyDataSetChanged()
        hideAllDistanceViews()
        // Reset restores the default radius, distanceList[2] = 10, clears all facilities and
        // selects the 全部 location.
        distanceViews[2].visibility = View.VISIBLE
        facilityOptions.forEach {
            it.isSelect = false
        }
        facilityAdapter.notifyDataSetChanged()
        locationOptions.forEachIndexed { index, filterOptionsInfo -> locationOptions[index].isSelect = index == 0 }
        locationAdapter.notifyDataSetChanged()
    }

    private fun onConfirmClick(serviceData: ArrayList<QueryStationServiceResponse>, request: QueryStationsInfoGroupRequest, view: View?) {
        // Joins the ids of the selected providers with commas and skips empty ids. For example,
        // ids a and b build a,b, and the trailing comma is trimmed to give a,b. If no entry
        // qualifies, serviceId becomes an empty string.
        val filterData = StringBuilder()
        serviceData.forEach {
            if (it.isSelect && it.seviceId.isNotEmpty()) {
                filterData.append(it.seviceId).append(",")
            }
        }
        if (filterData.length > 1) {
            filterData.deleteCharAt(filterData.length - 1)
        }
        val serviceResult = filterData.toString()
        request.serviceId = serviceResult
        // If more than one mark is visible, the last one wins. If none is visible, request.radius
        // keeps its earlier value.
        distanceViews.forEachIndexed { index, textView ->
            if (textView.visibility == View.VISIBLE) {
                request.radius = distanceList[index]
            }
        }
        // Each facility type from 0 to 6, as created in initFacilityOptions, maps to one request
        // field, which is set to 1 when selected and -1 otherwise.
        facilityOptions.forEach {
            when (it.type) {
                0 -> {// 洗手间
                    request.wcType = if (it.isSelect) 1 else -1
                }
                1 -> { // 休息室
                    request.loungeType = if (it.isSelect) 1 else -1
                }
                2 -> { // 雨棚
                    request.rainshedType = if (it.isSelect) 1 else -1
                }
                3 -> { // 餐饮
                    request.lightMealType = if (it.isSelect) 1 else -1
                }
                4 -> { // 便利店
                    request.shopType = if (it.isSelect) 1 else -1
                }
                5 -> { // 洗车
                    request.carWashType = if (it.isSelect) 1 else -1
                }
                6 -> { // 有降地锁
                    request.lockType = if (it.isSelect) 1 else -1
                }
            }
        }
        // subPark takes the type of the selected location: -1 for 全部, 0 for above ground, 1 for
        // underground.
        locationOptions.forEach {
            if (it.isSelect) {
                request.subPark = it.type
            }
        }
        // The request passed to the constructor is changed in place and handed back, so it carries
        // these values into later confirms.
        callback?.onConfirm(request)
        dismiss()
    }

    private fun onFacilityItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Facilities are multi-select, so each click flips only that option.
        facilityOptions[position].isSelect = !facilityOptions[position].isSelect
        facilityAdapter.notifyDataSetChanged()
    }

    private fun onLocationItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Location is single-select, so the clicked option becomes the only selected one.
        locationOptions.forEachIndexed { index, filterOptionsInfo ->
            locationOptions[index].isSelect = index == position
        }
        locationAdapter.notifyDataSetChanged()
    }

    private fun initFacilityOptions() {
        // The list position becomes the option type, which onConfirmClick matches against its when
        // branches.
        val options = mutableListOf("洗手间", "休息室", "雨棚", "餐饮", "便利店", "洗车", "有降地锁")
        for (i in 0..6) {
            facilityOptions.add(FilterOptionsInfo(i, options[i]))
        }
        val recyclerView = findViewById<RecyclerView>(R.id.ry_rv_service_facilities)
        recyclerView.layoutManager = NoScrollGridLayoutManager(context, 3)
        facilityAdapter.setOnItemClickListener { adapter, view, position ->
            onFacilityItemClick(adapter, view, position)
        }
        recyclerView.adapter = facilityAdapter
    }

    private fun initLocationOptions() {
        // Types -1 to 1 go into subPark unchanged, and -1 (全部) starts selected.
        for (i in -1..1) {
            val info = FilterOptionsInfo(i, when(i) {
                -1 -> "全部"
                0 -> "地上"
                1 -> "地下"
                else -> ""
            })
            if (i == -1) {
                info.isSelect = true
            }
            locationOptions.add(info)
        }
        locationAdapter.setList(locationOptions)
        val recyclerView = findViewById<RecyclerView>(R.id.ry_rv_station_location)
        recyclerView.layoutManager = NoScrollGridLayoutManager(context, 3)
        locationAdapter.setOnItemClickListener { adapter, view, position ->
            onLocationItemClick(adapter, view, position)
        }
        recyclerView.adapter = locationAdapter
    }

    /**
     * INVISIBLE, unlike GONE, keeps each mark's layout space, so the row does not shift when the
     * selection changes.
     */
    private fun hideAllDistanceViews() {
        distanceViews.forEach {
            it.visibility = View.INVISIBLE
        }
    }

    /**
     * Without a callback, confirm still fills in the request and dismisses the dialog, but no
     * listener is notified.
     */
    fun setCallback(callback: FilterCallback) {
        this.callback = callback
    }

    /**
     * Scrolls back to the top and marks the radius equal to distance; for example, 5 marks the
     * second option. A value not in distanceList leaves the current mark unchanged. If the dialog
     * is showing, it is dismissed and shown again.
     */
    fun showWithDistance(distance: Int) {
        scrollView.scrollTo(0, 0)
        distanceList.forEachIndexed { index, i ->
            if (i == distance) {
                hideAllDistanceViews()
                distanceViews[index].visibility = View.VISIBLE
            }
        }
        if (isShowing) dismiss()
        show()
    }

    private fun setWindowParams() {
        val window = this.window
        if (!NullPointUtils.isEmpty(window)) {
            val params = window?.attributes
            params?.width = WindowManager.LayoutParams.MATCH_PARENT
            // A full-width sheet anchored to the bottom at 80% of the screen height; for example,
            // 2340 px gives 1872 px.
            params?.height = (screenHeight * 0.8).toInt()
            params?.alpha = 1.0f
            params?.gravity = Gravity.BOTTOM
            window?.attributes = params
        }
        // Only the buttons close the sheet, because back presses and outside touches are ignored.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
}
