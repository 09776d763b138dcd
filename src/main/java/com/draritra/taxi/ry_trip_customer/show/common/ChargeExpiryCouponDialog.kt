/*
 * Shows a centred, untitled dialog that lists coupons from GetNotificationCouponByPhoneResponse
 * items and offers a link to the coupon web page. The init block measures the screen, inflates the
 * layout, wires the list and the three click targets, then sizes the window through setupWindow.
 * Callers create the dialog once and pass each new list to showCoupons, which refills the adapter
 * and (re)shows the dialog. The list rows use ExpiryCouponAdapter, which renders each discount
 * with its last character drawn smaller.
 */
package com.draritra.taxi.ry_trip_customer.show.common

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetNotificationCouponByPhoneResponse
import com.draritra.taxi.ry_trip_customer.show.common.manager.NoScrollLinearLayoutManager
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

import app.bridge.WebUrls
import app.init.AppContext
import app.mvp.listener.ClickListener
import app.web.launcher.WebPagePresenter

class ChargeExpiryCouponDialog constructor(context: Context) :
    Dialog(context, R.style.ry_dialog_style) {
    private lateinit var recyclerView : RecyclerView
    /**
     * Assigned once in init to an empty list and refilled by showCoupons.
     */
    private var expiryCouponAdapter: ExpiryCouponAdapter
    /**
     * Read only by setupWindow, which sets the dialog width to 80% of this value.
     */
    private var screenWidth = 0

    init {
        val dm = DisplayMetrics()
        // If the window, its manager or its display is null, dm is never filled, so screenWidth
        // keeps DisplayMetrics' default width rather than the real screen width.
        if (window != null && window!!.windowManager != null && window!!.windowManager.defaultDisplay != null) {
            window!!.windowManager.defaultDisplay.getMetrics(dm)
        }
        screenWidth = dm.widthPixels
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_charge_expiry_coupon)
        recyclerView = findViewById(R.id.ry_rv_coupon)
        expiryCouponAdapter = ExpiryCouponAdapter( arrayListOf())
        // Attached before the adapter so the list lays out with the no-scroll manager from its
        // first pass.
        recyclerView.layoutManager = NoScrollLinearLayoutManager(context)
        recyclerView.adapter = expiryCouponAdapter

        val tvToCoupon = findViewById<TextView>(R.id.ry_tv_to_coupon)
        // The OR keeps the paint's existing flags and only adds underlining.
        tvToCoupon.paint.flags = tvToCoupon.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        tvToCoupon.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                openCouponPage()
            }
        })
        // The close button and the close icon below both only dismiss the dialog.
        findViewById<Button>(R.id.ry_btn_close).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                dismiss()
            }
        })

        findViewById<View>(R.id.ry_iv_close).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                dismiss()
            }
        })
        // Runs last, after screenWidth is set and the content view exists, so the window
        // attributes apply to the inflated layout.
        setupWindow()
    }

    private fun openCouponPage() {
        // Appends the stored user's id, then the token and app id as query parameters, to
        // COUPON_LIST_URL.
        val exchangePoints = WebUrls.COUPON_LIST_URL + AppContext.getRepository().getUserStore().getUserResponse()
            .userId + "&token=" + AppContext.getRepository().getUserStore()
            .getUserResponse().token + "&appId=YOUR_WECHAT_APP_ID"
        // Launched from the dialog's context; the dialog itself stays open.
        context.startActivity(WebPagePresenter.createWebIntent(context, exchangePoints))
    }

    /**
     * Replaces the adapter's whole list rather than appending to it.
     */
    fun showCoupons(couponList: ArrayList<GetNotificationCouponByPhoneResponse>) {
        expiryCouponAdapter.setList(couponList)
        // A dialog already on screen is dismissed first, so the following show() presents it again
        // with the new list.
        if (isShowing) {
            dismiss()
        }
        show()
    }
    class ExpiryCouponAdapter(items : ArrayList<GetNotificationCouponByPhoneResponse>) :
        RyBaseAdapter<GetNotificationCouponByPhoneResponse , BaseViewHolder>(R.layout.ry_charge_item_expiry_coupon ,items) {

        /**
         * Binds one coupon row: the discount text, with its last character resized, and the
         * end-time description.
         */
        override fun convert(holder: BaseViewHolder, item: GetNotificationCouponByPhoneResponse) {
            val tvDiscount : TextView = holder.getView(R.id.ry_tv_discount)
            tvDiscount.text = item.disaccount
            val spSOC = SpannableString(tvDiscount.text)
            // Text of one character or less is shown unstyled; for "9.5X" only "X" is set to 14dp,
            // since the span covers just the final index.
            if(spSOC.length > 1){
                spSOC.setSpan(AbsoluteSizeSpan(14,true),spSOC.length -1 ,spSOC.length ,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                tvDiscount.text = spSOC
            }
            holder.setText(R.id.ry_tv_des, item.endTimeDesc)

        }
    }

    private fun setupWindow(){

        val dialogWindow = window
        // With no window, no size, alpha or gravity is applied, but the cancel settings below
        // still take effect.
        if (!NullPointUtils.isEmpty(dialogWindow)) {
            val lp = dialogWindow!!.attributes

            //设置弹框的宽度为屏幕的80%
            lp.width = (screenWidth * 0.8).toInt()
            //设置高度为适应内容
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.alpha = 1.0f // 透明度
            lp.gravity = Gravity.CENTER //这里也可以设置dialog的位置
            dialogWindow.attributes = lp
        }
        // Taps outside the dialog do not close it, while setCancelable(true) still lets the back
        // key close it.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
    }

}
