/*
 * Runs a charging-station list screen. It fills two query objects from the current location, sends
 * paged and pinned station requests, and pushes the results to view2. Side requests fetch ads,
 * marquee text, a floating window, a pending-refund notice, the charging count and recent orders.
 * onViewCreated has to run before any station load, because it sets positionInfo and the query
 * coordinates. reloadStations and refresh clear the gathered stations and reset pageNo to 1 before
 * loading, and loadMore moves on one page. Several overridden view callbacks change one filter in
 * stationQuery and reload, while others start screens or navigation from state cached by earlier
 * responses.
 */
package app.charge.orderlist.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.AmapPageType
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.DoAdjustDetailRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetChargeOrdersRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetCountOfChargingRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetFloatingWindowListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetItemOfAdjustDetailRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetTopAdvertisingRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetTopMarketingConfigsRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.QueryStationsInfoGroupRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.QueryStationsInfoListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrdersResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrdersV2Response
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetCountOfChargingResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetDataOfNoRefundOrderResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetFloatingWindowListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetItemOfAdjustDetailResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetTopAdvertisingResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetTopMarketingConfigsResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.QueryStationServiceResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.QueryStationsInfoListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.DoAdjustDetailProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetChargeOrdersProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetCountOfChargingProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetDataOfNoRefundOrderProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetFloatingWindowListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetItemOfAdjustDetailProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetTopAdvertisingProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetTopMarketingConfigsProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.QueryStationServiceProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.QueryStationsInfoListProtocol
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.common.AdDialog
import com.draritra.taxi.ry_trip_customer.show.common.DistancePopupWindow
import com.draritra.taxi.ry_trip_customer.show.impl.charge.fragment.ChargeListFragment
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.ChooseAddressEvent
import com.briroria.draritra.coach.client.lib_net.BaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.HttpResponse
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils

import app.mvp.presenter.BasePresenter
import app.mvp.base.WaitDialogView
import app.net.callback.ResponseCallback
import app.common.ui.LocationManager
import app.link.DateUtils
import app.link.JumpRouter
import app.ui.dialog.PointsCollectionDialog
import app.charge.orderlist.contract.StationGroupView
import app.charge.orderlist.contract.StationListView
import app.charge.presenter.ChargeStationDetailPresenter
import app.charge.presenter.ChargeOrderListPresenter
import app.charge.presenter.ChargingStatusPresenter
import app.address.presenter.PoiSearchPresenter
import app.mvp.context.ActivityContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The presenter is typed to StationGroupView through BasePresenter and also implements
 * StationListView. Calls coming in through the overridden methods below therefore land here, and
 * the results go back out through view2.
 */
