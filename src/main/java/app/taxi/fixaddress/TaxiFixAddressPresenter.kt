/*
 * Lets the user pick a new destination for a running taxi order. It reads the order number, pickup
 * point and change count from the launching intent, then offers two sources of places: a keyword
 * POI search in the current city and a pick history kept in preferences. Every pick, from either
 * list or from the common-address page, is posted as a ChooseAddressEvent of type TYPE_FIX_END.
 * The handler for that event asks the server for the order status, and only statuses 5 and 6 lead
 * to a confirm dialog whose confirm sends the change request. onViewCreated must run before
 * anything else, because it builds poiSearch and fills the order fields the later calls read.
 */
package app.taxi.fixaddress

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.info.TaxiHistoryAddressInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.GetOrderStatusRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiFixAddressRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.GetTaxiReassignmentResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiFixAddressResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.GetTaxiReassignmentProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.TaxiFixAddressProtocol
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.ChooseAddressEvent
import com.draritra.taxi.ry_trip_customer.show.impl.online.event.SelectCityEvent
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.TaxiFixAddressEndActivity
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.event.FixAddressResultEvent
import com.briroria.draritra.coach.client.lib_utils.io.SerializeUtils
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import app.net.callback.ResponseCallback
import app.address.AddressDetail
import app.address.presenter.SelectCommonAddressPresenter
import app.init.AppContext
import app.common.ui.LocationManager
import app.link.DialogUtils
import app.map.view.AddressPickerView
import app.map.view.RecentPointView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.ui.dialog.CommonDialog
import app.ui.dialog.CommonDialog2
import app.ui.dialog.TaxiFixAddressDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as presenter for a RecentPointView and also implements the AddressPickerView callbacks
 * below; those callbacks' index arguments are resolved against historyList or searchResults.
 */
class TaxiFixAddressPresenter(control: ActivityContext, view: WaitDialogView<*>) : ContentPresenter<RecentPointView>(control, view), AddressPickerView {

    /**
     * Starts null and is handed to the PoiSearchV2 constructor; each search then replaces it with
     * a query built from the current keyword and cityCode.
     */
    private var poiQuery: PoiSearchV2.Query? = null

    /**
     * Created in onViewCreated, so the search callbacks and city events must not arrive before
     * that.
     */
    private lateinit var poiSearch: PoiSearchV2

    /**
     * Last pick from either list, posted in a ChooseAddressEvent.
     */
    private var selectedItem: PositionInfo? = null

    /**
     * Wrapper that is serialized into preferences; loadHistory may replace it, and saveHistory
     * always builds a new one.
     */
    private var historyInfo: TaxiHistoryAddressInfo? = null

    /**
     * Newest first; duplicates by addressName are kept out in the ChooseAddressEvent handler.
     */
    private var historyList = ArrayList<PositionInfo>()

    /**
     * Rebuilt from each successful POI search; onItemClick indexes into it.
     */
    private val searchResults = ArrayList<PositionInfo>()

    /**
     * Default search city, replaced by the located city code when that is non-empty or by a
     * SelectCityEvent.
     */
    private var cityCode = "020"

    private var cityName = "广州市"

    /**
     * Trimmed search text; empty means the history view is shown instead of results.
     */
    private var keyword = ""

    /**
     * Only forwarded to the city selection page.
     */
    private var schedulingId = 0

    /**
     * Must be present before submitFixAddress, which dereferences it with !!.
     */
    private var orderNo: String? = null

    // 地址对象
    private var onPosition: PositionInfo? = null

    // 更改地址次数
    private var useCount = 0

