/*
 * Drives a charge-confirmation screen: the presenter pushes order, price, coupon and payment-mode
 * data into the bound layout, and taps on the layout are forwarded back to the presenter. The
 * licence plate is entered through eight single-character EditText fields and a custom on-screen
 * keyboard. A touch listener per field opens the keyboard and selects the field, a text watcher
 * per field moves to the next field once a character is typed, and the keyboard's confirm listener
 * moves back one field. initView must run before isChecked or any keyboard path, because it
 * creates the lateinit keyboard helper. showOrderInfo installs the watcher that sends each change
 * of the amount field to the presenter.
 */
package app.charge.view

import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import app.mvp.listener.ClickListener
import app.common.ui.KeyboardHelper
import app.charge.billing.contract.PayPresenter
import app.charge.billing.contract.PayView
import app.charge.presenter.ChargePresenter
import app.mvp.context.ActivityContext
import app.ui.dialog.ChargeCostOtherDialog
import app.ui.dialog.CouponListDialog
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.PlateNoList
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.PrepayNoticeResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityChargeConfirmBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charge.ChargeConfirmActivity
import com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter.CommonPlateNoAdapter
import com.briroria.ruyueuser.R

/**
 * Implements PayView for the presenter and keeps the dialogs, keyboard helper, plate fields and
 * plate list adapter as per-screen state.
 */
class ChargeConfirmView(control: ActivityContext, val binding: RyChargeActivityChargeConfirmBinding) : TitleView<PayPresenter>(control), PayView {
    private var couponDialog: CouponListDialog? = null
    private var chargeInfoDialog: ChargeCostOtherDialog? = null
    private lateinit var keyboardUtil: KeyboardHelper
    /**
     * Field order is the plate order: index 0 first, index 7 last. The touch listeners, text
     * watchers and confirm button all index into this list, so its size of eight is what
     * highlightPlate's fixed indices 0 to 7 rely on.
     */
    private val plateEdits: List<EditText> = listOf(binding.ryEdtProvince, binding.ryEdtPlate1, binding.ryEdtPlate2, binding.ryEdtPlate3, binding.ryEdtPlate4, binding.ryEdtPlate5, binding.ryEdtPlate6, binding.ryEdtPlate7)
    private val plateNoAdapter = CommonPlateNoAdapter(arrayListOf())
    /**
     * Held so showOrderInfo can detach the previous watcher before attaching a new one, which
     * stops listeners from stacking when order info is shown more than once.
     */
    private var amountWatcher: TextWatcher? = null

    /**
     * Builds the presenter for this view from the host context and this PayView.
     */
    override fun createView(): ChargePresenter {
        return ChargePresenter(hostControl, this)
    }

    override fun setAutoPay(autoPay: Boolean) {
        binding.ryTvWechatPaymentPointsErr.visibility = if (autoPay) View.GONE else View.VISIBLE
    }

    override fun setEnabled(enable: Boolean) {
        binding.ryBtnConfirm.isEnabled = enable
    }

    override fun showTitle(text: String) {
        binding.ryBtnConfirm.text = text
    }

    /**
     * A count of 0 or below hides the arrow and shows the no-coupon text; for example, 3 shows the
     * arrow and the three-coupon text.
     */
    override fun showPayStatus(couponCount: Int) {
        binding.ryIvCouponMore.visibility = if (couponCount > 0) View.VISIBLE else View.GONE
        binding.ryTvCoupon.text = if (couponCount > 0) "您有${couponCount}张优惠券" else "暂无可用优惠券"
    }

    /**
     * Creates the coupon dialog on first use and reuses the same instance after that, so later
     * calls only replace its list.
     */
    override fun showCoupons(list: ArrayList<CouponInfo>) {
        if (couponDialog == null) couponDialog = CouponListDialog(activityContext)
        couponDialog?.setCouponList(list)
    }

    /**
     * Creates the cost dialog lazily in the same way and hands it the full order info each time.
     */
    override fun showOrderDetail(info: GetChargeOrderInfoResponse) {
        if (chargeInfoDialog == null) chargeInfoDialog = ChargeCostOtherDialog(activityContext)
        chargeInfoDialog?.showChargeOrderInfo(info)
    }

    /**
     * Writes one character into each plate field in order. plateNo must have at most eight
     * characters; fields beyond its length keep their old text. Each setText also fires that
     * field's PlateTextWatcher, so focus and the keyboard target follow the written characters.
     */
    override fun showErrorMessage(plateNo: String) {
        for (i in plateNo.indices) plateEdits[i].setText(plateNo[i].toString())
    }

