/*
 * Drives the charge-confirmation screen: it fills a view binding with connector, price and payment
 * details pushed from ChargeConfirmPresenter, and forwards taps, text edits and plate entry back
 * to that presenter. initView wires every click handler, the plate keyboard and the common-plate
 * grid, so it must run before isChecked or any keyboard callback. Plate entry uses eight
 * one-character EditText boxes in edtList. PlateTouchListener, PlateTextWatcher and the keyboard's
 * confirm callback share that list and one KeyboardHelper, and keep its target box, key type and
 * highlighted background in step as focus moves forward on input and back on confirm. The confirm
 * button joins the boxes into one plate string for presenter.bindCard.
 */
package app.charge.view

import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.bumptech.glide.Glide
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetCardInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.PlateNoList
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.PrepayNoticeResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityChargeConfirmNewBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charge.ChargeConfirmNewActivity
import com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter.CommonPlateNoAdapter
import com.briroria.ruyueuser.R
import app.common.ui.KeyboardHelper
import app.ui.dialog.CouponListDialog
import app.ui.dialog.ChargeCostOtherDialog
import app.charge.billing.contract.PayCardPresenter
import app.charge.billing.contract.PayCardView
import app.charge.presenter.ChargeConfirmPresenter
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener

class ChargeConfirmPage(control: ActivityContext, val binding: RyChargeActivityChargeConfirmNewBinding) :
    TitleView<PayCardPresenter>(control), PayCardView {
    /**
     * Created on the first showCoupons call and reused after that, so later calls only replace its
     * list.
     */
    private var couponDialog: CouponListDialog? = null
    /**
     * Created on the first showOrderDetail call and reused in the same way.
     */
    private var orderDialog: ChargeCostOtherDialog? = null
    /**
     * Assigned in initView; isChecked and every plate listener read it, so any call before
     * initView throws UninitializedPropertyAccessException.
     */
    private lateinit var keyboardUtil: KeyboardHelper
    /**
     * List position is the box index used everywhere else: 0 is the province box, 1 to 7 are the
     * plate characters, and 7 is the last box, which gets the green background.
     */
    private val edtList = listOf<EditText>(
        binding.ryEdtProvince,
        binding.ryEdtPlate1,
        binding.ryEdtPlate2,
        binding.ryEdtPlate3,
        binding.ryEdtPlate4,
        binding.ryEdtPlate5,
        binding.ryEdtPlate6,
        binding.ryEdtPlate7
    )
    /**
     * Starts with an empty list; showPlateNoList fills it, and initView attaches it to
     * ryRvCommonPlateNo.
     */
    private var plateNoAdapter = CommonPlateNoAdapter(ArrayList())
    /**
     * Kept in a field so showOrderInfo can detach the previous watcher before adding a new one,
     * which stops repeated calls from stacking watchers on ryEdtAmount.
     */
    private var amountWatcher: TextWatcher? = null
    override fun showCardInfo(info: GetCardInfoResponse) {
        binding.ryTvAvailablePoints.text = "(可用 ${info.quota} 积分)"
    }

    /**
     * The list is handed to the adapter even when visible is false, so the grid already holds the
     * data if a later call shows it.
     */
    override fun showPlateNoList(visible: Boolean, list: ArrayList<PlateNoList>) {
        binding.ryLlCommonPlateNo.visibility = if(visible) View.VISIBLE else View.GONE
        plateNoAdapter.setList(list)
    }

    /**
     * Returns true only when it hid the plate keyboard, so a caller can treat the event as
     * handled. initView also uses it as ryLlBody's keyboardHideListener.
     */
    override fun isChecked(): Boolean {
        if (keyboardUtil.isShowing()) {
            keyboardUtil.hide()
            return true
        }
        return false
    }

    /**
     * The presenter gets both the host control and this page, which is how presenter calls reach
     * the show methods below.
     */
    override fun createView(): ChargeConfirmPresenter {
        return ChargeConfirmPresenter(hostControl, this)
    }

    /**
     * Writes one character per box, starting at the province box; "AB" puts A in box 0 and B in
     * box 1. Each setText fires that box's PlateTextWatcher, which moves focus and the highlight
     * to the next box.
     */
    override fun showErrorMessage(plateNo: String) {
        for (i in plateNo.indices) {
            edtList[i].setText(plateNo[i].toString())
        }
    }

    override fun setPayType(payType: Int) {
        // A payType of 1 hides ryLlWechatPaymentPoints, and every other value shows it.
        binding.ryLlWechatPaymentPoints.visibility = if (payType == 1) View.GONE else View.VISIBLE
    }

    override fun showOrderInfo(info: GetChargeOrderInfoResponse) {
        binding.ryTvConnectorId.text = info.connectorID
        info.connectorInfo?.run {
            binding.ryTvConnectorType.text = connectorTypeName
            binding.ryTvNationalStandard.text = nationalStandardName
            binding.ryTvPower.text = "${power}kw"
            binding.ryTvRatedVoltage.text = getRatedVoltage()
            nowChargeBusinessPolicy?.let {
                binding.ryTvCurrentTime.text = "(当前计费时段:${it.startTime}-${it.endTime})"
                binding.ryTvCurrentPrice.text = it.discountTotalPrice
                binding.ryTvNowElectricityPrice.text = getFormattedString(
                    R.string.ry_charge_tv_electricity_cost_and_service_cost,
                    it.elecPrice
                )
                binding.ryTvServiceUnitPrice.text = "￥${it.servicePrice}"
                // Both prices are parsed as numbers, so "0.6" against "0.8" counts as a discount:
                // the regular price gets struck through and the discount label is shown.
                if (it.discountServicePrice.toDouble() < it.servicePrice.toDouble()) {
                    // 绘制删除线
                    binding.ryTvServiceUnitPrice.paintFlags = binding.ryTvServiceUnitPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    // The flag has to be cleared explicitly, because the view keeps the
                    // strike-through from an earlier call that had a discount.
                    binding.ryTvServiceUnitPrice.paintFlags = binding.ryTvServiceUnitPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
                binding.ryTvDiscountServicePrice.visibility =
                    if (it.discountServicePrice.toDouble() < it.servicePrice.toDouble())
                        View.VISIBLE else View.GONE
                binding.ryTvDiscountServicePrice.text = "￥${it.discountServicePrice}"
            }
            binding.ryTvStationNameHeader.text = stationName
            binding.ryTvStationName.text = stationName
            binding.ryTvEquipmentId.text = equipmentId
            binding.ryTvServiceTel.text = serviceTel
            // Assigning flags replaces every paint flag with underline alone, unlike the bitwise
            // or and and used for the strike-through above.
            binding.ryTvServiceTel.paint.apply {
                // 为标签设置“下划线效果”
                flags = Paint.UNDERLINE_TEXT_FLAG
            }
        }
        binding.ryTvServiceProvider.text = info.serviceProvider
        // parkType 1 or 3 shows the parking line. Its text below is set whatever the visibility,
        // so hidden views still hold current values.
        binding.ryTvFreeParkingDetails.visibility =
            if (info.parkType == 1 || info.parkType == 3) View.VISIBLE else View.GONE
        binding.ryTvSeatDetails.visibility = if (info.incrementType == 1) View.VISIBLE else View.GONE
        binding.ryTvFreeParkingDetails.text = "${info.parkTypeDisplay}：${info.parkFee}"
        binding.ryTvSeatDetails.text = "收取占位附加费：${info.incrementExplain}"
        // This must follow the two visibility assignments above, because it reads their results:
        // ryLlOtherCost shows when either detail line shows.
        binding.ryLlOtherCost.visibility =
            if (binding.ryTvFreeParkingDetails.visibility == View.VISIBLE || binding.ryTvSeatDetails.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        binding.ryTvPlateTips.text =
            "${info.parkFee}（不输入准确车牌号将无法减免停车费，是否减免根据停车场实际情况而定）"
        // Replaced on every call. Every change to ryEdtAmount calls queryCardByNo with the full text,
        // including the setText calls in showPrepayNotice.
        amountWatcher?.let { binding.ryEdtAmount.removeTextChangedListener(it) }
        amountWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // Every edit, including each single-character change, sends the whole current text,
            // not just the change; a null sequence would arrive as the string "null".
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                presenter.queryCardByNo(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        }.also { binding.ryEdtAmount.addTextChangedListener(it) }
        // A payModeSetFlag of 0 picks the first WeChat icon, and any other value picks the second.
        binding.ryIvWechatPayment.setImageResource(
            if (info.payModeSetFlag == 0)
                R.drawable.ry_charge_ic_wechat_payment else R.drawable.ry_charge_ic_wechat_payment2
        )
    }

    override fun showPrepayNotice(payType: Int, response: PrepayNoticeResponse) {
        // Each branch sets all three check icons, so exactly one is marked selected. Any other
        // payType changes nothing.
        when (payType) {
            1 -> {
                binding.ryIvScoreCheck.setImageResource(R.drawable.ry_charge_ic_payment_way_selected)
                binding.ryIvPrepayCheck.setImageResource(R.drawable.ry_charge_ic_payment_way_unselect)
                binding.ryIvCardPointsCheck.setImageResource(R.drawable.ry_charge_ic_payment_way_unselect)
                binding.ryLlAmount.visibility = View.GONE
                binding.ryLlIntegral.visibility = View.GONE
                binding.ryEdtAmount.isEnabled = false
                binding.ryEdtIntegral.isEnabled = false
                // The amount is filled even though this branch hides and disables the field, so
                // the amount watcher still reports it to the presenter.
                binding.ryEdtAmount.setText(response.currentDefStartAmount)
                binding.ryTvPayTips.text = "使用微信支付分，订单超过190元将自动结束充电"
                binding.ryTvReminder.text = getString(R.string.ry_charge_tv_reminder)
            }

            2 -> {
                binding.ryIvScoreCheck.setImageResource(R.drawable.ry_charge_ic_payment_way_unselect)
                binding.ryIvPrepayCheck.setImageResource(R.drawable.ry_charge_ic_payment_way_selected)
                binding.ryIvCardPointsCheck.setImageResource(R.drawable.ry_charge_ic_payment_way_unselect)
                binding.ryLlAmount.visibility = View.VISIBLE
                binding.ryLlIntegral.visibility = View.GONE
                binding.ryEdtAmount.isEnabled = true
                binding.ryEdtIntegral.isEnabled = false
                binding.ryEdtAmount.setText(response.currentDefStartAmount)
                // The auto-stop amount is derived: with currentDefStartAmount "100" and
                // thresholdOfStopAutoCharging 5, the text names 95 as the point where charging
                // ends.
                val reminder =
                    "${response.startAmount}元起充，当充电期间订单费用超过${response.currentDefStartAmount.toInt() - response.thresholdOfStopAutoCharging}元时，将自动结束充电。订单确费后根据订单实付金额多退少补。"
                binding.ryTvPayTips.text = reminder
                binding.ryTvReminder.text = getFormattedString(R.string.ry_charge_tv_reminder2, reminder)
            }

            // This branch sets neither the pay tips nor the amount, so they keep whatever text an earlier call left.
            3 -> {
                binding.ryIvScoreCheck.setImageResource(R.drawable.ry_charge_ic_payment_way_unselect)
                binding.ryIvPrepayCheck.setImageResource(R.drawable.ry_charge_ic_payment_way_unselect)
                binding.ryIvCardPointsCheck.setImageResource(R.drawable.ry_charge_ic_payment_way_selected)
                binding.ryLlAmount.visibility = View.GONE
                binding.ryLlIntegral.visibility = View.VISIBLE
                binding.ryEdtAmount.isEnabled = false
                binding.ryEdtIntegral.isEnabled = true
                // The hint carries the minimum points, because in this mode the integral box is
                // the only enabled input.
                binding.ryEdtIntegral.hint = "${response.startAmount}积分起充，请输入会员积分"
                val reminder =
                    "${response.startAmount}积分起充，订单确费后根据订单实付金额多退少补。"
                binding.ryTvReminder.text = getFormattedString(R.string.ry_charge_tv_reminder2, reminder)
            }
        }
    }

    override fun showCouponCode(discountValueDisplay: String) {
        // An empty display string hides ryLlDiscount.
        binding.ryLlDiscount.visibility = if (discountValueDisplay.isNotEmpty()) View.VISIBLE else View.GONE
        binding.ryTvDiscount.text = discountValueDisplay
    }

    /**
     * Reuses one dialog and only refreshes its contents with the given order info.
     */
    override fun showOrderDetail(info: GetChargeOrderInfoResponse) {
        if (orderDialog == null) {
            orderDialog = ChargeCostOtherDialog(activityContext)
        }
        orderDialog?.showChargeOrderInfo(info)
    }

    override fun setAutoPay(visible: Boolean) {
        // The flag is inverted here: true hides ryTvWechatPaymentPointsErr.
        binding.ryTvWechatPaymentPointsErr.visibility = if(visible) View.GONE else View.VISIBLE
    }

    override fun setEnabled(enabled: Boolean) {
        binding.ryBtnConfirm.isEnabled = enabled
    }

    /**
     * Sets the confirm button's label; the page title is set once in initView.
     */
    override fun showTitle(text: String) {
        binding.ryBtnConfirm.text = text
    }

    /**
     * Keeps what the user typed unless the box is empty or force is true. With "50" typed and
     * points "100", force false leaves "50". The cursor always moves to the end.
     */
    override fun updatePoints(points: String, force: Boolean) {
        if (binding.ryEdtIntegral.text.isNullOrEmpty() || force) {
            binding.ryEdtIntegral.setText(points)
        }
        binding.ryEdtIntegral.setSelection(binding.ryEdtIntegral.text.length)
    }

    override fun showPayStatus(payStatus: Int) {
        // A count of zero or less hides ryIvCouponMore and shows the no-coupon text.
        binding.ryIvCouponMore.visibility = if(payStatus > 0) View.VISIBLE else View.GONE
        binding.ryTvCoupon.text = if(payStatus > 0) "您有${payStatus}张优惠券" else "暂无可用优惠券"
    }

    override fun initView(view: View?) {
        // The base initView runs first because topTitle is used right after it.
        super.initView(view)
        topTitle.setDefaultStyle()
        topTitle.setTitle(getString(R.string.ry_charge_title_charge_confirm))
        // Three different views (cost details, parking details, seat details) all call the same
        // presenter.cancelCard.
        binding.ryTvOrderCostDetails.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.cancelCard()
            }
        })
        binding.ryTvFreeParkingDetails.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.cancelCard()
            }
        })
        binding.ryTvSeatDetails.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.cancelCard()
            }
        })
        binding.ryLlCoupon.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.reloadCard()
            }
        })
        binding.ryIvCustomerService.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.refreshCard()
            }
        })
        binding.ryTvServiceTel.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.queryCard()
            }
        })
        binding.ryBtnConfirm.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                val sb = StringBuilder()
                // Joins the boxes in list order and skips nothing, so empty boxes add no
                // characters: boxes "A", "B", "1" with the rest empty give "AB1".
                edtList.forEach { sb.append(it.text) }
                presenter.bindCard(sb.toString(), binding.ryEdtIntegral.text.toString())
            }
        })
        // The cast throws ClassCastException if this page is hosted by any other activity.
        val activity = activityContext as ChargeConfirmNewActivity
        keyboardUtil = KeyboardHelper(activity, binding.ryKeyboardView)
        keyboardUtil.setListener(object : KeyboardHelper.ConfirmListener {
            // Steps back one box. With key type 3 it passes true to switchKeyboard, focuses box 2,
            // resets box 3's background and highlights box 2. With key type 1 it passes false and
            // lands on the province box. With 0 it only calls switchKeyboard(false).
            override fun onConfirm() {
                val i = keyboardUtil.getKeyType()
                keyboardUtil.switchKeyboard(i > 1)
                if (i > 0) {
                    edtList[i - 1].requestFocus()
                    edtList[i - 1].setSelection(edtList[i - 1].text.length)
                    edtList[i].setBackgroundResource(R.drawable.ry_charge_plate_normal_bg)
                    edtList[i - 1].setBackgroundResource(R.drawable.ry_charge_plate_selected_bg)
                    keyboardUtil.setKeyType(i - 1)
                    keyboardUtil.setEditText(edtList[i - 1])
                }
            }
        })
        // The plate keyboard starts hidden; a touch on any plate box shows it.
        keyboardUtil.hide()
        // Must come after keyboardUtil is assigned above, because each listener is built with its
        // current value. Only the province box passes false for enableNext on touch, while every
        // text watcher passes true.
        edtList.forEachIndexed { index, edt ->
            edt.setOnTouchListener(PlateTouchListener(index, index != 0, edtList, keyboardUtil))
            edt.addTextChangedListener(PlateTextWatcher(index, edtList, true, keyboardUtil))
        }
        // The lambda's value is isChecked's result, true when the keyboard was open and has just
        // been hidden.
        binding.ryLlBody.keyboardHideListener = {
            isChecked()
        }
        binding.ryIvDiscountMall.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.submitCard()
            }
        })
        Glide.with(activityContext).asGif().load(R.drawable.ry_charge_gif_discount_mall).into(binding.ryIvDiscountMall)
        // Three common plates per row.
        binding.ryRvCommonPlateNo.layoutManager = RyGridLayoutManager(activityContext, 3)
        plateNoAdapter.setOnItemClickListener { _, _, position ->
            presenter.selectItem(position)
        }
        // Returning true consumes the long press, so it does not also count as an item click.
        plateNoAdapter.setOnItemLongClickListener { _, _, position ->
            presenter.selectCard(position)
            true
        }
        binding.ryRvCommonPlateNo.adapter = plateNoAdapter
        binding.ryBtnCard.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.loadCard()
            }
        })
        // The codes 1, 2 and 3 passed by these three rows are the same values that setPayType and
        // showPrepayNotice branch on.
        binding.ryLlWechatPaymentPoints.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.setCardAmount(1)
            }
        })
        binding.ryLlPrepay.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.setCardAmount(2)
            }
        })
        binding.ryLlCardPoints.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.setCardAmount(3)
            }
        })
    }

    override fun showCoupons(list: ArrayList<CouponInfo>) {
        if (couponDialog == null) {
            couponDialog = CouponListDialog(activityContext)
        }
        couponDialog?.setCouponList(list)
    }

    /**
     * Shares ryTvPayTips with showPrepayNotice, so whichever call runs last decides the text.
     */
    override fun showPlateNo(text: String) {
        binding.ryTvPayTips.text = text
    }

    /**
     * Built once per plate box in initView, with the box's index and with enableNext false only
     * for box 0.
     */
    class PlateTouchListener(
        private val index: Int,
        private val enableNext: Boolean,
        private val etList: List<EditText>,
        private val keyboardUtil: KeyboardHelper
    ) : View.OnTouchListener {

        /**
         * Highlights exactly one of the first eight boxes and resets the rest, so etList must hold
         * at least eight entries. Box 7 gets the green background instead of the selected one. Its
         * parameters shadow the fields with the same names.
         */
        fun highlightPlate(index: Int, etList: List<EditText>) {
            etList[0].setBackgroundResource(if (index == 0) R.drawable.ry_charge_plate_selected_bg else R.drawable.ry_charge_plate_normal_bg)
            etList[1].setBackgroundResource(if (index == 1) R.drawable.ry_charge_plate_selected_bg else R.drawable.ry_charge_plate_normal_bg)
            etList[2].setBackgroundResource(if (index == 2) R.drawable.ry_charge_plate_selected_bg else R.drawable.ry_charge_plate_normal_bg)
            etList[3].setBackgroundResource(if (index == 3) R.drawable.ry_charge_plate_selected_bg else R.drawable.ry_charge_plate_normal_bg)
            etList[4].setBackgroundResource(if (index == 4) R.drawable.ry_charge_plate_selected_bg else R.drawable.ry_charge_plate_normal_bg)
            etList[5].setBackgroundResource(if (index == 5) R.drawable.ry_charge_plate_selected_bg else R.drawable.ry_charge_plate_normal_bg)
            etList[6].setBackgroundResource(if (index == 6) R.drawable.ry_charge_plate_selected_bg else R.drawable.ry_charge_plate_normal_bg)
            etList[7].setBackgroundResource(if (index == 7) R.drawable.ry_charge_plate_green_bg else R.drawable.ry_charge_plate_normal_bg)
        }

        /**
         * Points the keyboard at the touched box and sets its key type to that index. That index
         * is what the confirm callback later reads to step back. Returning false lets the EditText
         * still handle the touch itself.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            highlightPlate(index, etList)
            if (!keyboardUtil.isShowing()) {
                keyboardUtil.show()
            }
            val edt = v as EditText
            keyboardUtil.disableSystemKeyboard(edt)
            keyboardUtil.switchKeyboard(enableNext)
            keyboardUtil.setEditText(edt)
            keyboardUtil.setKeyType(index)
            (v as EditText).setSelection((v as EditText).text.length)
            return false
        }
    }

    /**
     * Moves entry forward: once a box has text, the next box takes focus, the highlight and the
     * keyboard target.
     */
    class PlateTextWatcher(
        private val index: Int,
        private val edtList: List<EditText>,
        private val enableNext: Boolean,
        private val keyboardUtil: KeyboardHelper
    ) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(charSequence: Editable?) {
            // Empty text, such as after a deletion, does nothing, and nor does the last box, so
            // focus never moves past index 7.
            if (charSequence != null && charSequence.isNotEmpty() && index < edtList.size - 1) {
                edtList[index + 1].requestFocus()
                edtList[index + 1].setSelection(edtList[index + 1].text.length)
                edtList[index].setBackgroundResource(R.drawable.ry_charge_plate_normal_bg)
                // Moving into the last box, from index 6 to 7, uses the green background; every
                // other step uses the selected one.
                edtList[index + 1].setBackgroundResource(
                    if (index + 1 == edtList.size - 1) R.drawable.ry_charge_plate_green_bg
                    else R.drawable.ry_charge_plate_selected_bg
                )
                keyboardUtil.switchKeyboard(enableNext)
                keyboardUtil.setEditText(edtList[index + 1])
                keyboardUtil.setKeyType(index + 1)
            }
        }
    }
}
