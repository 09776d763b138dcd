/*
 * Drives an internal order list that shows one of seven order kinds, chosen by orderType 0 to 6,
 * and reloads it whenever a filter changes. The picker handlers (month, business type, dispatch
 * status, time type) and the today flag each store a filter field and then call hideLoading, which
 * empties orderList, resets pageNumber to 1, bumps listGeneration and calls requestOrders.
 * dismissDialog instead fetches the next page into the same list. requestOrders builds the request
 * for the current orderType and hands it a per-type callback that appends the returned rows to
 * orderList and pushes the whole list to view2. Each callback snapshots listGeneration when
 * created, so replies from before the latest reset are dropped, and item clicks index into
 * orderList to open a detail screen.
 */
package app.internal.orderlist

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.api.call.GetDriverOrderCurrentCall
import app.api.call.GetDriverOrderHistoryCall
import app.api.call.GetProgAuditOrderHistoryCall
import app.api.call.GetProgDispatchOrderHistoryCall
import app.api.call.GetProgNeedAuditOrderCall
import app.api.call.GetProgUserDispatchOrdersCall
import app.api.call.GetUnfinishOrdersCall
import app.common.ui.PickerHelper
import app.home.presenter.OrderMapPresenter
import app.home.presenter.TaxiOrderPresenter
import app.link.DateUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.contract.PageView
import app.mvp.presenter.BasePresenter
import app.mvp.presenter.LoadingPresenter
import com.briroria.draritra.android.ry_common.picker_view.TimePickerView
import app.ui.internal.view.InternalListActionView
import app.ui.internal.view.InternalOrderListView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetDriverOrderCurrentRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetDriverOrderHistoryRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetProgAuditOrderHistoryRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetProgDispatchOrderHistoryRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetProgNeedAuditOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetProgUserDispatchOrdersRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetUnFinishOrdersRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetDriverOrderCurrentResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetDriverOrderHistoryResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetProgAuditOrderHistoryResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetProgDispatchOrderHistoryResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetProgNeedAuditOrderResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetUnFinishOrdersResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.InternalOrderListInfo
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.UpdateCornerNumberEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment.InternalOrderListFragment
import com.draritra.taxi.ry_trip_customer.show.impl.order.fragment.bean.OrderBusinessType
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import org.greenrobot.eventbus.EventBus
import java.util.Date

/**
 * The view calls into it through the InternalListActionView overrides below; each one either opens
 * a picker, changes paging or a filter field and then reloads, or opens an order, whatever its
 * name suggests.
 */
class InternalOrderListPresenter(control: ActivityContext, view: WaitDialogView<*>) : BasePresenter<InternalOrderListView>(control, view), InternalListActionView {

    // 查询日期选择弹窗
    private var datePicker : TimePickerView? = null
    /**
     * Set to now in onViewCreated and replaced by each picked date. Only the type 1 request reads
     * it, to fill beginTime and endTime, the latter through DateUtils.formatMonthEndDefault.
     */
    private var mSelectedDate: Date? = null
    // 查询的月
    private var selectedMonth = ""
    // 当前是否查询今日
    private var todayData = 0
    // 订单类型
    private var orderType : Int = 0
    /**
     * Accumulates rows across pages for the current list and is emptied only by hideLoading.
     * onItemClick resolves a tapped position against it, so its order has to match what showOrders
     * was given.
     */
    private var orderList= arrayListOf<InternalOrderListInfo>()
    // 是否因为tab切换刷新数据
    private var refreshPending = false

    // 乘车时间类型
    private var timeType : Int = 1
    // 调度状态
    private var dispatchType : Int = -1
    // 业务类型
    private var serviceType: OrderBusinessType? = null
    /**
     * Options for the business type picker, in display order. The picked index selects the entry
     * copied into serviceType, so the picker labels and this list stay aligned only while both are
     * built from it.
     */
    private var businessTypes = arrayListOf<OrderBusinessType>()
    // 页数
    private var pageNumber = 1
    /**
     * Incremented by every hideLoading reset. Each callback copies it when constructed and
     * discards its reply if it has changed since; e.g. a page 2 request sent at generation 3 is
     * ignored if the user picks a new month first and the count becomes 4. Paging through
     * dismissDialog leaves it unchanged, so next-page replies still land.
     */
    private var listGeneration = 0

