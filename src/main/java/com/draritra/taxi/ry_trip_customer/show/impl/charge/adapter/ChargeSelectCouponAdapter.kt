/*
 * Binds coupon groups for selection. Each row shows the group's representative coupon
 * (currentDemo) and lets the user change how many coupons from the group to use. The selected
 * count is stored on the group item itself, in realSelectedCount. The add and subtract buttons
 * change that count in place, clamp it to the group size and any single-use limit, and then call
 * refreshCount. refreshCount updates the number shown and posts a CouponQuantityChangeEvent on the
 * default EventBus, so subscribers can recompute totals. Taps on the details area and the count
 * text are passed to the adapter's child-click listener.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter

import android.view.View
import android.widget.Button
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.CouponGroups
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.show.impl.charge.event.CouponQuantityChangeEvent
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class ChargeSelectCouponAdapter(data: ArrayList<CouponGroups>) :
    RyBaseAdapter<CouponGroups, BaseViewHolder>(
        R.layout.ry_charge_item_select_coupon_new, data
    ) {


    init {
        addChildClickViewIds(R.id.ry_ll_details, R.id.ry_tv_count)


    }

    override fun convert(holder: BaseViewHolder, item: CouponGroups) {

         // When the group has no representative coupon, the whole binding is skipped, including
         // the button listeners.
         val  couponInfo: CouponInfo? = item.currentDemo
         couponInfo?.let {
             holder.setText(R.id.ry_tv_coupon_type, if (it.disaccountTypeFlag == 0)
                 "折扣券"
             else
                 "现金券")
             holder.setText(R.id.ry_tv_coupon_name, item.groupName)
             holder.setText(R.id.ry_tv_coupon_count, "${item.groupCount}张券")

         // The display string is split so that its last character is the unit and the rest is the
         // amount; for example, "12元" shows "12" as the amount and "元" as the unit.
         it.disaccountTypeDisplay?.let {
             discountTypeDisplay->
             holder.setText(R.id.ry_tv_coupon_amount, discountTypeDisplay.substring(0,discountTypeDisplay.length-1))
             holder.setText(R.id.ry_tv_coupon_unit, discountTypeDisplay.substring(discountTypeDisplay.length-1))

         }

         holder.setText(R.id.ry_tv_threshold, it.disaccountThreholdDisplay)
         holder.setText(R.id.ry_tv_count, item.realSelectedCount.toString())

         // The limit hint appears only when a single-use limit exists and is below the group size;
         // for example, a limit of 2 with 5 coupons shows "最多使用2张", while a limit of 5 with 5
         // coupons shows nothing.
         if (it.singleUseFlag==1&&it.singleUseValue<item.groupCount) {
             holder.setText(R.id.ry_tv_max_count, "最多使用${it.singleUseValue}张")
         }else{
             holder.setText(R.id.ry_tv_max_count,"")
         }


         // Listeners are reassigned on every bind, so a recycled holder always acts on the item it
         // currently shows.
         val subtractButton = holder.getView<Button>(R.id.ry_btn_subtract)
         val addButton = holder.getView<Button>(R.id.ry_btn_add)

         subtractButton.setOnClickListener { v: View ->
             if (item.isEnable) {
                 // The count never goes below zero; tapping subtract at zero does nothing.
                 if (item.realSelectedCount > 0) {
                     item.realSelectedCount -= 1
                     refreshCount(item.realSelectedCount, holder)
                 }
             }
         }


         addButton.setOnClickListener { v: View ->
             if (item.isEnable) {
                 // The count is raised first and rolled back if it breaks a limit. For example,
                 // with 3 coupons, a single-use limit of 2 and a current count of 2, it reaches 3,
                 // passes the group check (3 is not more than 3), fails the limit check (3 > 2),
                 // returns to 2 and shows a toast.
                 item.realSelectedCount += 1

                 if (item.realSelectedCount > item.groupCount) {
                     item.realSelectedCount -= 1

                     ToastUtils.toastInCenter("该券最多可使用${item.groupCount}张")
                     return@setOnClickListener
                 }

                 if (it.singleUseFlag==1&&item.realSelectedCount>it.singleUseValue){
                     item.realSelectedCount -= 1
                     ToastUtils.toastInCenter("该券最多可使用${it.singleUseValue}张")
                     return@setOnClickListener
                 }

                 // This is reached only after both limit checks pass, so an event is posted only
                 // for accepted changes.
                 refreshCount(item.realSelectedCount, holder)
             }
         }


         // Flag 0 means no expiry, 1 shows the end-date text, and 2 shows the date derived from a
         // validity value; the suffix " 到期" marks it as the expiry date.
         when(it.expirationDateFlag) {
             0 -> {
                 holder.setText(R.id.ry_tv_coupon_effective_date, "不限期")
             }

             1 -> {
                 holder.setText(
                     R.id.ry_tv_coupon_effective_date,
                     "${it.expirationDateEndDisplay}" + " 到期"
                 )
             }

             2 -> {
                 holder.setText(
                     R.id.ry_tv_coupon_effective_date,
                     "${it.expirationDateValueToDate}" + " 到期"
                 )
             }
         }




         // The mask is hidden for enabled groups and shown over disabled ones; disabled groups
         // also ignore both buttons.
         holder.setGone(R.id.ry_view_mask,item.isEnable)
         // The disabled-look subtract icon is chosen only during binding, so a count changed
         // through refreshCount updates this icon only when the row is bound again.
         holder.setBackgroundResource(R.id.ry_btn_subtract, if(item.realSelectedCount == 0)  R.drawable.ry_order_ic_subtract_unable
         else R.drawable.ry_order_ic_subtract)

    }
    }



    /**
     * This only updates the count text and posts the change event; the stored count must already
     * be set on the item by the caller.
     */
    fun refreshCount(
        num: Int,
        holder: BaseViewHolder
    ) {
        holder.setText(R.id.ry_tv_count, num.toString())
        EventBus.getDefault().post(CouponQuantityChangeEvent())
    }

}
