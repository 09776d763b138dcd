/*
 * Backs a charter order confirmation screen and keeps one shared charterRequest up to date as the
 * user picks a package, dates, a passenger count and coupons. onViewCreated reads the chosen taxi
 * type from the intent and hands charterRequest to the taxi and create presenters. It then fills
 * the passenger counts, adds the default package, and starts the details request and the fare
 * estimate. The estimate reply picks the path: accountStatus 0 loads coupons and checks
 * deductions, and any other value shows the estimate as is. Package and date changes rebuild
 * serviceDayList and estimate again, and showPackageInfo validates the form before it applies or
 * creates the order.
 */
package app.charter.content.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info.TaxiTypeModel
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.DetailsByIdRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.EstimateSumAmountRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.ServiceDayList
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterUserCreateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.DetailsByIdResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.EstimateSumAmountResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.info.CharterPackageInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.info.PackageDate
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request.CheckOrGetDeductDataRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request.GetListOfCouponDetailInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CheckOrGetDeductDataResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.GetListOfCouponDetailInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.CharterUserCreateProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.DetailsByIdProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.EstimateSumAmountProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.coupon.CheckOrGetDeductDataProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.coupon.GetListOfCouponDetailInfoProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.charter.CharterOrderConfirmActivity
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R

import app.charter.info.view.CharterCreateView
import app.charter.info.view.CharterPackageDetailView
import app.charter.info.view.CharterPackageView
import app.charter.info.view.CharterTaxiView
import app.link.DateUtils
import app.link.DisplayUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.ui.dialog.CostDetailsDialog

import kotlin.math.roundToInt

/**
 * 包车确认界面支持
 */