    /**
     * Four fixed entries created once per presenter; loadFirstPage lists them through
     * getBusinessName in this order.
     */
    init {
        businessTypes.add(OrderBusinessType(-1, -1))
        businessTypes.add(OrderBusinessType(-1, 1))
        businessTypes.add(OrderBusinessType(2, 0))
        businessTypes.add(OrderBusinessType(1, 0))
    }

    override fun onViewCreated(bundle: Bundle?, view: View?) {
        super.onViewCreated(bundle, view)
        // Gives the month-based requests (types 1, 3 and 5) a current-month default before the
        // user picks anything.
        mSelectedDate = Date(System.currentTimeMillis())
        // Same "yyyy年MM月" pattern as onDateSelected; type 3 later rewrites this string and type 5
        // sends it as is.
        selectedMonth = DateUtils.formatDate(Date(System.currentTimeMillis()), "yyyy年MM月")
        view2.showSearchResult(selectedMonth)
    }

    /**
     * Opens the year/month picker, building it on the first call and reusing the same instance on
     * later calls.
     */
    override fun refreshData() {
        // Lower bound of the picker, ten years before now; the null upper bound is passed straight
        // to setRangDate.
        val fifYearsAgo =
            DateUtils.subtractYears(DateUtils.newCalendar(), 10)
        if (null == datePicker) {
            datePicker = TimePickerView
                .Builder(context
                ) { date: Date, view: View ->
                    onDateSelected(date, view)
                }
                .setSubmitColor(ContextCompat.getColor(context,R.color.ry_primary_color)) // 确定按钮颜色
                .setCancelColor(ContextCompat.getColor(context, R.color.ry_primary_color)) // 取消按钮颜色
                .setDividerColor(ContextCompat.getColor(context,R.color.ry_color_666666_ff)) // 分割线颜色
                .setTextColorCenter(ContextCompat.getColor(context,R.color.ry_color_333333_ff)) // 滚轮文字颜色
                .setType(TimePickerView.Type.YEAR_MONTH)
                .setRangDate(fifYearsAgo, null)
                .setTitleText(getString(R.string.ry_internal_tv_select_usr_time_hint))
                .setCyclic(false)
                .build()
            // The initial wheel position is set to now only when the picker is first built.
            datePicker?.setDate(DateUtils.newCalendar())
        }
        datePicker?.show()
    }

    /**
     * Picker callback: stores both the Date (read by type 1) and the formatted month (read by
     * types 3 and 5), shows the month, then reloads from page 1 through hideLoading.
     */
    private fun onDateSelected(date: Date, view: View) {
        mSelectedDate = date
        selectedMonth = DateUtils.formatDate(date, "yyyy年MM月")
        view2.showSearchResult(selectedMonth)
        hideLoading()
    }


    /**
     * Loads the next page: pageNumber goes up by one and the reply is appended to orderList, while
     * listGeneration stays the same so the reply is accepted. Types 2, 4 and 6 send no page
     * number.
     */
    override fun dismissDialog() {

        pageNumber += 1
        requestOrders()
    }

    /**
     * Resets and reloads: empties the list, returns to page 1 and bumps listGeneration before
     * requesting, so callbacks still in flight for the old list drop their replies. Every filter
     * change ends here.
     */
    override fun hideLoading() {
        orderList.clear()
        pageNumber = 1
        listGeneration++
        requestOrders()
    }

    /**
     * Maps the list type to the jump type passed to TaxiOrderPresenter: types 0 and 1 give 1,
     * types 2 and 3 give 2, and any other type keeps -1 or takes the map branch below.
     */
    override fun onItemClick(positions: Int) {
        var jumpType = -1
        when (orderType) {
            0 -> {
                jumpType = 1
            }
            1 -> {
                jumpType = 1
            }
            2 -> {
                jumpType = 2
            }
            3 -> {
                jumpType = 2
            }
            6 -> {
                jumpType = 3
            }
        }
        // A position outside orderList returns without opening anything.
        val order = orderList.getOrNull(positions) ?: return
        // Types 4, 5 and 6 open the map screen with only the order number, so jumpType plays no
        // part for them.
        if(orderType == 4 || orderType == 5 || orderType == 6){
            context.startActivity(OrderMapPresenter.createIntent(context, order.orderNo))
        }else{
            context.startActivity(TaxiOrderPresenter.createIntent(context, order.orderNo, jumpType))
        }

    }

