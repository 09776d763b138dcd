/*
 * Bottom-anchored dialog that lets the user pick at most one red envelope or one coupon, shown on
 * two tabs, and reports the pick through OnSelectListener. The init block builds both fragments
 * through the presenters and wires their callbacks. Choosing in one tab clears the pick held for
 * the other, and both fragments are hosted in a ViewPager2 bound to a TabLayout. The type argument
 * decides labels, submit visibility and cancelability. onSubmitClick opens a confirm dialog
 * matching the current pick, and only its confirm reads listener, so setOnSelectListener may be
 * called any time before then.
 */
package com.draritra.taxi.ry_trip_customer.show.common

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.RedEnvelopeInfo
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseFragment
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.CouponFragment
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.RedEnvelopeFragment
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.RedEnvelopeAndCouponAdapter
import com.briroria.draritra.coach.client.lib_log.RyLog
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.link.DisplayUtils
import app.ui.dialog.CouponConfirmDialog
import app.ui.dialog.CouponDialog
import app.ui.dialog.RedEnvelopeConfirmDialog
import app.ride.order.callback.CouponCallback
import app.ride.order.callback.RedEnvelopeCallback
import app.taxi.fixaddress.CouponListPresenter
import app.taxi.fixaddress.RedEnvelopePresenter

/**
 * context must be a FragmentActivity, because init casts it for the fragment manager. type 1 gives
 * a back label, hidden submit and cancelable dialog. type 2 shows submit and blocks cancelling.
 * Any other value hides submit and blocks cancelling.
 */
