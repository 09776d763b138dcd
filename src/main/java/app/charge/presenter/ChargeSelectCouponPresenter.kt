/*
 * Lets the user pick how many coupons of each usable group to apply to a charging order, and shows
 * the resulting discount. It keeps two lists. tempCouponList is the working copy the user edits,
 * and couponGroups is the copy last confirmed by the server; each list is refilled by cloning the
 * other. Start-up seeds the working copy from the launching intent and fetches the usable groups.
 * Every quantity change recomputes which groups may be chosen, then asks the server for the
 * deduction, which commits the working copy on success or restores it on error. Closing posts the
 * confirmed list on EventBus.
 */
package app.charge.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.charge.billing.contract.CouponGroupView
import app.charge.billing.contract.CouponPresenter
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.mvp.base.WaitDialogView
import app.ui.dialog.AmountInputDialog
import app.ui.dialog.DescriptionDialog
import app.link.DisplayUtils
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetGroupListOfUsableCouponTypeRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.CouponGroups
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetGroupListOfUsableCouponTypeResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request.CheckOrGetDeductDataRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request.CheckTypeCodes
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CheckOrGetDeductDataResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetGroupListOfUsableCouponTypeProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.coupon.CheckOrGetDeductDataProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.charge.ChargeSelectCouponActivity
import com.draritra.taxi.ry_trip_customer.show.impl.charge.event.CouponQuantityChangeEvent
import com.draritra.taxi.ry_trip_customer.show.impl.charge.event.SelectCouponResultEvent
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChargeSelectCouponPresenter(contextInterface: ActivityContext, contentView: WaitDialogView<*>) :
    ContentPresenter<CouponGroupView>(contextInterface, contentView), CouponPresenter {

    /**
     * Working copy shown in the list and changed by quantity input; it is rebuilt by cloning
     * couponGroups after each list fetch or failed deduct check.
     */
    private var tempCouponList: ArrayList<CouponGroups> = ArrayList()

    /**
     * Null until the first list response arrives, which is how CouponListCallback tells the first
     * load apart from a re-sort.
     */
    private var couponGroups: ArrayList<CouponGroups>? = null
    private var orderNo: String = ""
    private var amount: Double = 0.0
    /**
     * Kept across calls so the sort field and direction set in removeCoupon stay in place when the
     * list is fetched again.
     */
    private var couponRequest: GetGroupListOfUsableCouponTypeRequest = GetGroupListOfUsableCouponTypeRequest()

    override fun selectCoupon(position: Int) {
        if (ListUtils.checkPositionRight(position, tempCouponList)) {
            val curItem = tempCouponList[position]
            // Taps on disabled groups are ignored; the dialog opens prefilled with the current
            // count, and the listener writes back to this same position.
            if (tempCouponList[position].isEnable) {
                val dialog = AmountInputDialog(context)
                dialog.showWithAmount(tempCouponList[position].realSelectedCount.toString(), QuantityInputListener(curItem, this, position, dialog))
            }
        }
    }

    /**
     * 查询扣减券返回类
     */
    inner class DeductCallback : RequestCallback<BaseJsonResponse<ArrayList<CheckOrGetDeductDataResponse>>>() {

        /**
         * The server accepted the selection, so the working copy becomes the confirmed one, cloned
         * so that later edits to tempCouponList leave it unchanged.
         */
        override fun onSuccess(t: BaseJsonResponse<ArrayList<CheckOrGetDeductDataResponse>>) {
            val checkOrGetDeductDataResponse = t.result ?: return
            couponGroups = ArrayList()
            tempCouponList.forEach {
                couponGroups?.add(it.clone())
            }
            view.showCouponGroups(tempCouponList)
            if (checkOrGetDeductDataResponse.size > 0) {
                var totalDiscount = 0.0
                // Only the first response entry is read, and only items of type 1 count: items of
                // type 1 worth 5.0 and 3.5 plus one of type 2 worth 2.0 show 8.5. An empty
                // response leaves the shown discount unchanged.
                checkOrGetDeductDataResponse[0].items?.forEach {
                    if (it.type == 1) {
                        totalDiscount = DisplayUtils.doubleAdd(totalDiscount, it.discount).toDouble()
                    }
                }
                view.setDiscount(totalDiscount)
            }
        }

        override fun onError(error: ErrorMsg?) {
            // Rejected selection: the working copy is rebuilt from the confirmed list, undoing the
            // count just entered. If couponGroups is still null the working copy ends up empty.
            super.onError(error)
            tempCouponList.clear()
            couponGroups?.forEach {
                tempCouponList.add(it.clone())
            }
            updateEnableState()
        }

        /**
         * No loading indicator is shown for deduct checks, which run after every quantity change.
         */
        override fun shouldShowLoading(): Boolean {
            return false
        }
    }

    /**
     * 更新优惠券Enable状态
     */
    fun updateEnableState() {
        // The last selected group in list order decides. With none selected, every group is
        // enabled. If that group has overlayFlag 0, only selected groups stay enabled. Otherwise
        // exactly the groups with overlayFlag 1 are enabled. Example: A selected with flag 1, B
        // unselected with flag 0 and C unselected with flag 1 gives A and C enabled; if A had flag
        // 0, only A would be enabled.
        var selectedCount = 0
        // 以最后一张已选券是否可叠加为准
        var isOverlay = true
        tempCouponList.forEach {
            if (it.realSelectedCount > 0) {
                selectedCount++
                isOverlay = it.currentDemo!!.overlayFlag == 1
            }
        }
        tempCouponList.forEach {
            if (selectedCount > 0) {
                if (it.realSelectedCount > 0 && !isOverlay) {
                    it.isEnable = true
                } else {
                    // Reached for unselected groups, and for selected ones when the deciding group
                    // allows stacking, so an earlier selected group with overlayFlag 0 is disabled
                    // in that case.
                    it.isEnable = isOverlay && it.currentDemo!!.overlayFlag == 1
                }
            } else {
                it.isEnable = true
            }
        }
        view.showCouponGroups(tempCouponList)
    }

    /**
     * 查询扣减券
     */
    fun requestDeduct() {
        val deductRequest = CheckOrGetDeductDataRequest()
        deductRequest.orderNo = orderNo
        deductRequest.businessRangeCode = "Charge"
        deductRequest.amount = amount
        val deductCodes: ArrayList<CheckTypeCodes> = ArrayList()
        // Only groups with a positive count are sent, keyed by groupKey; with nothing selected the
        // list is empty.
        tempCouponList.forEach {
            if (it.realSelectedCount > 0) {
                val codeSelected = CheckTypeCodes()
                codeSelected.typeCode = it.groupKey
                codeSelected.count = it.realSelectedCount
                deductCodes.add(codeSelected)
            }
        }
        deductRequest.checkTypeCodes = deductCodes
        // The answer arrives in DeductCallback, which commits or rolls back tempCouponList.
        CheckOrGetDeductDataProtocol().request(deductRequest, DeductCallback())
    }

    /**
     * 请求可用优惠券接口
     */
    fun requestCouponList() {
        // Sends one item with this order's number and amount; the sort settings already stored on
        // couponRequest go along unchanged.
        val items: ArrayList<GetGroupListOfUsableCouponTypeRequest.Items> = ArrayList()
        val item = GetGroupListOfUsableCouponTypeRequest.Items()
        item.amount = amount
        item.orderNo = orderNo
        items.add(item)
        couponRequest.items = items
        GetGroupListOfUsableCouponTypeProtocol().request(couponRequest, CouponListCallback())
    }

    override fun onViewCreated(savedInstanceState: Bundle?, convertView: View?) {
        super.onViewCreated(savedInstanceState, convertView)
        val activity = context as Activity
        // The launching intent must carry the extras that createIntent sets; the order number and
        // the coupon response are required here.
        orderNo = activity.intent.getStringExtra("KEY_ORDER_NO")!!
        amount = activity.intent.getDoubleExtra("KEY_AMOUNT", 0.0)
        val couponResponse = activity.intent.getSerializableExtra("KEY_COUPON_RESPONSE") as GetGroupListOfUsableCouponTypeResponse
        // A previous selection seeds the working copy so CouponListCallback can carry its counts
        // onto the fresh groups; an empty one leaves the server's selectedCount in charge.
        if (couponResponse.couponGroups.size > 0) {
            tempCouponList = couponResponse.couponGroups
        }
        requestCouponList()
    }

    override fun setCouponCount(position: Int) {
        // Shows the description lines of the confirmed group at this position in a dialog, each
        // followed by <br> after a fixed heading; an out-of-range position does nothing.
        if (!ListUtils.checkPositionRight(position, couponGroups)) return
        val sb = StringBuilder()
        sb.append("优惠券说明")
        sb.append("<br>")
        couponGroups!![position].currentDemo?.descriptionAllArr?.forEach {
            sb.append(it)
            sb.append("<br>")
        }
        DescriptionDialog(context, sb.toString()).display()
    }

    override fun removeCoupon(position: Int) {
        // The same field again flips sequenceType between 0 and 1, a different field starts at 0,
        // and field 0 is never flipped once active. Example: with orderByType 1 and sequenceType
        // 0, choosing 1 gives 1/1, and then choosing 2 gives 2/0.
        if (position == 0) {
            if (position == couponRequest.orderByType) {
                return
            }
        }
        if (position == couponRequest.orderByType) {
            couponRequest.sequenceType = if (couponRequest.sequenceType == 0) 1 else 0
        } else {
            couponRequest.sequenceType = 0
        }
        couponRequest.orderByType = position
        view.setGroupRange(couponRequest.orderByType, couponRequest.sequenceType)
        requestCouponList()
    }

    /**
     * Message 1 runs requestDeduct. Callers remove any pending 1 before posting, so rapid changes
     * lead to a single request.
     */
    private val handler = Handler(Handler.Callback {
        when (it.what) {
            1 -> {
                requestDeduct()
            }
        }
        return@Callback true
    })

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: CouponQuantityChangeEvent) {
        updateEnableState()
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, 500)
    }

    override fun loadCoupons() {
        // Only the confirmed list is handed back, so counts still awaiting a deduct check are not
        // returned; the screen closes either way.
        if (couponGroups != null) {
            EventBus.getDefault().post(SelectCouponResultEvent(couponGroups!!))
        }
        finish2()
    }

    inner class CouponListCallback : RequestCallback<BaseJsonResponse<ArrayList<GetGroupListOfUsableCouponTypeResponse>>>() {

        override fun onSuccess(t: BaseJsonResponse<ArrayList<GetGroupListOfUsableCouponTypeResponse>>) {
            val checkOrGetDeductDataResponse = t.result ?: return
            if (checkOrGetDeductDataResponse.size <= 0) {
                return
            }

            // First load: counts are matched from the seeded working copy by groupKey, or taken
            // from the server's selectedCount when nothing was seeded. A deduct check then runs at
            // once.
            if (couponGroups == null) {
                couponGroups = ArrayList()
                checkOrGetDeductDataResponse[0].couponGroups.forEach { newGroup ->

                    if (tempCouponList.size > 0) {
                        tempCouponList.forEach {
                            if (newGroup.groupKey == it.groupKey) {
                                newGroup.realSelectedCount = it.realSelectedCount
                            }
                        }
                    } else {
                        newGroup.realSelectedCount = newGroup.selectedCount
                    }
                    couponGroups?.add(newGroup)
                }
                tempCouponList.clear()
                couponGroups?.forEach {
                    tempCouponList.add(it.clone())
                }
                handler.removeMessages(1)
                handler.sendEmptyMessage(1)
            } else {
                // Later loads come from re-sorting. Counts carry over from the confirmed list by
                // groupKey, and the new server order replaces both lists. No deduct check is sent
                // here.
                couponGroups?.forEach { oldGroup ->
                    checkOrGetDeductDataResponse[0].couponGroups.forEach { newGroup ->
                        if (oldGroup.groupKey == newGroup.groupKey) {
                            newGroup.realSelectedCount = oldGroup.realSelectedCount
                        }
                    }
                }
                couponGroups = checkOrGetDeductDataResponse[0].couponGroups
                tempCouponList.clear()
                couponGroups?.forEach {
                    tempCouponList.add(it.clone())
                }
            }

            updateEnableState()
        }
    }

    class QuantityInputListener(private val groups: CouponGroups, private val presenter: ChargeSelectCouponPresenter, private val position: Int, private val dialog: AmountInputDialog) : AmountInputDialog.AmountInputCallback {

        override fun onConfirm(text: String) {
            // Non-integer text shows a hint and keeps the dialog open. Both limits keep the dialog
            // open. The second limit applies only when singleUseFlag is 1.
            if (text.toIntOrNull() == null) {
                ToastUtils.toastInCenter("请输入正确的数量")
                return
            }
            // Example: with groupCount 5, singleUseFlag 1 and singleUseValue 3, inputs 1 to 3 are
            // accepted, 4 reports the limit 3 and 6 reports the limit 5. An input of 0 passes both
            // checks and deselects the group.
            if (text.toInt() > groups.groupCount) {
                ToastUtils.toastInCenter("该券最多可使用".plus(groups.groupCount).plus("张"))
            } else {
                if (groups.currentDemo!!.singleUseFlag == 1 && text.toInt() > groups.currentDemo!!.singleUseValue) {
                    ToastUtils.toastInCenter("该券最多可使用".plus(groups.currentDemo!!.singleUseValue).plus("张"))
                } else {
                    // A valid count skips the 500 ms wait: enable states refresh, any pending
                    // check is dropped, and one check is sent immediately.
                    presenter.tempCouponList[position].realSelectedCount = text.toInt()
                    presenter.updateEnableState()
                    presenter.handler.removeMessages(1)
                    presenter.handler.sendEmptyMessage(1)
                    dialog.dismiss()
                }
            }
        }
    }

    companion object {

        /**
         * The extra keys must match the ones read in onViewCreated.
         */
        fun createIntent(context: Context?, orderNo: String, amount: Double, couponResponse: GetGroupListOfUsableCouponTypeResponse): Intent {
            val intent = Intent(context, ChargeSelectCouponActivity::class.java)
            intent.putExtra("KEY_ORDER_NO", orderNo)
            intent.putExtra("KEY_AMOUNT", amount)
            intent.putExtra("KEY_COUPON_RESPONSE", couponResponse)
            return intent
        }
    }
}