    /**
     * Reloads from page 1 on every resume, except once right after selectItem, which has already
     * reloaded for the new tab. The flag is cleared afterwards, so only that one resume is skipped.
     */
    override fun onResume() {
        super.onResume()
        if(!refreshPending){
            hideLoading()
        }
        refreshPending = false
    }

    /**
     * The view is told before orderType changes; refreshPending keeps the following onResume from
     * loading a second time.
     */
    override fun selectItem(orderType: Int) {
        view2.removeItem(orderType)
        this.orderType = orderType
        refreshPending = true
        hideLoading()
    }

    /**
     * Sets todayData to 1 or 0; only the type 3 request sends it. Then reloads from page 1.
     */
    override fun setRefreshing(refresh: Boolean) {
        todayData = if(refresh){
            1
        }else{
            0
        }
        hideLoading()
    }


    /**
     * Opens the business type picker. Picking index i sets serviceType to businessTypes[i],
     * reloads, and shows that entry's name through showEndTime; only the type 1 request reads
     * serviceType.
     */
    override fun loadFirstPage() {
        val orderStatusList = arrayListOf<String>()
        businessTypes.forEach {
            orderStatusList.add(it.getBusinessName())
        }
        PickerHelper.createOptionsPicker(context,"请选择业务类型",object : PickerHelper.OptionClickCallback{
            override fun onItemClick(position: Int) {
                serviceType = businessTypes[position]
                hideLoading()
                view2.showEndTime(orderStatusList[position])
            }
        }).apply {
            this.setPicker(orderStatusList)
            this.show()
        }
    }

    /**
     * 显示调度状态选择弹窗
     */
    override fun showNoData() {

        val orderStatusList = arrayListOf("全部状态","待取车","待还车","服务完成")
        PickerHelper.createOptionsPicker(context,"请选择订单状态", object : PickerHelper.OptionClickCallback{
            override fun onItemClick(position: Int) {
                // Index 0 is the all-states option and maps to -1; indexes 1 to 3 are sent as is,
                // e.g. the third label gives 2. Only the type 3 request sends dispatchType.
                dispatchType = if(position == 0){
                    -1
                }else{
                    position
                }
                hideLoading()
                view2.showFilter(orderStatusList[position])
            }
        }).apply {
            this.setPicker(orderStatusList)
            this.show()
        }
    }



    /**
     * 选择时间类型（下单时间/用车时间）
     */
    override fun showLoadingMore() {
        val timeTypeList = arrayListOf("下单时间","用车时间")
        PickerHelper.createOptionsPicker(context,"请选择时间类型", object : PickerHelper.OptionClickCallback{
            override fun onItemClick(position: Int) {
                // Index 0 or 1 becomes timeType 1 or 2, matching the field's default of 1; only
                // type 3 sends it.
                timeType = position + 1
                hideLoading()
                view2.showStartTime(timeTypeList[position])
            }
        }).apply {
            this.setPicker(timeTypeList)
            this.show()
        }

    }