class CharterConfirmPresenter(control: ActivityContext, view: WaitDialogView<*>)
    : ContentPresenter<CharterPackageDetailView>(control, view), CharterPackageView {

    /**
     * Builds the intent for CharterOrderConfirmActivity. The extra key must match the one
     * onViewCreated reads, and that read casts the extra to a non-null TaxiTypeModel.
     */
    companion object Launcher {
        fun createIntent(context: Context, model: TaxiTypeModel?): Intent {
            return Intent(context, CharterOrderConfirmActivity::class.java).apply {
                putExtra("KEY_TAXI_TYPE_MODEL", model)
            }
        }
    }

    /**
     * Set once in onViewCreated. Its id selects the package details, and it is passed to the view
     * with charterRequest.
     */
    var taxiTypeModel: TaxiTypeModel? = null //选中的包车类型
    /**
     * Holds the first entry of the last deduction reply, and the cost details dialog uses it.
     */
    var deductResponse: CheckOrGetDeductDataResponse? = null //优惠明细
    /**
     * Null until onPackageSelected runs. Packages are matched by packageName, and only a package
     * with dates needs service days.
     */
    var selectedPackage: CharterPackageInfo? = null //选中的套餐

    /**
     * Overwritten by every estimate reply. loadCoupons compares it with coupon thresholds, and
     * checkCouponDeduction sends it as the amount.
     */
    var estimatedAmount: Double = 0.0 //估算金额
    var estimateResponse: EstimateSumAmountResponse? = null

    /**
     * Holds the strings "1" to "30", so list position p stands for p+1 passengers.
     */
    var passengerNumbers: ArrayList<String> = ArrayList() //可选的乘车人数
    var detailsResponse: DetailsByIdResponse = DetailsByIdResponse() //详情
    var coupons: ArrayList<CouponInfo> = ArrayList() //优惠券
    var packages: ArrayList<CharterPackageInfo> = ArrayList() //套餐列表


    /**
     * 切换乘车人数
     */
    override fun onPassengerCountSelected(position: Int) {
        // Reads the count back from the list, so position 0 gives "1" and then 1.
        charterRequest.passengerCount = passengerNumbers[position].toInt()
    }

    /**
     * 展示可选人数列表
     */
    override fun onShowPassengerCounts() {
        // Reuses the tag display to offer the passenger counts.
        view.showPackageTags(passengerNumbers)
    }

    /**
     * 展示套餐使用日期
     */
    override fun onSelectPackageDates() {
        //未选择套餐
        if (selectedPackage == null) {
            // The default package is never auto-selected, so the user must pick one first.
            ToastUtils.toast("请选择超时套餐")
            return
        }
        //展示日期
        selectedPackage?.let {
            // Only the timeout package gets dates; the default package's list stays empty, so
            // picking it shows the same prompt.
            if (it.packageDate.isNotEmpty()) {
                view.showPackageItem(it)
            } else {
                ToastUtils.toast("请选择超时套餐")
            }
        }
    }

    /**
     * 获取套餐详情
     */
    private fun requestDetailsById(id: Int?) {
        // Copies pickup, destination, days and departure time from charterRequest, so it must run
        // after that request is filled.
        DetailsByIdRequest().apply {
            accountStatus = charterRequest.accountStatus
            onAddrLat = charterRequest.onAddrLat
            onAddrLng = charterRequest.onAddrLng
            days = charterRequest.useDays
            this.id = id //类型id
            offAddressList = charterRequest.offAddressList //目的地
            offCity = charterRequest.offCity
            offAddress = charterRequest.offAddress
            offAddrLat = charterRequest.offAddrLat
            offAddrLng = charterRequest.offAddrLng
            departureTime = charterRequest.useTime
        }.apply {
            DetailsByIdProtocol().request(this, object : RequestCallback<BaseJsonResponse<DetailsByIdResponse>>() {
                override fun onResponse(data: BaseJsonResponse<DetailsByIdResponse>) {
                    data.result?.let { result ->
                        detailsResponse = result

                        // Gives the view the taxi type and the shared request before the details
                        // are shown.
                        view.submitPackageRequest(taxiTypeModel, charterRequest)
                        view.showPackageDetails(result)

                        //支持超时套餐
                        if (detailsResponse.queenOfDaughterKingdomServiceType > 0
                            && detailsResponse.queenOfDaughterKingdomServiceFee > 0) {
                            // This runs only when the reply has both a positive service type and a
                            // positive service fee; otherwise the default package is the only
                            // choice.
                            CharterPackageInfo().apply {
                                packageName = "超时套餐"
                                packageExplain = detailsResponse.queenOfDaughterKingdomServiceRemark //描述
                                // Rounds the day count, so 2.6 becomes 3; a null useDays counts as
                                // 1 day. With 3 days the list gets the start date plus the two
                                // following days, and with 1 day it gets only the start date.
                                val serviceDay = charterRequest.useDays?.toDouble()?.roundToInt() ?: 1 //天数

                                //1.添加开始天
                                packageDate.add(PackageDate(charterRequest.useTime))

                                //2.添加其他天
                                (1 until serviceDay).forEach {  day ->
                                    DateUtils.addDays(DateUtils.parseDefaultCalendar(charterRequest.useTime), day).let { calendar ->
                                        packageDate.add(PackageDate(DateUtils.formatCalendarDefault(calendar)))
                                    }
                                }
                            }.let {
                                // The default package is already at index 0, so the timeout
                                // package lands at index 1. This is what lets showPackageInfo
                                // treat packages.size > 1 as "a choice is needed".
                                packages.add(it)
                            }
                        }

                        //展示支持的套餐
                        view.showPackageList(packages)
                    }
                }
            })
        }
    }

    /**
     * Picking the same package again does nothing, so its date choices and the current estimate
     * stay.
     */
    override fun onPackageSelected(position: Int) {
        //相同
        if (packages[position].packageName == selectedPackage?.packageName) {
            return
        }
        //重置选择
        packages.forEach {
            // Clears every flag so exactly one package is marked selected.
            it.isSelected = false
        }
        packages[position].isSelected = true
        selectedPackage = packages[position]

        //重置日期
        packages.forEach { _package ->
            _package.packageDate.forEach { date ->
                date.isSelected = false
            }
        }
        // All date flags were just reset, so the days sent for the estimate must be dropped too.
        charterRequest.serviceDayList.clear()
        view.showPackageList(packages)
        // A new package changes the fare, so it asks for a fresh estimate.
        estimateSumAmount()
    }

    /**
     * 加载可用优惠券
     */
    private fun loadCoupons() {
        //优惠券;
        coupons.clear()
        // Coupons are cleared before the request, so a late or failed reply leaves the list empty.
        GetListOfCouponDetailInfoRequest().apply {
            bussinessCode = "CharteredBusCoupon" //优惠券code
            // The phone field is filled with the user's userId.
            phone = this@CharterConfirmPresenter.status.userResponse?.userId
            // Only the first page is fetched, so at most 100 coupons are offered.
            pageSize = 100
        }.apply {
            GetListOfCouponDetailInfoProtocol().request(this, object : RequestCallback<BaseJsonResponse<GetListOfCouponDetailInfoResponse>>() {
                override fun onResponse(data: BaseJsonResponse<GetListOfCouponDetailInfoResponse>) {
                    data.result?.let { result ->
                        result.data?.let { items ->
                            items.forEach { item ->
                                item.isEnable = true
                                // Every coupon is listed, but it can be picked only if it passes
                                // the threshold. For example, a threshold of 100 with an estimate
                                // of 80 turns it off, and a flag other than 1 skips the check.
                                item.isCanSelected = true
                                if (item.disaccountThreholdFlag == 1
                                    && item.disaccountThreholdValue != null
                                    && estimatedAmount < item.disaccountThreholdValue!!) {
                                    item.isCanSelected = false //未达到使用门槛
                                }
                                // The list is then passed to checkCouponDeduction. Freshly loaded
                                // coupons normally have none selected, so the first check sends no
                                // codes.
                                coupons.add(item)
                            }
                        }

                        //检查使用优惠券
                        checkCouponDeduction(coupons)
                    }
                }
            })
        }
    }

    /**
     * 检查优惠券
     */
    private fun checkCouponDeduction(list: ArrayList<CouponInfo>) {
        // Counted while the request is built and read later in the callback for the badge.
        var selectedCount = 0
        CheckOrGetDeductDataRequest().apply {
            businessRangeCode = "CharteredBusCoupon"
            // Deductions are checked against the latest estimate, so an estimate must have come
            // back first.
            amount = estimatedAmount
            val selectedCodes = ArrayList<String>()
            list.forEach { coupon ->
                if (coupon.isSelected) {
                    selectedCount ++
                    selectedCodes.add(coupon.couponCode)
                }
            }
            // Only the codes of selected coupons are sent; with none selected an empty list goes
            // out.
            couponCodes = selectedCodes
        }.apply {
            CheckOrGetDeductDataProtocol().request(this, object : RequestCallback<BaseJsonResponse<ArrayList<CheckOrGetDeductDataResponse>>>() {
                override fun onResponse(data: BaseJsonResponse<ArrayList<CheckOrGetDeductDataResponse>>) {
                    // Replaces coupons with clones of the list that was checked, so the picker's
                    // selection becomes the state that showPackageInfo submits. An empty list
                    // keeps the current coupons.
                    if (list.size > 0) {
                        //重新赋值
                        coupons = ArrayList()
                        list.forEach { coupon ->
                            coupons.add(coupon.clone())
                        }
                    }
                    data.result?.let { result ->
                        var deductAmount: Double? = null
                        // An empty reply leaves the old deductResponse and the displayed cost as
                        // they are.
                        if (result.isNotEmpty()) {
                            deductResponse = result[0]
                            // The payable cost is amount minus discount, so 120 and 20 give 100.0,
                            // which replaces the estimate on screen.
                            deductAmount = DisplayUtils.doubleSub(result[0].amount, result[0].discount)
                            view.showPackageCost(deductAmount.toString())

                            //是否代理人
                            result[0].items?.let { items ->
                                items.forEach { item ->
                                    if (item.type == 4) {
                                        // A type-4 item with a positive discount marks the order
                                        // as a surrogate booking, and its discount is shown as a
                                        // price.
                                        charterRequest.isSurrogate = item.discount > 0
                                        view.showPackagePrice(item.discount)
                                    }
                                }
                            }
                        }
                    }
                    // Shows the selected count when coupons are chosen, and otherwise the number
                    // of coupons available. The flag says whether any is chosen.
                    view.setPackageSelected(if (selectedCount > 0) selectedCount else coupons.size, selectedCount > 0)
                }
            })
        }
    }

    /**
     * 预估费用
     */
    private fun estimateSumAmount() {
        // Unlike the details request, this sends ruleId and the selected service days, so the fare
        // depends on the chosen dates.
        EstimateSumAmountRequest().apply {
            accountStatus = charterRequest.accountStatus
            onAddrLat = charterRequest.onAddrLat
            onAddrLng = charterRequest.onAddrLng
            days = charterRequest.useDays
            ruleId = charterRequest.ruleId //规则
            offAddressList = charterRequest.offAddressList //目的地
            offAddress = charterRequest.offAddress
            offAddrLat = charterRequest.offAddrLat
            offAddrLng = charterRequest.offAddrLng
            departureTime = charterRequest.useTime
            serviceDayList = charterRequest.serviceDayList
        }.apply {
            EstimateSumAmountProtocol().request(this, object : RequestCallback<BaseJsonResponse<EstimateSumAmountResponse>>() {
                override fun onResponse(data: BaseJsonResponse<EstimateSumAmountResponse>) {

                    //支持显示预估费用
                    data.result?.let {result ->
                        estimateResponse = result
                        estimatedAmount = result.sumEstimateFee
                        // A null or non-zero accountStatus shows the raw estimate. Status 0 goes
                        // through loadCoupons, which ends by showing the cost after deductions
                        // instead.
                        if (charterRequest.accountStatus == null || charterRequest.accountStatus != 0) {
                            view.showPackageCost(estimatedAmount.toString()) //预估价格
                        } else {
                            loadCoupons()
                        }
                    }
                }
            })
        }
    }

    /**
     * The default package has no dates, so choosing it never needs service days.
     */
    private fun addDefaultPackage() {
        CharterPackageInfo().apply {
            packageName = "常规套餐"
            packageExplain = "日租包含9小时，超时费按30元/小时收取"
        }.let {
            packages.add(it)
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?, view: View?) {
        super.onViewCreated(savedInstanceState, view)

        // Throws if the activity was not started with a TaxiTypeModel under this key.
        taxiTypeModel = (context as Activity).intent.getSerializableExtra("KEY_TAXI_TYPE_MODEL") as TaxiTypeModel

        (getPresenter(CharterTaxiView::class.java) as CharterTaxiView).showTaxiType(taxiTypeModel)
        (getPresenter(CharterCreateView::class.java) as CharterCreateView).submitCreateRequest(charterRequest)

        //乘车人数
        (1..30).forEach {
            passengerNumbers.add(it.toString())
        }

        // Must come before requestDetailsById, which appends the timeout package after it.
        addDefaultPackage()
        // The details request and the estimate run at the same time, so their replies can arrive
        // in either order.
        requestDetailsById(taxiTypeModel?.id) //获取套餐详情

        //预估费用
        estimateSumAmount()
    }

    /**
     * 查看明细
     */
    override fun onShowCostDetails() {
        // Any of the three replies may still be missing when the dialog opens.
        CostDetailsDialog(context).showCostDetails(estimateResponse, detailsResponse, deductResponse)
    }

    /**
     * 填写套餐以及其他信息
     */
    override fun showPackageInfo(name: String, phone: String, remark: String) {
        if (NullPointUtils.isEmpty(name)) {
            ToastUtils.toast(getString(R.string.ry_charter_input_use_name_hint))
            return
        }
        if (NullPointUtils.isEmpty(phone)) {
            ToastUtils.toast(getString(R.string.ry_charter_input_use_phone_hint))
            return
        }
        // The phone is only checked for length; any text of 11 or more characters passes.
        if (phone.length < 11) {
            ToastUtils.toast("请输入正确手机号")
            return
        }
        //超时套餐
        if (packages.size > 1 && selectedPackage == null) {
            // Applies only when a timeout package exists: the user must choose between it and the
            // default package.
            ToastUtils.toast("请选择套餐")
            return
        }

        // A chosen package with dates needs at least one date in charterRequest.serviceDayList.
        if (selectedPackage != null && selectedPackage?.packageDate?.isEmpty() == false) {

            //未选择日期
            if (charterRequest.serviceDayList.isEmpty()) {
                ToastUtils.toast("请选择超时套餐的使用日期")
                return
            }
        }

        //填充数据
        charterRequest.passengers = name
        charterRequest.passengerPhone = phone
        charterRequest.userPhone = status.userResponse?.userId //当前用户
        charterRequest.tripeRemark = remark //备注

        //提交优惠券
        var couponCode = ""
        coupons.forEach {
            if (it.isSelected) {
                // Joins the selected codes with commas, so "A" and "B" give "A,B,". The trailing
                // comma is cut below to give "A,B".
                couponCode += it.couponCode + ","
            }
        }
        // With no coupon selected, couponCode is left at whatever charterRequest already held.
        if (couponCode.isNotEmpty()) {
            charterRequest.couponCode = couponCode.substring(0, couponCode.length - 1)
        }

        // Uses the same accountStatus split as the estimate: null or non-zero opens the apply
        // screen, and 0 creates the order.
        if (charterRequest.accountStatus == null || charterRequest.accountStatus != 0) {
            context.startActivity(CharterApplyPresenter.createIntent(context))
        } else {
            CharterUserCreateProtocol().request(charterRequest, object : RequestCallback<BaseJsonResponse<CharterUserCreateResponse>>() {
                override fun onResponse(data: BaseJsonResponse<CharterUserCreateResponse>) {
                    // Opens the order info screen with the returned order number, then closes this
                    // screen.
                    context.startActivity(CharterOrderInfoPresenter.createIntent(context, data.result?.carPoolOrderNo, true))
                    finish2()
                }
            })
        }
    }

    /**
     * Lists all packages, including the timeout one once the details reply has added it.
     */
    override fun onShowPackageOptions() {
        view.showPackageOptions(packages)
    }


    override fun onResume() {
        super.onResume()
        // Every resume rebuilds the service days from the dates selected on the chosen package.
        charterRequest.serviceDayList.clear()
        selectedPackage?.packageDate?.forEach { date ->
            if (date.isSelected) {
                charterRequest.serviceDayList.add(ServiceDayList().apply {
                    serviceDay = date.getSubmitDate()
                })
            }
        }
    }

    /**
     * 优惠券回调
     */
    override fun showCoupons(list: ArrayList<CouponInfo>) {
        checkCouponDeduction(list)
    }

    /**
     * Stores clones of the picker's dates on the selected package, then rebuilds the service days
     * from those marked selected. After that it estimates again, which with accountStatus 0 also
     * reloads coupons.
     */
    override fun showPackageDates(list: ArrayList<PackageDate>) {
        charterRequest.serviceDayList.clear()
        selectedPackage?.let {
            it.packageDate = ArrayList()
            list.forEach { date ->
                it.packageDate.add(date.clone())
            }

            //添加
            if (it.packageDate.isNotEmpty()) {
                it.packageDate.forEach { date ->
                    if (date.isSelected) {
                        charterRequest.serviceDayList.add(ServiceDayList().apply {
                            serviceDay = date.getSubmitDate()
                        })
                    }
                }
            }
        }
        estimateSumAmount()
    }

    /**
     * 展示可用优惠券
     */
    override fun showPackageEmpty() {
        // Does nothing when no coupons were loaded, for example when accountStatus is not 0 or the
        // coupon request failed.
        if (coupons.size > 0) {
            view.showPackageCoupons(coupons)
        }
    }
}
