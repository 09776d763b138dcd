/*
 * Handles a tap on a group's distance label. It builds a minimal station response from the group's
 * name and coordinates and passes it to the group adapter's `onDistanceClick`, so the same
 * callback serves both group rows and single stations.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.fragment.adapter

import android.view.View
import app.mvp.listener.ClickListener
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.QueryStationsInfoGroupResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.QueryStationsInfoListResponse

/**
 * 充电站距离点击
 */
class DistanceClickListener(
    private val item: QueryStationsInfoGroupResponse,
    private val adapter: ChargeGroupListAdapter
) : ClickListener() {

    override fun onViewClick(v: View?) {
        // Only the name, latitude and longitude are copied; every other field keeps the default
        // set by the response constructor.
        val item = QueryStationsInfoListResponse()
        item.stationName = this.item.stationName
        item.stationLat = this.item.stationLat
        item.stationLng = this.item.stationLng
        adapter.listener?.onDistanceClick(item)
    }
}