    /**
     * Builds and sends the request for the current orderType, reading the filter and paging fields
     * at call time. An orderType outside 0 to 6 sends nothing, so after a reset the list stays
     * empty.
     */
    private fun requestOrders(){
        when(orderType){
            0 -> {
               val request = GetProgNeedAuditOrderRequest()
                request.pageNumber = pageNumber
                GetProgNeedAuditOrderCall().let {
                    it.request(request,NeedAuditCallback())
                }
            }
            1 -> {
                val request = GetProgAuditOrderHistoryRequest()
                request.pageNumber = pageNumber
                // Without a date no time bounds are sent; once onViewCreated has run,
                // mSelectedDate is never null again.
                if(null != mSelectedDate){
                    request.beginTime = DateUtils.formatDefault(mSelectedDate)
                    request.endTime = (DateUtils.formatMonthEndDefault(mSelectedDate))
                }
                // serviceType stays null until a business type is picked, so no service filter is
                // sent before that.
                if(null != serviceType){
                    request.serviceTypeModel = serviceType!!.serviceTypeId
                    request.isCorpOrder = serviceType!!.isCorpOrder
                }
                GetProgAuditOrderHistoryCall().let {
                    it.request(request,AuditHistoryCallback())
                }
            }
            2 -> {
                val request = GetProgUserDispatchOrdersRequest()
                // Platform and organization IDs are set only when status.isLoggedIn() is true and each info
                // object is present.
                if(status.isLoggedIn()){
                    status.getUserResponse().platformInfo?.let { request.platformID = it.platformID }
                    status.getUserResponse().organizationInfo?.let { request.organizationID = it.organizationID }
                }
                GetProgUserDispatchOrdersCall().let {
                    it.request(request,UserDispatchCallback())
                }
            }
            3 -> {
                val request = GetProgDispatchOrderHistoryRequest()
                if(status.isLoggedIn()){
                    status.getUserResponse().platformInfo?.let { request.platformID = it.platformID }
                    status.getUserResponse().organizationInfo?.let { request.organizationID = it.organizationID }
                }
                request.pageNumber = pageNumber
                // Turns the display month into "yyyy-MM" form by replacing 年 with a hyphen and
                // dropping 月.
                request.queryDate = selectedMonth.replace("年","-").replace("月","")
                request.timeType = timeType
                request.dispatchType = dispatchType
                request.todayData = todayData
                GetProgDispatchOrderHistoryCall().let {
                    it.request(request,DispatchHistoryCallback())
                }
            }
            4-> {
                val request = GetUnFinishOrdersRequest()
                GetUnfinishOrdersCall().let {
                    it.request(request,UnfinishedOrdersCallback())
                }
            }
            5-> {
                val request = GetDriverOrderHistoryRequest()
                request.pageNumber = pageNumber
                if(status.isLoggedIn()){
                    status.getUserResponse().platformInfo?.let { request.platformID = it.platformID }
                }
                // Sent in the display form, unlike the type 3 query date.
                request.queryDate = selectedMonth
                GetDriverOrderHistoryCall().let {
                    it.request(request,DriverHistoryCallback())
                }
            }
            6-> {
                // This request carries no paging or filter fields.
                GetDriverOrderCurrentCall().let {
                    it.request(GetDriverOrderCurrentRequest(),DriverCurrentCallback())
                }
            }
        }
    }

    /**
     * Type 0 callback. Posts UpdateCornerNumberEvent with totalSize from the response, then
     * appends the page. A page of fewer than 20 rows, including an empty one, triggers clearList.
     * A null data list skips both showOrders and clearList.
     */
    private inner class NeedAuditCallback :LoadingPresenter<PageView>.RequestCallback<BaseJsonResponseCmd<GetProgNeedAuditOrderResponse>>(){
        /**
         * Copied when requestOrders constructs this callback, which for a reset is after
         * hideLoading has already bumped the counter.
         */
        private val requestGeneration = listGeneration
        override fun onSuccess(baseJsonResponseCmd: BaseJsonResponseCmd<GetProgNeedAuditOrderResponse>) {
            if (requestGeneration != listGeneration) return
            baseJsonResponseCmd.data?.let {
                EventBus.getDefault().post(UpdateCornerNumberEvent(it.totalSize, orderType))
            }
            baseJsonResponseCmd.data?.data?.let {
                orderList.addAll(it)
                view2.showOrders(orderList)
                if(it.isEmpty() || it.size < 20){
                    view2.clearList()
                }
            }
        }
    }

    /**
     * Type 1 callback: the same paging rule as NeedAuditCallback, but it posts no corner count.
     */
    private inner class AuditHistoryCallback :LoadingPresenter<PageView>.RequestCallback<BaseJsonResponseCmd<GetProgAuditOrderHistoryResponse>>(){
        private val requestGeneration = listGeneration
        override fun onSuccess(baseJsonResponseCmd: BaseJsonResponseCmd<GetProgAuditOrderHistoryResponse>) {
            if (requestGeneration != listGeneration) return
            baseJsonResponseCmd.data?.data?.let {
                orderList.addAll(it)
                view2.showOrders(orderList)
                if(it.isEmpty() || it.size < 20){
                    view2.clearList()
                }
            }
        }
    }

