/*
 * Page view contract for a grouped station screen: titles, hint and advertising, tab index and
 * loading state, station groups with their service list, station lists, and text shown as a
 * message, toast or alert.
 */
package app.charge.orderlist.contract

import app.mvp.contract.PageView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.QueryStationsInfoGroupRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetTopAdvertisingResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.QueryStationServiceResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.QueryStationsInfoListResponse

interface StationGroupView : PageView {
    fun showTitle(title : String)
    fun showSubtitle(subtitle : String)
    fun showAdvertising(list: java.util.ArrayList<GetTopAdvertisingResponse>?)
    fun showHint(hint: String)
    fun setTabIndex(index: Int)
    fun setLoading(loading: Boolean)
    /**
     * Passes the group request, its service list and a tab index together in one call.
     */
    fun showStationGroup(request: QueryStationsInfoGroupRequest, serviceList: java.util.ArrayList<QueryStationServiceResponse>, tabIndex: Int)
    fun showStationsList(list: ArrayList<QueryStationsInfoListResponse>)
    fun showEmptyGroups()
    fun showMessage(message: String)
    fun showToast(message: String)
    fun showAlert(message: String)
    fun refresh()
    /**
     * showGroupList carries an isMeShare flag along with the list; showStationsList takes no flag.
     */
    fun showGroupList(isMeShare:Boolean,list : java.util.ArrayList<QueryStationsInfoListResponse>)
    fun finishLoad()
}