    /**
     * The adapter's list is replaced even when display is false, so the data is current when the
     * section is shown again.
     */
    override fun showPlateNoList(display: Boolean, list: ArrayList<PlateNoList>) {
        binding.ryLlCommonPlateNo.visibility = if (display) View.VISIBLE else View.GONE
        plateNoAdapter.setList(list)
    }

    override fun showOrderInfo(info: GetChargeOrderInfoResponse) {
        binding.ryTvConnectorId.text = info.connectorID
        // All connector fields, prices and station details are skipped when connectorInfo is null,
        // so those views keep whatever text they had before.
        info.connectorInfo?.let { connectorInfo ->
            binding.ryTvConnectorType.text = connectorInfo.connectorTypeName
            binding.ryTvNationalStandard.text = connectorInfo.nationalStandardName
            binding.ryTvPower.text = "${connectorInfo.power}kw"
            binding.ryTvRatedVoltage.text = connectorInfo.getRatedVoltage()
            connectorInfo.nowChargeBusinessPolicy?.also { policy ->
                binding.ryTvBillingPeriod.text = "(当前计费时段:${policy.startTime}-${policy.endTime})"
                binding.ryTvDiscountTotalPrice.text = policy.discountTotalPrice
                binding.ryTvElectricityPrice.text = getFormattedString(R.string.ry_charge_tv_electricity_cost_and_service_cost, policy.elecPrice)
                binding.ryTvServicePrice.text = "￥${policy.servicePrice}"
                // Strikes through the normal service price only when the discounted price is
                // lower. For example, a service price of 0.8 and a discounted price of 0.5 give
                // struck-through 0.8 with 0.5 shown; equal prices clear the flag and hide the
                // discounted text.
                if (policy.discountServicePrice.toDouble() < policy.servicePrice.toDouble()) {
                    binding.ryTvServicePrice.paintFlags = binding.ryTvServicePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    // Clears only the strike-through bit and keeps the other paint flags.
                    binding.ryTvServicePrice.paintFlags = binding.ryTvServicePrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
                binding.ryTvDiscountServicePrice.visibility = if (policy.discountServicePrice.toDouble() < policy.servicePrice.toDouble()) View.VISIBLE else View.GONE
                binding.ryTvDiscountServicePrice.text = "￥${policy.discountServicePrice}"
            }
            binding.ryTvStationName.text = connectorInfo.stationName
            binding.ryTvStationNameHeader.text = connectorInfo.stationName
            binding.ryTvEquipmentId.text = connectorInfo.equipmentId
            binding.ryTvServiceTel.text = connectorInfo.serviceTel
            binding.ryTvServiceTel.paint.flags = binding.ryTvServiceTel.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        }

        binding.ryTvServiceProvider.text = info.serviceProvider
        // The parking-fee line is shown only for parkType 1 or 3; any other value hides it.
        val parkFeeVisible = (info.parkType == 1 || info.parkType == 3)
        binding.ryTvFreeParkingDetails.visibility = if (parkFeeVisible) View.VISIBLE else View.GONE
        binding.ryTvSeatDetails.visibility = if (info.incrementType == 1) View.VISIBLE else View.GONE
        binding.ryTvFreeParkingDetails.text = "${info.parkTypeDisplay}：${info.parkFee}"
        binding.ryTvSeatDetails.text = "收取占位附加费：${info.incrementExplain}"
        // Reads back the two visibilities set just above, so this container is shown if either the
        // parking line or the seat line is visible, and hidden if both are hidden.
        binding.ryLlOtherCost.visibility = if (binding.ryTvFreeParkingDetails.visibility == View.VISIBLE || binding.ryTvSeatDetails.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        binding.ryTvParkingTips.text = "${info.parkFee}（不输入准确车牌号将无法减免停车费，是否减免根据停车场实际情况而定）"
        // The watcher is replaced on every call. From then on, each change to the amount field calls
        // queryByCode, including the setText calls made by showPrepayNotice.
        amountWatcher?.let { binding.ryEdtAmount.removeTextChangedListener(it) }
        amountWatcher = object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, typed or programmatic, and passes the full current text of
                // the amount field to the presenter.
                presenter.queryByCode(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }.also { binding.ryEdtAmount.addTextChangedListener(it) }
        // The discount tip is shown only when isOrderByWhiteList is exactly 1.
        binding.ryTvDiscountTips.visibility = if (info.isOrderByWhiteList == 1) View.VISIBLE else View.GONE
        // payModeSetFlag 0 selects the first image; every other value selects the second.
        binding.ryIvWechatPayment.setImageResource(if (info.payModeSetFlag == 0) R.drawable.ry_charge_ic_wechat_payment else R.drawable.ry_charge_ic_wechat_payment2)
    }

    override fun showPayMessage(amount: String) {
        binding.ryTvSubstituteFundBalance.text = "可用 ￥$amount"
    }

    override fun showPlateNo(text: String) {
        binding.ryTvPaymentTips.text = text
        binding.ryTvReminder.text = text
    }

    /**
     * type 1 shows the substitute-fund row and hides the payment-points row; every other type does
     * the reverse.
     */
    override fun setPayType(type: Int) {
        binding.ryLlSubstituteFund.visibility = if (type == 1) View.VISIBLE else View.GONE
        binding.ryLlWechatPaymentPoints.visibility = if (type == 1) View.GONE else View.VISIBLE
    }

    /**
     * Returns true only when the custom keyboard was open and has just been hidden, so a caller
     * can treat that event as handled. It needs initView to have run first, since keyboardUtil is
     * lateinit.
     */
    override fun isChecked(): Boolean {
        if (keyboardUtil.isShowing()) {
            keyboardUtil.hide()
            return true
        }
        return false
    }

    /**
     * Each branch marks exactly one of the three payment-mode icons as selected and sets the
     * amount row, tips and reminder for that mode. A payWay other than 1, 2 or 3 changes nothing.
     * In every branch, a startAmount of 0 or below empties the amount field instead of showing the
     * number.
     */
    override fun showPrepayNotice(payWay: Int, response: PrepayNoticeResponse) {
        when (payWay) {
            1 -> {
                binding.ryIvWechatPaymentPointsCheck.setImageResource(R.drawable.ry_charge_ic_payment_way_selected)
                binding.ryIvPrepayCheck.setImageResource(R.drawable.ry_charge_ic_payment_way_unselect)
                binding.ryIvSubstituteFundCheck.setImageResource(R.drawable.ry_charge_ic_payment_way_unselect)
                binding.ryLlAmount.visibility = View.GONE
                binding.ryEdtAmount.isEnabled = false
                // The amount field is disabled here, but setText still fires the amount watcher.
                binding.ryEdtAmount.setText(if (response.startAmount > 0) response.startAmount.toString() else "")
                binding.ryTvPaymentTips.text = "使用微信支付分，订单超过190元将自动结束充电"
                binding.ryTvReminder.text = getString(R.string.ry_charge_tv_reminder)
            }

            2 -> {
                binding.ryIvWechatPaymentPointsCheck.setImageResource(R.drawable.ry_charge_ic_payment_way_unselect)
                binding.ryIvPrepayCheck.setImageResource(R.drawable.ry_charge_ic_payment_way_selected)
                binding.ryIvSubstituteFundCheck.setImageResource(R.drawable.ry_charge_ic_payment_way_unselect)
                binding.ryLlAmount.visibility = View.VISIBLE
                // Only mode 2 shows the amount row and lets the user edit the amount.
                binding.ryEdtAmount.isEnabled = true
                binding.ryEdtAmount.setText(if (response.startAmount > 0) response.startAmount.toString() else "")
                // The stop threshold is startAmount minus thresholdOfStopAutoCharging. For
                // example, a startAmount of 50 and a threshold of 5 give a tip saying charging
                // stops once the order exceeds 45.
                val txt1 = "${response.startAmount}元起充，当充电期间订单费用超过${response.startAmount - response.thresholdOfStopAutoCharging}元时，将自动结束充电。订单确费后根据订单实付金额多退少补。"
                binding.ryTvPaymentTips.text = txt1
                binding.ryTvReminder.text = getFormattedString(R.string.ry_charge_tv_reminder2, txt1)
            }

            3 -> {
                binding.ryIvWechatPaymentPointsCheck.setImageResource(R.drawable.ry_charge_ic_payment_way_unselect)
                binding.ryIvPrepayCheck.setImageResource(R.drawable.ry_charge_ic_payment_way_unselect)
                binding.ryIvSubstituteFundCheck.setImageResource(R.drawable.ry_charge_ic_payment_way_selected)
                binding.ryLlAmount.visibility = View.GONE
                binding.ryEdtAmount.isEnabled = false
                binding.ryEdtAmount.setText(if (response.startAmount > 0) response.startAmount.toString() else "")
                binding.ryTvPaymentTips.text = "完成充电后，将自动选用符合使用条件的优惠"
                binding.ryTvReminder.text = getString(R.string.ry_charge_tv_reminder3)
            }
        }
    }

    /**
     * An empty display string hides the discount row; any non-empty string shows it with that
     * text.
     */
    override fun showCouponCode(discountValueDisplay: String) {
        binding.ryLlDiscount.visibility = if (discountValueDisplay.isNotEmpty()) View.VISIBLE else View.GONE
        binding.ryTvDiscount.text = discountValueDisplay
    }

    override fun initView(view: View) {
        super.initView(view)
        topTitle.setDefaultStyle()
        topTitle.setTitle(getString(R.string.ry_charge_title_charge_confirm))
        // Tapping the cost details, the parking line or the seat line all call the same presenter
        // method.
        binding.ryTvCostDetails.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.cancelPay()
            }
        })
        binding.ryTvFreeParkingDetails.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.cancelPay()
            }
        })
        binding.ryTvSeatDetails.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.cancelPay()
            }
        })
        binding.ryLlCoupon.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.reloadPay()
            }
        })
        binding.ryIvRefresh.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.refreshPay()
            }
        })
        binding.ryTvServiceTel.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.queryPayResult()
            }
        })
        binding.ryBtnConfirm.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // Joins the text of all eight fields in order, and empty fields add nothing. For
                // example, fields "A", "B" and six empty ones give "AB", which goes to the
                // presenter.
                val buff = StringBuilder()
                plateEdits.forEach { buff.append(it.text) }
                presenter.setPlateNo(buff.toString())
            }
        })

        //键盘
        keyboardUtil = KeyboardHelper(activityContext as ChargeConfirmActivity, binding.ryKeyboardView)
        keyboardUtil.setListener(object : KeyboardHelper.ConfirmListener {
            override fun onConfirm() {
                // Moves the keyboard target back by one field. For example, keyType 3 gives index
                // 2: switchKeyboard(true), focus and the selected background move to field 2,
                // field 3 goes back to normal, and keyType becomes 2. keyType 1 calls
                // switchKeyboard(false) and moves to field 0. keyType 0 only calls
                // switchKeyboard(false) and leaves focus where it is.
                val keyType = keyboardUtil.getKeyType()
                val isProvinceKeyType = keyType > 1
                keyboardUtil.switchKeyboard(isProvinceKeyType)
                if (keyType > 0) {
                    val index = keyType - 1
                    plateEdits[index].requestFocus()
                    plateEdits[index].setSelection(plateEdits[index].text.length)
                    // plateEdits[keyType] is the field being left, and it is valid because keyType
                    // is at most 7 here.
                    plateEdits[keyType].setBackgroundResource(R.drawable.ry_charge_plate_normal_bg)
                    plateEdits[index].setBackgroundResource(R.drawable.ry_charge_plate_selected_bg)
                    keyboardUtil.setKeyType(index)
                    keyboardUtil.setEditText(plateEdits[index])
                }
            }
        })
        // The keyboard starts hidden and is opened only by touching a plate field.
        keyboardUtil.hide()
        for (i in plateEdits.indices) {
            // switchKeyboard receives false for field 0 and true for fields 1 to 7, the same split
            // that the confirm listener and the text watcher use.
            val isProvinceKeyType = i != 0
            plateEdits[i].setOnTouchListener(PlateTouchListener(i, isProvinceKeyType, plateEdits, keyboardUtil))
            plateEdits[i].addTextChangedListener(PlateTextWatcher(i, plateEdits, true, keyboardUtil))
        }
        // Lets the root layout ask this view to hide the custom keyboard and learn whether it was
        // open.
        binding.ryLlRoot.keyboardHideListener = { isChecked() }

        // The three payment-mode rows pass 1, 2 or 3 to the presenter. These are the same codes
        // that showPrepayNotice switches on.
        binding.ryLlWechatPaymentPoints.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.setAmount(1)
            }
        })
        binding.ryLlPrepay.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.setAmount(2)
            }
        })
        binding.ryLlSubstituteFund.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.setAmount(3)
            }
        })
        binding.ryIvDiscountMall.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.submitPay()
            }
        })
        // Loads the discount-mall image as an animated GIF into its ImageView.
        Glide.with(activityContext).asGif().load(R.drawable.ry_charge_gif_discount_mall).into(binding.ryIvDiscountMall)

        // Common plates are laid out three per row.
        binding.ryRvCommonPlateNo.layoutManager = RyGridLayoutManager(activityContext, 3)
        plateNoAdapter.setOnItemClickListener { adapter, _, position -> onPlateItemClick(adapter, position) }
        binding.ryRvCommonPlateNo.adapter = plateNoAdapter
    }

    /**
     * Only the tapped position goes to the presenter; the adapter argument is not read.
     */
    private fun onPlateItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        presenter.selectPayType(position)
    }

    /**
     * Attached to each plate field with that field's index and its keyboard flag. All eight
     * listeners share one list and one keyboard helper.
     */
    internal class PlateTouchListener(
            private val index: Int,
            private val flag: Boolean,
            private val etList: List<EditText>,
            private val keyboardUtil: KeyboardHelper
    ) :
        View.OnTouchListener {
        /**
         * Gives the selected background to field id and the normal background to every other
         * field. The last field, index 7, uses the green background instead when it is selected.
         */
        private fun highlightPlate(id: Int, edits: List<EditText>) {
            edits[0].setBackgroundResource(if (id == 0) R.drawable.ry_charge_plate_selected_bg else R.drawable.ry_charge_plate_normal_bg)
            edits[1].setBackgroundResource(if (id == 1) R.drawable.ry_charge_plate_selected_bg else R.drawable.ry_charge_plate_normal_bg)
            edits[2].setBackgroundResource(if (id == 2) R.drawable.ry_charge_plate_selected_bg else R.drawable.ry_charge_plate_normal_bg)
            edits[3].setBackgroundResource(if (id == 3) R.drawable.ry_charge_plate_selected_bg else R.drawable.ry_charge_plate_normal_bg)
            edits[4].setBackgroundResource(if (id == 4) R.drawable.ry_charge_plate_selected_bg else R.drawable.ry_charge_plate_normal_bg)
            edits[5].setBackgroundResource(if (id == 5) R.drawable.ry_charge_plate_selected_bg else R.drawable.ry_charge_plate_normal_bg)
            edits[6].setBackgroundResource(if (id == 6) R.drawable.ry_charge_plate_selected_bg else R.drawable.ry_charge_plate_normal_bg)
            edits[7].setBackgroundResource(if (id == 7) R.drawable.ry_charge_plate_green_bg else R.drawable.ry_charge_plate_normal_bg)
        }

        /**
         * Opens the keyboard if it is closed, turns off the system keyboard for this field, makes
         * this field the keyboard target and puts the cursor at the end. Returning false leaves
         * the touch unconsumed, so the EditText still handles it as normal.
         */
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            highlightPlate(index, etList)
            if (!keyboardUtil.isShowing()) keyboardUtil.show()
            val editText = v as EditText
            keyboardUtil.disableSystemKeyboard(editText)
            keyboardUtil.switchKeyboard(flag)
            keyboardUtil.setEditText(editText)
            keyboardUtil.setKeyType(index)
            editText.setSelection(editText.text.length)
            return false
        }
    }

    /**
     * Moves input forward once a field receives a character. advance is passed to switchKeyboard
     * for the next field; initView always passes true.
     */
    internal class PlateTextWatcher(
            private val index: Int,
            private val edtList: List<EditText>,
            private val advance: Boolean,
            private val keyboardUtil: KeyboardHelper
    ) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Nothing happens when the text is cleared or when the field is the last one (index
            // 7), so a deletion never moves focus. For example, typing into field 2 focuses field
            // 3, resets field 2 to the normal background, selects field 3 and sets keyType to 3.
            if (s != null && s.isNotEmpty() && index < edtList.size - 1) {
                edtList[index + 1].requestFocus()
                edtList[index + 1].setSelection(edtList[index + 1].text.length)
                edtList[index].setBackgroundResource(R.drawable.ry_charge_plate_normal_bg)
                // When the next field is the last one, it gets the green background, matching
                // highlightPlate.
                if (index + 1 == edtList.size - 1) edtList[index + 1].setBackgroundResource(R.drawable.ry_charge_plate_green_bg) else
                    edtList[index + 1].setBackgroundResource(R.drawable.ry_charge_plate_selected_bg)
                keyboardUtil.switchKeyboard(advance)
                keyboardUtil.setEditText(edtList[index + 1])
                keyboardUtil.setKeyType(index + 1)
            }
        }

    }
}