    /**
     * Type 2 callback: the reply is a bare list whose size is posted as the corner count. The view
     * is updated and clearList called on every accepted reply, matching a request that sends no
     * page number.
     */
    private inner class UserDispatchCallback :LoadingPresenter<PageView>.RequestCallback<BaseJsonResponseCmd<ArrayList<InternalOrderListInfo>>>(){
        private val requestGeneration = listGeneration
        override fun onSuccess(baseJsonResponseCmd: BaseJsonResponseCmd<ArrayList<InternalOrderListInfo>>) {
            if (requestGeneration != listGeneration) return
            baseJsonResponseCmd.data?.let {
                EventBus.getDefault().post(UpdateCornerNumberEvent(it.size, orderType))
                orderList.addAll(it)
            }
            view2.showOrders(orderList)
            view2.clearList()
        }
    }

    /**
     * Type 3 callback: rows are appended if present and the view refreshed either way. clearList
     * runs only when NullPointUtils reports the page as not empty and it holds fewer than 20 rows.
     */
    private inner class DispatchHistoryCallback :LoadingPresenter<PageView>.RequestCallback<BaseJsonResponseCmd<GetProgDispatchOrderHistoryResponse>>(){
        private val requestGeneration = listGeneration
        override fun onSuccess(baseJsonResponseCmd: BaseJsonResponseCmd<GetProgDispatchOrderHistoryResponse>) {
            if (requestGeneration != listGeneration) return
            baseJsonResponseCmd.data?.data?.let {
                orderList.addAll(it)
            }
            view2.showOrders(orderList)
            if(!NullPointUtils.isEmpty(baseJsonResponseCmd.data?.data) && baseJsonResponseCmd.data?.data?.size!! < 20){
                view2.clearList()
            }
        }
    }

    /**
     * Type 4 callback: posts the row count as the corner number, then refreshes and calls
     * clearList on every accepted reply.
     */
    private inner class UnfinishedOrdersCallback :LoadingPresenter<PageView>.RequestCallback<BaseJsonResponseCmd<GetUnFinishOrdersResponse>>(){
        private val requestGeneration = listGeneration
        override fun onSuccess(baseJsonResponseCmd: BaseJsonResponseCmd<GetUnFinishOrdersResponse>) {
            if (requestGeneration != listGeneration) return
            baseJsonResponseCmd.data?.data?.let {
                EventBus.getDefault().post(UpdateCornerNumberEvent(it.size, orderType))
                orderList.addAll(it)
            }
            view2.showOrders(orderList)
            view2.clearList()
        }
    }

    /**
     * Type 5 callback, with the same end-of-list rule as DispatchHistoryCallback.
     */
    private inner class DriverHistoryCallback :LoadingPresenter<PageView>.RequestCallback<BaseJsonResponseCmd<GetDriverOrderHistoryResponse>>(){
        private val requestGeneration = listGeneration
        override fun onSuccess(baseJsonResponseCmd: BaseJsonResponseCmd<GetDriverOrderHistoryResponse>) {
            if (requestGeneration != listGeneration) return
            baseJsonResponseCmd.data?.data?.let {
                orderList.addAll(it)
            }
            view2.showOrders(orderList)
            if(!NullPointUtils.isEmpty(baseJsonResponseCmd.data?.data) && baseJsonResponseCmd.data?.data?.size!! < 20){
                view2.clearList()
            }
        }
    }

    /**
     * Type 6 callback, handled like UnfinishedOrdersCallback: the corner count is the row count
     * and clearList always follows.
     */
    private inner class DriverCurrentCallback :LoadingPresenter<PageView>.RequestCallback<BaseJsonResponseCmd<GetDriverOrderCurrentResponse>>(){
        private val requestGeneration = listGeneration
        override fun onSuccess(baseJsonResponseCmd: BaseJsonResponseCmd<GetDriverOrderCurrentResponse>) {
            if (requestGeneration != listGeneration) return
            baseJsonResponseCmd.data?.data?.let {
                EventBus.getDefault().post(UpdateCornerNumberEvent(it.size, orderType))
                orderList.addAll(it)
            }
            view2.showOrders(orderList)
            view2.clearList()
        }
    }

    companion object{
        /**
         * Builds the fragment for one list type, passing the type only through its arguments under
         * "KEY_ORDER_TYPE".
         */
        fun createFragment(type : Int) : InternalOrderListFragment{
            val fragment = InternalOrderListFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_ORDER_TYPE", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
