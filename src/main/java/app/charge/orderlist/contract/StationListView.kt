/*
 * Base view contract for a station list: loading, empty, content and network-error states,
 * switches for refresh and load-more and calls that end them, binding a title TextView, tab
 * selection, top advertising and showing the group request.
 */
package app.charge.orderlist.contract

import android.widget.TextView
import app.mvp.contract.BaseView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.QueryStationsInfoGroupRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetTopAdvertisingResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.QueryStationsInfoListResponse

interface StationListView : BaseView {
    fun showLoading()
    fun hideLoading()
    fun showEmptyView()
    fun showContent()
    fun setRefreshEnabled(enabled : Boolean)
    fun setLoadMoreEnabled(enabled : Boolean)
    fun finishRefresh()
    fun finishLoadMore()
    fun showNetworkError()
    fun bindTitleView(view : TextView)
    fun selectTab(index: Int)
    fun showTopAdvertising(data: GetTopAdvertisingResponse)
    fun showGroupRequest(request:QueryStationsInfoGroupRequest)
    /**
     * showStationList and appendStationList each take one QueryStationsInfoListResponse, not a
     * list.
     */
    fun showStationList(data: QueryStationsInfoListResponse)
    fun appendStationList(data: QueryStationsInfoListResponse)
    fun setStationCount(count : Int)
    fun refresh()
    fun loadMore()
}