    /**
     * Order matters here: the intent fields and city are set first, the search object and listener
     * next, and history is loaded last so the view starts with the stored picks.
     */
    override fun onViewCreated(savedInstanceState: Bundle?, root: View) {
        super.onViewCreated(savedInstanceState, root)
        // 获取传参
        val intent = (activityContext as Activity).intent
        schedulingId = intent.getIntExtra(KEY_SCHEDULING_ID, 0)
        orderNo = intent.getStringExtra(KEY_ORDER_NO)
        // The non-null cast throws if the caller did not put a PositionInfo under KEY_ON_POSITION,
        // so createIntent is the expected way to start this screen.
        onPosition = intent.getSerializableExtra(KEY_ON_POSITION) as PositionInfo
        useCount = intent.getIntExtra(KEY_USE_COUNT, 0)
        // 当前城市
        val locationInfo = LocationManager.INSTANCE.locationInfo
        if (locationInfo.cityCode.isNotEmpty()) {
            cityCode = locationInfo.cityCode
        }
        if (locationInfo.cityName.isNotEmpty()) {
            cityName = locationInfo.cityName
        }
        // Shows the city the search will use.
        view2.showRecentName(cityName)
        poiSearch = PoiSearchV2(activityContext, poiQuery)
        poiSearch.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
            override fun onPoiSearched(poiResult: PoiResultV2?, rCode: Int) {
                // Failed searches leave the previous results on screen.
                if (poiResult == null || rCode != AMapException.CODE_AMAP_SUCCESS) {
                    return
                }
                // Drops a result that arrives after the keyword was cleared, so a late response
                // cannot overwrite the history view.
                if (NullPointUtils.isEmpty(keyword)) {
                    return
                }
                searchResults.clear()
                for (poiItem in poiResult.pois) {
                    val info = PositionInfo()
                    // The list title comes from the POI's toString, and its snippet becomes the
                    // detail address.
                    info.addressName = poiItem.toString()
                    info.address = poiItem.snippet
                    info.cityCode = poiItem.cityCode
                    info.cityName = poiItem.cityName
                    val latLonPoint = poiItem.latLonPoint
                    info.latitude = latLonPoint.latitude
                    info.longitude = latLonPoint.longitude
                    searchResults.add(info)
                }
                view2.showRecentList(searchResults)
            }

            override fun onPoiItemSearched(poiItem: PoiItemV2, rCode: Int) {}
        })
        // 加载历史记录
        loadHistory()
    }

    /**
     * Picking history entry 2 of a 3-item list posts that entry; an index outside the list is
     * ignored.
     */
    override fun setPickerSelectedIndex(index: Int) {
        if (ListUtils.checkPositionRight(index, historyList)) {
            selectedItem = historyList[index]
            EventBus.getDefault().post(ChooseAddressEvent("TYPE_FIX_END", selectedItem))
        }
    }

    override fun showPickerKeyword(str: String) {
        // Trims every char up to space, so "  mall\n" becomes "mall"; blank input falls to the
        // else branch.
        this.keyword = str.trim { it <= ' ' }
        if (this.keyword.isNotEmpty()) {
            poiQuery = PoiSearchV2.Query(this.keyword, "", cityCode)
            poiSearch.setQuery(poiQuery)
            // The result arrives asynchronously in onPoiSearched above.
            poiSearch.searchPOIAsyn()
        } else {
            // Empties stale results, then restores the history list in the view.
            if (searchResults.isNotEmpty()) {
                searchResults.clear()
            }
            view2.showRecentList(searchResults)
            view2.showRecentAddresses(historyList)
        }
    }

    /**
     * Despite the name, this opens city selection, whose answer comes back as a SelectCityEvent.
     */
    override fun clearPickerInput() {
        activityContext.startActivity(CitySelectPresenter.createIntent(activityContext, schedulingId))
    }

    /**
     * Despite the name, this asks for confirmation before wiping the whole history.
     */
    override fun showPickerLocation() {
        DialogUtils.showConfirmDialog("确定清空历史记录？", null, null, null, activityContext) { _, which -> onClearHistoryConfirmed(which) }
    }

    /**
     * Despite the name, this deletes one history entry and persists the shorter list.
     */
    override fun showPickerPageIndex(index: Int) {
        if (ListUtils.checkPositionRight(index, historyList)) {
            historyList.removeAt(index)
            saveHistory()
            view2.showRecentAddresses(historyList)
        }
    }

    /**
     * Opens the common-address page with the same TYPE_FIX_END tag, so its pick reaches the same
     * event handler.
     */
    override fun showPickerEmpty() {
        activityContext.startActivity(SelectCommonAddressPresenter.createIntent(activityContext, "TYPE_FIX_END"))
    }

    override fun onItemClick(index: Int) {
        if (ListUtils.checkPositionRight(index, searchResults)) {
            selectedItem = searchResults[index]
            EventBus.getDefault().post(ChooseAddressEvent("TYPE_FIX_END", selectedItem))
        }
    }

    /**
     * 清空历史记录
     */
    private fun onClearHistoryConfirmed(which: Int) {
        // Only a dialog result of 0 clears; any other value leaves the history untouched.
        if (which == 0) {
            historyList.clear()
            view2.showRecentAddresses(historyList)
            saveHistory()
        }
    }

    /**
     * 缓存历史记录
     */
    private fun saveHistory() {
        // Builds a new wrapper around the live historyList, so the stored copy always matches the
        // list at the moment of the call.
        historyInfo = TaxiHistoryAddressInfo()
        historyInfo!!.address = historyList
        val output = SerializeUtils.serialize(historyInfo)
        // If serialization yields nothing, the previous stored value is kept.
        if (!NullPointUtils.isEmpty(output)) {
            AppContext.getPreferences().put(R.string.ry_sp_taxi_fix_address, output)
        }
    }

    /**
     * 加载历史记录
     */
    private fun loadHistory() {
        // A missing key reads as "", which skips deserialization and keeps the empty default list.
        val input = AppContext.getPreferences().get(R.string.ry_sp_taxi_fix_address, "") as String
        if (input.isNotEmpty()) {
            historyInfo = SerializeUtils.antiSerialize(input) as TaxiHistoryAddressInfo?
        }
        if (historyInfo != null) {
            // Adopts the stored list object itself, so later edits to historyList also change
            // historyInfo's list.
            historyList = historyInfo!!.address
        }
        view2.showRecentAddresses(historyList)
    }

    /**
     * 提交更改目的地
     */
    private fun submitFixAddress(positionInfo: PositionInfo) {
        // The request carries the original pickup point from the intent alongside the new
        // destination; onPosition and orderNo must both be set or the !! calls throw.
        val request = TaxiFixAddressRequest()
        request.underCity = onPosition!!.cityName
        request.underAddress = onPosition!!.address
        request.underLat = onPosition!!.latitude
        request.underLng = onPosition!!.longitude
        request.editType = 1
        request.orderNo = orderNo!!
        request.address = AddressDetail(positionInfo.latitude, positionInfo.longitude, positionInfo.addressName, positionInfo.cityCode, positionInfo.cityName, 1)
        TaxiFixAddressProtocol().request(request, object : RequestCallback<BaseJsonResponse<TaxiFixAddressResponse>?>() {
            override fun onSuccess(response: BaseJsonResponse<TaxiFixAddressResponse>?) {
                if (response != null) {
                    // Only code 1 counts as success: it tells listeners via
                    // FixAddressResultEvent(1) and closes the page. Any other code does nothing.
                    if (response.code == 1) {
                        EventBus.getDefault().post(FixAddressResultEvent(1))
                        finish2()
                    }
                }
            }

            override fun shouldShowLoading(): Boolean {
                return false
            }

            override fun onError(error: ErrorMsg?) {
                if (error != null) {
                    // Error 2679 gets the same arrival dialog as order status 7 in
                    // checkReassignment; any other error is shown as a toast.
                    if (error.errCode == 2679) {
                        CommonDialog2(activityContext).showDialog(null,
                            "已到达目的地，不可再进行更改。",
                            null,
                            "返回行程", false, object : CommonDialog2.Callback2 {
                                override fun onConfirm() {
                                    finish2()
                                }

                                override fun onCancel() {}
                            }, 3000, true)
                    } else {
                        ToastUtils.toast(error.errMsg)
                    }
                }
            }
        })
    }

    /**
     * 检查订单状态
     */
    private fun checkReassignment(positionInfo: PositionInfo) {
        // Runs on every pick, before the change is sent, so the server's current order status
        // decides which dialog appears.
        val request = GetOrderStatusRequest()
        request.orderNo = orderNo
        GetTaxiReassignmentProtocol().request(request, object : ResponseCallback<BaseJsonResponse<GetTaxiReassignmentResponse>>() {
            override fun onSuccess(data: BaseJsonResponse<GetTaxiReassignmentResponse>) {
                if (data.result != null) {
                    when (data.result!!.orderStatus) {
                        // Status 7 blocks the change and offers only a return to the trip.
                        7 -> {
                            CommonDialog2(activityContext).showDialog(null,
                                "已到达目的地，不可再进行更改。",
                                null,
                                "返回行程", false, object : CommonDialog2.Callback2 {
                                    override fun onConfirm() {
                                        finish2()
                                    }

                                    override fun onCancel() {}
                                }, 3000, true)
                        }
                        in 5..6 -> {
                            // Statuses 5 and 6 show the picked name and useCount; only this
                            // dialog's confirm calls submitFixAddress.
                            TaxiFixAddressDialog(activityContext).showAddressHint(1, positionInfo.addressName, useCount, object : TaxiFixAddressDialog.ConfirmListener {
                                override fun confirm() {
                                    submitFixAddress(positionInfo)
                                }
                            })
                        }
                        else -> {
                            // Any other status refuses the change. A null result shows nothing at
                            // all.
                            CommonDialog(activityContext).showContent(null,
                                "订单不可再进行更改目的地",
                                null,
                                "返回行程", false, object : CommonDialog.CommonDialogListener {
                                    override fun onConfirm() {
                                        finish2()
                                    }

                                    override fun onCancel() {}
                                })
                        }
                    }
                }
            }
        })
    }

    /**
     * Switching city updates the label, clears the shown results and, if a keyword is typed,
     * reruns the same search in the new city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectCityEvent) {
        cityCode = event.cityInfo.cityCode
        cityName = event.cityInfo.city
        view2.showRecentName(event.cityInfo.city)
        view2.showRecentEmpty()
        if (!NullPointUtils.isEmpty(keyword)) {
            poiQuery = PoiSearchV2.Query(keyword, "", cityCode)
            poiSearch.setQuery(poiQuery)
            poiSearch.searchPOIAsyn()
        }
    }

    /**
     * Receives every TYPE_FIX_END pick from the history list, search results or common-address
     * page; other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChooseAddressEvent?) {
        if (event != null && event.type == "TYPE_FIX_END") {
            val positionInfo = event.positionInfo
            if (positionInfo != null) {
                // 检查订单状态
                checkReassignment(positionInfo)
                // 是否重复
                var isRepeat = false
                for (info in historyList) {
                    // Entries count as repeats by addressName alone, so two places with the same
                    // name but different coordinates keep only the first one stored.
                    if (positionInfo.addressName == info.addressName) {
                        isRepeat = true
                        break
                    }
                }
                if (!isRepeat) {
                    // A new pick goes to the front, so the most recent choice is listed first.
                    historyList.add(0, positionInfo)
                    saveHistory()
                }
            }
        }
    }

    companion object {
        /** 调度ID  */
        const val KEY_SCHEDULING_ID = "KEY_SCHEDULING_ID"

        /** 订单号  */
        const val KEY_ORDER_NO = "KEY_ORDER_NO"

        /** 上车地址  */
        const val KEY_ON_POSITION = "KEY_ON_POSITION"

        /** 使用次数  */
        const val KEY_USE_COUNT = "KEY_USE_COUNT"

        /** 创建路由  */
        fun createIntent(context: Context?,
                         schedulingId: Int,
                         orderNo: String,
                         onPosition: PositionInfo,
                         useCount: Int): Intent {
            val intent = Intent(context, TaxiFixAddressEndActivity::class.java)
            intent.putExtra(KEY_SCHEDULING_ID, schedulingId)
            intent.putExtra(KEY_ORDER_NO, orderNo)
            intent.putExtra(KEY_ON_POSITION, onPosition)
            intent.putExtra(KEY_USE_COUNT, useCount)
            return intent
        }
    }
}