class StationListPresenter(control: ActivityContext, view: WaitDialogView<*>) :
    BasePresenter<StationGroupView>(control, view), StationListView {

    /**
     * 经纬度
     */
    lateinit var positionInfo: PositionInfo

    /**
     * 资讯信息
     */
    var topAdvertisings: ArrayList<GetTopAdvertisingResponse>? = null

    /**
     * 充电中的ID列表
     */
    private var chargingIds: ArrayList<String>? = null

    /**
     * 充电订单列表
     */
    private var chargeOrders: ArrayList<GetChargeOrdersResponse>? = null

    /**
     * 悬浮窗
     */
    private var floatingWindow: GetFloatingWindowListResponse? = null

    /**
     * 电站列表
     */
    var stations = ArrayList<QueryStationsInfoListResponse>()

    /**
     * 置顶电站列表
     */
    var topStations = ArrayList<QueryStationsInfoListResponse>()

    /**
     * 电站服务列表
     */
    var stationServices = ArrayList<QueryStationServiceResponse>()

    /**
     * 电站请求页码
     */
    private var pageNo = 1

    /**
     * 电站查询条件
     */
    var stationQuery = QueryStationsInfoGroupRequest()

    /**
     * 置顶电站请求条件
     */
    var topStationQuery = QueryStationsInfoListRequest()

    /**
     * 领取弹框
     */
    var adjustDialog: PointsCollectionDialog? = null

    /**
     * 关键字
     */
    var keyword = ""

    /**
     * createFragment returns a new ChargeListFragment on every call and holds no state of its own.
     */
    companion object Factory {
        fun createFragment(): ChargeListFragment {
            return ChargeListFragment()
        }
    }

    /**
     * Sets sortAsc to 1 and reloads from page one. finishRefresh does the same with 2, so these
     * two callbacks switch the sort order.
     */
    override fun hideLoading() {
        stationQuery.sortAsc = 1
        reloadStations()
    }

    /**
     * Opens the detail screen for the tapped station, passing its stationId and distance as
     * returned by the list request.
     */
    override fun showStationList(info: QueryStationsInfoListResponse) {
        context.startActivity(
            ChargeStationDetailPresenter.createIntent(
                context, info.stationId, info.distance
            )
        )
    }

    /**
     * 显示营销广告
     */
    private fun showMarketingDialog() {
        // Chains two dialogs. The points dialog from loadAdjustDetail is requested after the ad
        // dialog is dismissed, right away when the ad list is empty, or on error. A success with a
        // null result loads neither.
        val request = GetTopMarketingConfigsRequest()
        request.alertRangeValue = "1"
        GetTopMarketingConfigsProtocol().request(
            request,
            object : ResponseCallback<BaseJsonResponse<ArrayList<GetTopMarketingConfigsResponse>>>() {
                // Overrides shouldShowLoading to false. loadStations, loadTopStations,
                // loadTopAdvertisings, loadMarquee and submitAdjustDetail keep the callback's
                // default instead.
                override fun shouldShowLoading(): Boolean {
                    return false
                }

                override fun onSuccess(data: BaseJsonResponse<ArrayList<GetTopMarketingConfigsResponse>>) {
                    data.result?.let {
                        if (it.size > 0) {
                            val dialog = AdDialog(context)
                            dialog.setListener(object : AdDialog.AdClickListener {
                                override fun onAdClick(data: GetTopMarketingConfigsResponse) {
                                    showTopAdvertising(data)
                                }
                            })
                            // Using the dismiss listener means the adjust-detail request starts
                            // only once the ad dialog is closed, so the two dialogs come up one
                            // after the other.
                            dialog.setOnDismissListener { loadAdjustDetail() }
                            dialog.showAds(it)
                        }
                        else loadAdjustDetail()
                    }
                }

                // super.onError runs first so the base error handling still happens. The chain
                // then goes on to loadAdjustDetail so a failed ad request does not block it.
                override fun onError(msg: ErrorMsg) {
                    super.onError(msg)
                    loadAdjustDetail()
                }
            }
        )
    }

    /**
     * 加载资讯
     */
    private fun loadTopAdvertisings() {
        GetTopAdvertisingProtocol().request(
            GetTopAdvertisingRequest(),
            object : ResponseCallback<BaseJsonResponse<ArrayList<GetTopAdvertisingResponse>>>() {
                override fun onSuccess(data: BaseJsonResponse<ArrayList<GetTopAdvertisingResponse>>) {
                    // topAdvertisings is replaced with a fresh list on every success. With a null
                    // result it stays empty and showAdvertising is not called.
                    topAdvertisings = ArrayList()
                    data.result?.let {
                        for (temp in it) {
                            topAdvertisings?.add(temp)
                        }
                        view2.showAdvertising(topAdvertisings)
                    }
                }

            })
    }

    /**
     * 查询电站
     */
    private fun loadStations(forward: Boolean = true) {
        // pageNo is copied into the query on each call because showGroupRequest can swap in a new
        // stationQuery object at any time.
        stationQuery.pageNo = pageNo
        QueryStationsInfoListProtocol().request(stationQuery,
            object : ResponseCallback<BaseJsonResponse<ArrayList<QueryStationsInfoListResponse>>>() {
                override fun onSuccess(data: BaseJsonResponse<ArrayList<QueryStationsInfoListResponse>>) {
                    data.result?.let {
                        stations.addAll(it)
                        // A page with fewer than 20 items is treated as the last one. For example,
                        // 7 results call finishLoad. If the final page holds exactly 20, the next
                        // loadMore gets 0 items, and since 0 < 20 that call ends loading.
                        if (it.size < 20) {
                            view2.finishLoad()
                        }
                    }
                    // Always passes the whole gathered list, not just the new page, even when the
                    // result is null. forward is false only when the call comes from loadMore.
                    view2.showGroupList(forward, stations)
                }

                override fun onError(msg: ErrorMsg) {
                    super.onError(msg)
                    // Rolls back the increment made by loadMore so the next attempt asks for the
                    // same page again. Page 1 is never decremented below 1.
                    if (pageNo > 1) pageNo--
                    view2.showEmptyGroups()
                }

                // Runs after either success or error. Here view2.hideLoading (the view's method,
                // not this presenter's override) closes the indicator opened by
                // view2.showLoading(true) in reloadStations.
                override fun onResponse(protocol: BaseProtocol<*>, response: HttpResponse) {
                    super.onResponse(protocol, response)
                    view2.hideLoading()
                }
            })
    }

    /**
     * 查询充电中的订单数量
     */
    private fun loadChargingCount() {
        // When logged out no request is sent, and chargingIds keeps its last value.
        if (!status.isLoggedIn()) {
            return
        }
        // Skipped when logged out, and in that case chargingIds keeps any earlier value.
        // finishLoadMore reads whatever is stored.
        val request = GetCountOfChargingRequest()
        GetCountOfChargingProtocol().request(request,
            object : ResponseCallback<BaseJsonResponse<GetCountOfChargingResponse>>() {
                override fun shouldShowLoading(): Boolean {
                    return false
                }

                override fun onSuccess(data: BaseJsonResponse<GetCountOfChargingResponse>) {
                    data.result?.let {
                        // Stores the ids for finishLoadMore. The indicator is switched on only
                        // when the count is greater than zero.
                        chargingIds = it.chargingList
                        view2.setLoading(it.count > 0)
                    }
                }

                override fun onError(msg: ErrorMsg) {
                    super.onError(msg)
                    // Clearing the ids on error makes finishLoadMore do nothing until a later call
                    // succeeds.
                    chargingIds = null
                    view2.setLoading(false)
                }
            })
    }

    /**
     * Opens the POI search screen. Nothing is passed back through this method.
     */
    override fun showEmptyView() {
        context.startActivity(PoiSearchPresenter.Launcher.createIntent(context))
    }

    /**
     * 加载悬浮窗口
     */
    private fun loadFloatingWindow() {
        GetFloatingWindowListProtocol().request(
            GetFloatingWindowListRequest(),
            object : ResponseCallback<BaseJsonResponse<ArrayList<GetFloatingWindowListResponse>>>() {
                override fun shouldShowLoading(): Boolean {
                    return false
                }

                override fun onSuccess(data: BaseJsonResponse<ArrayList<GetFloatingWindowListResponse>>) {
                    data.result?.let {
                        if (it.size > 0) {
                            // Only the first entry is kept. It stays stored for showContent even
                            // when its imageUrl is null and no toast is shown.
                            floatingWindow = it[0]
                            floatingWindow?.imageUrl?.let { url -> view2.showToast(url) }
                        }
                    }
                }
            })
    }


    /**
     * Chooses a screen by how many charging ids are stored. Null or 0 does nothing, 1 opens the
     * charging status of that id, and 2 or more opens the order list.
     */
    override fun finishLoadMore() {
        chargingIds?.let {
            if (it.size > 0) {
                if (it.size > 1) {
                    context.startActivity(ChargeOrderListPresenter.newIntent(context))
                } else {
                    context.startActivity(ChargingStatusPresenter.newIntent(context, it[0]))
                }
            }
        }
    }

    /**
     * The same reload as hideLoading, but with sortAsc set to 2.
     */
    override fun finishRefresh() {
        stationQuery.sortAsc = 2
        reloadStations()
    }

    /**
     * Hands the current query, the loaded station services and the radius to the view. The
     * services list starts with the "全部" entry added in onViewCreated.
     */
    override fun showNetworkError() {
        view2.showStationGroup(stationQuery, stationServices, stationQuery.radius)
    }

    /**
     * Turns the parkType filter on ("1,3") or off (empty), then reloads from page one.
     */
    override fun setRefreshEnabled(enabled: Boolean) {
        stationQuery.parkType = if (enabled) "1,3" else ""
        reloadStations()
    }


    /**
     * 加载待退款订单
     */
    private fun loadNoRefundOrder() {
        val request = BaseJsonRequest()
        GetDataOfNoRefundOrderProtocol().request(request,
            object : ResponseCallback<BaseJsonResponse<GetDataOfNoRefundOrderResponse>>() {
                override fun shouldShowLoading(): Boolean {
                    return false
                }

                override fun onSuccess(data: BaseJsonResponse<GetDataOfNoRefundOrderResponse>) {
                    data.result?.let {
                        // The subtitle is shown only when count > 0. It includes both the order
                        // count and the total amount, as the response reports them.
                        if (it.count > 0) view2.showSubtitle("您有 ${it.count} 笔待退款订单，共 ${it.noRefundAmount} 元，正在处理退款")
                    }
                }
            })
    }

    /**
     * 加载近一个月的充电订单
     */
    private fun loadChargeOrders() {
        val request = GetChargeOrdersRequest()
        // The range runs from DateUtils.lastMonth() to today's date formatted as yyyy-MM-dd.
        request.startDate = DateUtils.lastMonth()
        request.endDate = DateUtils.formatCalendarLocale(DateUtils.newCalendar(), "yyyy-MM-dd")
        request.status = "2"

        GetChargeOrdersProtocol().request(request,
            object : ResponseCallback<BaseJsonResponse<GetChargeOrdersV2Response>>() {
                override fun shouldShowLoading(): Boolean {
                    return false
                }

                override fun onSuccess(data: BaseJsonResponse<GetChargeOrdersV2Response>) {
                    data.result?.let {
                        it.list?.let { list ->
                            chargeOrders = list
                            // chargeOrders is set only when the list is non-null. Once set,
                            // showLoading can open the order list, even for an empty list. The
                            // list size goes to setTabIndex.
                            view2.setTabIndex(list.size)
                        }
                    }
                }
            })
    }

    /**
     * 加载调整详情
     */
    private fun loadAdjustDetail() {
        GetItemOfAdjustDetailProtocol().request(GetItemOfAdjustDetailRequest(),
            object : ResponseCallback<BaseJsonResponse<GetItemOfAdjustDetailResponse>>() {
                override fun shouldShowLoading(): Boolean {
                    return false
                }

                override fun onSuccess(data: BaseJsonResponse<GetItemOfAdjustDetailResponse>) {
                    data.result?.let {
                        // A dialog is built only when lastPickUpTimes > 0. The callback captures
                        // detailId for submitAdjustDetail.
                        if (it.lastPickUpTimes > 0) {
                            val callback = object : PointsCollectionDialog.PointsCollectCallback {
                                override fun onReceive() {
                                    submitAdjustDetail(it.detailId)
                                }
                            }
                            // Kept in a field so that a successful submitAdjustDetail can dismiss
                            // it later.
                            adjustDialog = PointsCollectionDialog(context, callback)
                            adjustDialog?.bindData(it)
                        }
                    }
                }

            })
    }

    /**
     * Turns the stationLabelFlag filter on ("1") or off (empty), then reloads from page one.
     */
    override fun setLoadMoreEnabled(enabled: Boolean) {
        stationQuery.stationLabelFlag = if (enabled) "1" else ""
        reloadStations()
    }

    /**
     * 加载资讯信息，用于跑马灯
     */
    private fun loadMarquee() {
        val request = GetTopAdvertisingRequest()
        request.positionValue = "2"
        GetTopAdvertisingProtocol().request(
            request,
            object : ResponseCallback<BaseJsonResponse<ArrayList<GetTopAdvertisingResponse>>>() {
                override fun onSuccess(data: BaseJsonResponse<ArrayList<GetTopAdvertisingResponse>>) {
                    data.result?.let {
                        if (it.size > 0) {
                            val stringBuilder = StringBuilder()
                            // Joins the contents with 25 spaces between items and 25 after the
                            // last one. For example, ["A","B"] becomes A + 25 spaces + B + 25
                            // spaces, so the gap after the last item matches the gaps between
                            // items.
                            it.forEachIndexed { index, temp ->
                                stringBuilder.append(temp.content)
                                if (index < it.size - 1) stringBuilder.append(" ".repeat(25))
                            }
                            stringBuilder.append(" ".repeat(25))
                            view2.showTitle(stringBuilder.toString())
                        }
                    }
                }
            })
    }

    /**
     * 加载充电站服务
     */
    private fun loadStationServices() {
        // Results are appended after the "全部" entry added in onViewCreated, which therefore stays
        // first.
        QueryStationServiceProtocol().request(object :
            ResponseCallback<BaseJsonResponse<ArrayList<QueryStationServiceResponse>>>() {
            override fun shouldShowLoading(): Boolean {
                return false
            }

            override fun onSuccess(data: BaseJsonResponse<ArrayList<QueryStationServiceResponse>>) {
                data.result?.let {
                    // addAll appends, so every successful call adds its services to the list
                    // again.
                    stationServices.addAll(it)
                }
            }
        })
    }

    /**
     * Assumes context is an Activity, because the cast throws otherwise. The popup opens 10 px
     * below tv. A picked distance updates radius and the hint, then reloads from page one.
     */
    override fun bindTitleView(tv: TextView) {
        DistancePopupWindow(
            context as Activity,
            stationQuery.radius,
            object : DistancePopupWindow.DistanceSelectListener {
                override fun onDistanceSelected(distance: Int) {
                    stationQuery.radius = distance
                    view2.showHint("附近${distance}km")
                    reloadStations()
                }
            }
        ).showAsDropDown(tv, 0, 10)
    }

    /**
     * 加载置顶电站列表
     */
    private fun loadTopStations() {
        // topFlag is set to 1 before every request. The query has its own coordinates, which
        // onViewCreated and onMessage keep in step with stationQuery.
        topStationQuery.topFlag = 1
        QueryStationsInfoListProtocol().request(topStationQuery,
            object : ResponseCallback<BaseJsonResponse<ArrayList<QueryStationsInfoListResponse>>>() {
                override fun onSuccess(data: BaseJsonResponse<ArrayList<QueryStationsInfoListResponse>>) {
                    // The list is replaced only when the result is non-null. Otherwise the view
                    // gets the previous topStations again.
                    data.result?.let { topStations = it }
                    view2.showStationsList(topStations)
                }
            })
    }


    /**
     * Unlike reloadStations, this does not call view2.showLoading. It also reloads pinned
     * stations, ads and the marquee. The stations list is cleared and pageNo reset before
     * loadStations so page one starts empty.
     */
    override fun refresh() {
        stations.clear()
        pageNo = 1

        loadStations()
        loadTopStations()
        loadTopAdvertisings()
        loadMarquee()
    }

    /**
     * 加载广告图片
     */
    private fun loadTopAdvertisingImage() {
        // Only the imageUrl of the first item is passed to showAlert. An empty list shows nothing.
        val request = GetTopAdvertisingRequest()
        request.positionValue = "3"
        GetTopAdvertisingProtocol().request(request,
            object : ResponseCallback<BaseJsonResponse<ArrayList<GetTopAdvertisingResponse>>>() {
                override fun shouldShowLoading(): Boolean {
                    return false
                }

                override fun onSuccess(data: BaseJsonResponse<ArrayList<GetTopAdvertisingResponse>>) {
                    data.result?.let {
                        if (it.size > 0) {
                            view2.showAlert(it[0].imageUrl)
                        }
                    }
                }
            })
    }


    /**
     * Returns without jumping when jumpFlag is 0. Otherwise JumpRouter gets the type, the link and
     * the app id.
     */
    override fun showTopAdvertising(data: GetTopAdvertisingResponse) {
        if (data.jumpFlag == 0) return
        JumpRouter.jump(context, data.jumpType, data.linkUrl, data.jumpAppId)
    }

    override fun onViewCreated(state: Bundle?, view: View?) {
        super.onViewCreated(state, view)

        // The location is read once here. Both queries need it before any station request, and
        // positionInfo is lateinit, so reading it earlier would throw.
        positionInfo = LocationManager.INSTANCE.locationInfo
        stationQuery.stationLat = positionInfo.latitude
        stationQuery.stationLng = positionInfo.longitude
        topStationQuery.stationLat = positionInfo.latitude
        topStationQuery.stationLng = positionInfo.longitude

        // 加载电站服务
        stationServices.add(QueryStationServiceResponse("", "全部", true))
        // The "全部" entry is added before this request so it stays at index 0 whatever the response
        // contains.
        loadStationServices()
        showMarketingDialog()
        loadNoRefundOrder()
        loadTopAdvertisingImage()
        loadFloatingWindow()
    }


    /**
     * 提交领取
     */
    private fun submitAdjustDetail(detailId: String) {
        // On success a centred toast is shown and the stored points dialog is dismissed. Nothing
        // is overridden for errors.
        val request = DoAdjustDetailRequest()
        request.detailId = detailId
        DoAdjustDetailProtocol().request(
            request,
            object : RequestCallback<BaseJsonResponse<*>>() {
                override fun onSuccess(data: BaseJsonResponse<*>) {
                    ToastUtils.toastInCenter("领取成功")
                    adjustDialog?.dismiss()
                }

            })
    }

    /**
     * Increments pageNo before the request. If the request fails, loadStations' onError decrements
     * it again.
     */
    override fun loadMore() {
        pageNo++
        loadStations(false)
    }

    /**
     * Shared by every filter and sort change. It shows the loading indicator, drops the gathered
     * pages and starts again at page 1.
     */
    private fun reloadStations() {
        view2.showLoading(true)
        stations.clear()
        pageNo = 1
        loadStations()
    }

    /**
     * n must be a valid index into topStations, or the lookup throws. This callback starts
     * navigation, while selectTab opens the detail screen.
     */
    override fun setStationCount(n: Int) {
        navigateToStation(topStations[n])
    }

    /**
     * The charging count and the past month's orders are requested again every time onResume runs.
     */
    override fun onResume() {
        super.onResume()

        // The charging count and the past month's orders are fetched again every time onResume runs.
        loadChargingCount()
        loadChargeOrders()
    }

    /**
     * 导航去电站
     */
    private fun navigateToStation(response: QueryStationsInfoListResponse){
        // The Poi uses the station name, the station's coordinates converted to Double, and an
        // empty id.
        val poi = Poi(
            response.stationName,
            LatLng(response.stationLat.toDouble(), response.stationLng.toDouble()),
            ""
        )
        // Start and waypoints are null and the station is the end point, in driving mode on the
        // navigation page type.
        val params = AmapNaviParams(null, null, poi, AmapNaviType.DRIVER, AmapPageType.NAVI)
        AmapNaviPage.getInstance().showRouteActivity(context, params, null)
    }

    /**
     * Replaces the whole query object, so parkType, stationLabelFlag, sortAsc and coordinates now
     * come from the request passed in. The hint is updated from its radius before reloading.
     */
    override fun showGroupRequest(request: QueryStationsInfoGroupRequest) {
        stationQuery = request
        view2.showHint("附近${stationQuery.radius}km")
        reloadStations()
    }

    /**
     * Delivered on the main thread. Events with a null positionInfo are ignored. positionInfo
     * itself is left unchanged, and only the two queries take the new coordinates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChooseAddressEvent) {
        event.positionInfo?.let {
            stationQuery.stationLat = it.latitude
            stationQuery.stationLng = it.longitude
            topStationQuery.stationLat = it.latitude
            topStationQuery.stationLng = it.longitude
            view2.showMessage(it.addressName)
            view2.refresh()
        }
    }

    /**
     * Does nothing before loadFloatingWindow has stored an entry, or when jumpFlag is 0.
     */
    override fun showContent() {
        floatingWindow?.let {
            if (it.jumpFlag == 0) return
            // Types 0 and 3 both launch a mini program, with 3 also passing jumpAppId. Type 1
            // opens a web page and type 2 starts an activity by name. Any other value does
            // nothing.
            when (it.jumpType) {
                0 -> JumpRouter.launchMiniProgram(it.linkUrl)
                1 -> JumpRouter.openWebPage(context, it.linkUrl)
                2 -> JumpRouter.startActivityByName(context, it.linkUrl)
                3 -> JumpRouter.launchMiniProgram(it.linkUrl, it.jumpAppId)
            }
        }
    }


    /**
     * n must be a valid index into topStations. This opens the detail screen for the pinned
     * station at that position.
     */
    override fun selectTab(n: Int) {
        val response = topStations[n]
        context.startActivity(
            ChargeStationDetailPresenter.createIntent(
                context, response.stationId, response.distance
            )
        )
    }

    /**
     * Starts driving navigation to the given station instead of showing its detail.
     */
    override fun appendStationList(info: QueryStationsInfoListResponse) {
        navigateToStation(info)
    }

    /**
     * Opens the order list with true once loadChargeOrders has stored a list. Before that first
     * response it does nothing.
     */
    override fun showLoading() {
        chargeOrders?.let {
            context.startActivity(ChargeOrderListPresenter.newIntent(context, true))
        }
    }
}
