/*
 * Presents red-envelope and coupon rewards as tabbed pages in a bottom-anchored, non-cancelable
 * sheet. The constructor builds one fragment for each list but adds a fragment and its tab title
 * only when that list is non-empty, so tabTitles and fragments stay index-aligned for the
 * TabLayoutMediator callback. ViewPager2 hosts the pages through the host activity's fragment
 * manager and lifecycle, and swiping is turned off so only tab taps change pages. showDialog
 * re-shows the sheet after dismissing any visible copy.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.RedEnvelopeInfo
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseFragment
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.CouponFragment
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.RedEnvelopeFragment
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.RedEnvelopeAndCouponAdapter
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.link.DisplayUtils
import app.taxi.fixaddress.CouponListPresenter
import app.taxi.fixaddress.RedEnvelopePresenter

class RedEnvelopeCouponDialog(
        context: Context, redEnvelope: ArrayList<RedEnvelopeInfo>?, coupon: ArrayList<CouponInfo>?
) : Dialog(context, R.style.ry_dialog_style) {

    private val redEnvelopeFragment : RedEnvelopeFragment
    private val couponFragment : CouponFragment
    /**
     * Filled in parallel with tabTitles, so position i of the pager shows fragments[i] under
     * tabTitles[i].
     */
    private val fragments : ArrayList<RyBaseFragment>
    private val tabTitles : ArrayList<String>

    private var screenWidth = 0
    private var screenHeight = 0

    init {
        fragments = ArrayList()
        tabTitles = ArrayList()

        // Both fragments are created even when their list is empty; the fourth argument passes
        // whether the coupon list is null or empty.
        redEnvelopeFragment = RedEnvelopePresenter.createFragment(redEnvelope, 1,
                (coupon == null || coupon.isEmpty()), true, true)
        couponFragment =  CouponListPresenter.createFragment(coupon, true, "", 1, true)
        val dm = DisplayMetrics()
        val window : Window? = window
        if(!NullPointUtils.isEmpty(window)){
            window!!.windowManager.defaultDisplay.getMetrics(dm)
        }
        screenWidth = dm.widthPixels
        screenHeight = dm.heightPixels
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_select_red_envelope_and_coupon)
        findViewById<TextView>(R.id.ry_btn_back).setOnClickListener(::onBackClick)
        findViewById<TextView>(R.id.ry_tv_title).text = "已获得奖励"
        val tabLayout: TabLayout = findViewById(R.id.ry_tab)
        val drawable = GradientDrawable()
        // A plain GradientDrawable with a 1 dp corner radius replaces the default tab indicator
        // shape; its colour is set further down.
        drawable.setCornerRadius(DisplayUtils.dp2px(context, 1f).toFloat())
        tabLayout.setSelectedTabIndicator(drawable)

        val viewPager: ViewPager2 = findViewById(R.id.ry_view_pager)
        if(redEnvelope != null && redEnvelope.isNotEmpty()){
            tabTitles.add("红包返现")
            fragments.add(redEnvelopeFragment)
        }
        if(coupon != null && coupon.isNotEmpty()) {
            tabTitles.add("优惠券")
            fragments.add(couponFragment)
        }
        // The context must be a FragmentActivity, otherwise this cast throws ClassCastException;
        // the pages are tied to that activity's fragment manager and lifecycle.
        viewPager.adapter = RedEnvelopeAndCouponAdapter((context as FragmentActivity).supportFragmentManager,
                context.getLifecycle(), fragments)
        viewPager.isUserInputEnabled = false
        // With at most two pages, a limit of 2 keeps the page that is not selected alive.
        viewPager.offscreenPageLimit = 2
        // autoRefresh and smoothScroll are both false, so the tabs are built once at attach from
        // the adapter's count, and switching tabs jumps without animation.
        TabLayoutMediator(tabLayout, viewPager, false, false,
                TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int -> bindTabTitle(tab, position) }).attach()
        // When both lists are non-empty, index 1 is the coupon page, so coupons open first.
        if(coupon != null && coupon.isNotEmpty()) {
            viewPager.setCurrentItem(1)
        } else {
            viewPager.setCurrentItem(0)
        }
        tabLayout.setTabTextColors(Color.parseColor("#8071281B"),
                ContextCompat.getColor(context, R.color.ry_color_taxi_tv_color))
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.ry_color_taxi_tv_color))
        setWindow()
    }

    private fun onBackClick(view: View) {
        dismiss()
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        // Relies on tabTitles matching the adapter's page order; both grow in the same if blocks
        // in the constructor.
        tab.text = tabTitles[position]
    }

    fun showDialog() {
        if(isShowing) {
            dismiss()
        }
        show()
    }

    private fun setWindow() {
        val window : Window? = window
        if(!NullPointUtils.isEmpty(window)){
            val p : WindowManager.LayoutParams = window!!.attributes
            p.width = WindowManager.LayoutParams.MATCH_PARENT
            p.height = WindowManager.LayoutParams.WRAP_CONTENT
            p.alpha = 1.0f
            p.gravity = Gravity.BOTTOM
            window.attributes = p
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
}