class SelectRedEnvelopeAndCouponDialog(
    context: Context,
    redEnvelopes: ArrayList<RedEnvelopeInfo>?,
    coupons: ArrayList<CouponInfo>?,
    showUsable: Boolean,
    couponHint: String?,
    type: Int,
    isHighlighted: Boolean = false // 默认不高亮
) : Dialog(context, R.style.ry_dialog_style) {

    /**
     * Filled from display metrics in init; both stay 0 when the dialog has no window.
     */
    private val screenWidth: Int
    private val screenHeight: Int
    /**
     * Indexed by page position in configureTab, so the order must match fragments: red envelope at
     * 0, coupon at 1.
     */
    private val titles = listOf("红包返现", "优惠券")
    private val fragments = arrayListOf<RyBaseFragment>()
    /**
     * Current picks; each fragment callback sets its own value and nulls the other, so at most one
     * is non-null.
     */
    private var redEnvelope: RedEnvelopeInfo? = null
    private var coupon: CouponInfo? = null

    var redEnvelopeFragment: RedEnvelopeFragment
        private set
    var couponFragment: CouponFragment
        private set

    fun interface OnSelectListener {
        fun onSelected(redEnvelope: RedEnvelopeInfo?, coupon: CouponInfo?)
    }
    
    private var listener: OnSelectListener? = null

    init {
        val metrics = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)) {
            window!!.windowManager.defaultDisplay.getMetrics(metrics)
        }
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
        // Must run before setContentView, since Android rejects window feature requests after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_select_red_envelope_and_coupon)

        val tvCancel = findViewById<TextView>(R.id.ry_btn_back)
        tvCancel.setOnClickListener(::onBackClick)
        val tvTitle = findViewById<TextView>(R.id.ry_tv_title)
        val tabLayout = findViewById<TabLayout>(R.id.ry_tab)
        // 设置指示器圆角
        val drawable = GradientDrawable()
        drawable.cornerRadius = DisplayUtils.dp2px(context, 1f).toFloat()
        tabLayout.setSelectedTabIndicator(drawable)
        val viewPager = findViewById<ViewPager2>(R.id.ry_view_pager)
        val tvSubmit = findViewById<TextView>(R.id.ry_tv_submit)
        tvSubmit.setOnClickListener { onSubmitClick(context, it) }
        // 设置不同的显示参数
        tvCancel.text = if (type == 1) "返回" else "取消"
        tvTitle.text = if (type == 1) "查看优惠" else "选择优惠"
        tvSubmit.visibility = if (type == 2) View.VISIBLE else View.INVISIBLE
        
        // 创建Fragment
        redEnvelopeFragment = RedEnvelopePresenter.createFragment(
            redEnvelopes,
            type,
            coupons.isNullOrEmpty(),
            isReportError = isHighlighted // 传递高亮状态
        )
        couponFragment = CouponListPresenter.createFragment(
            coupons, showUsable, couponHint, type, isHighlighted // 传递高亮状态
        )
        
        // 设置回调监听
        redEnvelopeFragment.setBackListener(object : RedEnvelopeCallback {
            // Selecting (or clearing) a red envelope drops any chosen coupon and tells the coupon
            // fragment whether an envelope is now held.
            override fun onRedEnvelopeSelected(selectedRedEnvelope: RedEnvelopeInfo?) {
                RyLog.e(Gson().toJson(selectedRedEnvelope))
                redEnvelope = selectedRedEnvelope
                if (coupon != null) coupon = null
                couponFragment.setAllSelected(selectedRedEnvelope != null)
            }
        })
        couponFragment.setBackListener(object : CouponCallback {
            // Mirror of the envelope callback: a coupon pick drops the envelope and updates the
            // envelope fragment's state.
            override fun onCouponSelected(selectedCoupon: CouponInfo?) {
                RyLog.e(Gson().toJson(selectedCoupon))
                coupon = selectedCoupon
                if (redEnvelope != null) redEnvelope = null
                redEnvelopeFragment.setVisibleState(selectedCoupon != null)
            }
        })
        
        fragments.add(redEnvelopeFragment)
        fragments.add(couponFragment)
        // Throws ClassCastException if the dialog was built with a context that is not a
        // FragmentActivity.
        viewPager.adapter = RedEnvelopeAndCouponAdapter(
            (context as FragmentActivity).supportFragmentManager, context.lifecycle, fragments
        )
        // Swiping is off, so pages change only through tab taps; a limit of 2 keeps both pages
        // retained.
        viewPager.isUserInputEnabled = false
        viewPager.offscreenPageLimit = 2
        // autoRefresh and smoothScroll are both false, so tab titles come from configureTab once
        // on attach.
        TabLayoutMediator(tabLayout, viewPager, false, false, ::configureTab)
            .also { mediator ->
                viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                    }
                })
                mediator.attach()
            }
        // Opens on the coupon tab when any coupons exist, e.g. 3 coupons gives page 1, while null
        // or empty gives page 0.
        if(!coupons.isNullOrEmpty()) viewPager.currentItem = 1 else viewPager.currentItem = 0

        // 高亮时使用自定义样式
        if (isHighlighted) {
            tvSubmit.setBackgroundResource(R.drawable.ry_shape_yellow_radius_5_bg)
            tvSubmit.setTextColor(ContextCompat.getColor(context, R.color.ry_color_taxi_tv_color))

            val unselectedTabTextColor = Color.parseColor("#8071281B") // 约 50% 透明度
            tabLayout.setTabTextColors(unselectedTabTextColor, ContextCompat.getColor(context, R.color.ry_color_taxi_tv_color))
            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.ry_color_taxi_tv_color))
        }

        // Runs last so window size, gravity and cancel rules apply to the finished layout.
        configureWindow(type)
    }

    /**
     * 返回
     */
    private fun onBackClick(view: View) {
        dismiss()
    }

    /**
     * 提交
     */
    private fun onSubmitClick(context: Context, view: View) {
        // With nothing picked, confirming reports (null, null); dismiss() inside apply closes the
        // CouponDialog, and the qualified call closes this dialog.
        if (coupon == null && redEnvelope == null) {
            CouponDialog(context).apply {
                showWithCallback(object : CouponDialog.CouponCallback {
                    override fun onConfirm() {
                        listener?.onSelected(redEnvelope, coupon)
                        dismiss()
                        this@SelectRedEnvelopeAndCouponDialog.dismiss()
                    }
                })
            }

        } else {
            // In these branches dismiss() has no inner receiver, so it closes this dialog; the
            // confirm dialogs are not dismissed here.
            if (redEnvelope != null) {
                RedEnvelopeConfirmDialog(context).showWithCallback(object : RedEnvelopeConfirmDialog.ConfirmCallback {
                    override fun onConfirm() {
                        listener?.onSelected(redEnvelope, coupon)
                        dismiss()
                    }
                })
            } else {
                CouponConfirmDialog(context).showConfirm(object :
                    CouponConfirmDialog.ConfirmCallback {
                    override fun onConfirm() {
                        listener?.onSelected(redEnvelope, coupon)
                        dismiss()
                    }
                })
            }
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }

    fun setOnSelectListener(listener: OnSelectListener?) {
        this.listener = listener
    }

    /**
     * 显示
     */
    fun showDialog() {
        // Dismissing first lets a repeated call re-show the dialog instead of stacking calls on an
        // open one.
        if (isShowing) {
            dismiss()
        }
        show()
    }

    /**
     * 配置窗口
     */
    private fun configureWindow(type: Int) {
        val dialogWindow = window
        if (!NullPointUtils.isEmpty(dialogWindow)) {
            // Full width, content height and pinned to the bottom edge of the screen.
            val params = dialogWindow!!.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.alpha = 1f
            params.gravity = Gravity.BOTTOM
            dialogWindow.attributes = params
        }
        // Only type 1 can be closed by back press or an outside tap.
        if (type == 1) {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        } else {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }
}
