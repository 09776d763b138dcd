/*
 * Drives the taxi home screen: it moves and fits the map camera, draws a route overlay and markers
 * for nearby cars, and fills the bottom sheet with the address rows, a paged service menu, the ad
 * list, the order-reward activity panel and the coupon picker. The presenter pushes data in
 * through the overridden show and set methods, and initView wires every click back to a single
 * presenter method. Some state lives across calls: mIsTripStarted and mHasMenuData together decide
 * whether the floating entry icon shows, mDriverMarkers holds the car markers on the map, and
 * mRedEnvelopeDialog keeps the coupon dialog from opening twice. initView must run before any
 * method that touches the lateinit adapters or the bottom sheet behaviour, and bindMap must run
 * before any map drawing.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi.mvp.view

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.AdGroupResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.GetDetailOfActivityResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderDrivingRoute
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.SearchDevicesResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.RedActivityTrackingNewResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.RedEnvelopeInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.Steps
import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiActivityTaxiMainBinding
import com.draritra.taxi.ry_trip_customer.show.common.RyLinearLayout
import com.draritra.taxi.ry_trip_customer.show.common.SelectRedEnvelopeAndCouponDialog
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.common.pager_recyclerview.PagerGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.AdvertisementNewAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.CompleteOrderActivityAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.TaxiMenuAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.wrapper.AdvTypeOneNode
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.wrapper.AdvTypeThreeNode
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.wrapper.AdvTypeTwoNode
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.wrapper.AdvTypeZeroNode
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.wrapper.BaseAdvEntity
import com.briroria.draritra.coach.client.lib_log.RyLog
import com.briroria.ruyueuser.R
import com.youth.banner.config.IndicatorConfig
import app.template.JumpConfig
import app.common.ui.PickerHelper
import app.map.marker.MarkerFactory
import app.map.overlay.RouteOverlay
import app.link.BannerHitReporter
import app.link.DisplayUtils
import app.map.view.RideMapView
import app.map.view.RideTypeView
import app.charter.chooseaddress.LocationMapPresenter
import app.taxi.fixaddress.RentalLauncher
import app.ui.dialog.ContactDialogHelper
import app.ui.dialog.RedEnvelopeCouponDialog
import app.ui.dialog.RoundedBitmapDrawable
import app.mvp.listener.ClickListener
import app.mvp.context.ActivityContext

/**
 * Works as both the screen's title view and its map view, so the presenter drives the map and the
 * sheet through one object that holds the view binding passed in.
 */
class TaxiMainView(control: ActivityContext, binding: RyTaxiActivityTaxiMainBinding) : TitleView<RideTypeView>(control),
    RideMapView {
    // 路线覆盖物，负责绘制路线和起终点标记。
    private var mRouteOverlay: RouteOverlay? = null
    // 红包优惠券选择弹窗，显示期间不重复创建。
    private var mRedEnvelopeDialog: SelectRedEnvelopeAndCouponDialog? = null
    // 是否处于路线展示状态。
    private var mIsTripStarted = false
    // 是否已加载悬浮入口数据。
    private var mHasMenuData = false
    /**
     * Created in initView and reused by showOrderState; before initView it is null, so
     * showOrderState does nothing.
     */
    private var mCallDialog: ContactDialogHelper? = null
    // 广告列表适配器。
    private lateinit var mAdvertisementNewAdapter: AdvertisementNewAdapter
    // 成单有礼活动奖励列表适配器。
    private lateinit var mCompleteOrderActivityAdapter: CompleteOrderActivityAdapter
    // 附近车辆覆盖物列表，重新请求车辆位置前需要清理旧点位。
    private var mDriverMarkers = ArrayList<Marker>()
    // 打车服务菜单适配器。
    private lateinit var mMenuAdapter: TaxiMenuAdapter
    // 打车服务菜单分页布局管理器。
    private lateinit var mMenuLayoutManager: PagerGridLayoutManager

    /**
     * Set only through bindMap; while it is null, camera moves and marker adds silently do
     * nothing, but showRouteSteps dereferences it with !! and throws.
     */
    private var mAMap: AMap? = null
    // 控制底部滑动面板。
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Assigned in the init block from the constructor argument; the public binding property
     * returns this same object, so the code uses the two names interchangeably.
     */
    private var mBinding: RyTaxiActivityTaxiMainBinding
    /**
     * Built during field initialisation with this view as its argument, before the init block
     * runs, because Kotlin runs initialisers in declaration order; the init block relies on that
     * when it registers the presenter.
     */
    private val mSuspensionHelper = LocationMapPresenter(this)

    init {
        mBinding = binding
        // Registers the extra presenter with the dispatcher so it gets the same lifecycle dispatch
        // as the main presenter; setLocationEnabled later switches its location display on and
        // off.
        presenterDispatcher.addPresenter(mSuspensionHelper)
    }

    /**
     * Supplies the presenter for this view, built from the host control and this view.
     */
    override fun createView(): RentalLauncher {
        return RentalLauncher(hostControl, this)
    }

    /**
     * A null location is ignored, and so is a call made before a map is bound; otherwise the
     * camera animates to the point at the given zoom, which drawDrivingRoute passes as 16.
     */
    override fun moveCamera(location: PositionInfo?, zoom: Float) {
        location?.let {
            val latLng = LatLng(it.latitude, it.longitude)
            mAMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
        }
    }

    /**
     * Touches only the end-address hint: true shows the optional-destination hint and false shows
     * the plain hint.
     */
    override fun setTrafficEnabled(enable: Boolean) {
        mBinding.ryTvEndAddress.hint = if (enable) getString(R.string.ry_taxi_end_address_optional_hint) else getString(R.string.ry_taxi_end_address_hint)
    }

    /**
     * Redraws the route from scratch on every call. The previous overlay content is cleared first
     * so old lines and markers do not pile up, and the new steps, start and end labels, marker
     * layouts and arrow texture are set before the single refresh at the end.
     */
    override fun showRouteSteps(steps: ArrayList<Steps>, startAddr: String?, endAddr: String?) {
        // The overlay is created lazily on the first route and then reused;
        // setLocationEnabled(false) clears it but keeps the instance.
        if (mRouteOverlay == null) {
            mRouteOverlay = RouteOverlay(context)
        }
        mRouteOverlay?.clear()
        mRouteOverlay?.loadSteps(mAMap!!, steps)
        mRouteOverlay?.setStartAddress(startAddr)
        mRouteOverlay?.setEndAddress(endAddr)
        mRouteOverlay?.setStartLayoutRes(R.layout.ry_map_cover_start_address_ordinary_taxi)
        mRouteOverlay?.setEndLayoutRes(R.layout.ry_map_cover_end_address_ordinary_taxi)
        mRouteOverlay?.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.ry_map_line_arrow))
        // Overlay click type 0 calls presenter.showErrorPage and type 1 calls
        // presenter.showDismissTip, the same calls that the two route views wired in initView
        // make; any other type is ignored.
        mRouteOverlay?.setClickListener { type ->
            when (type) {
                0 -> presenter.showErrorPage()
                1 -> presenter.showDismissTip()
            }
        }
        mRouteOverlay?.refresh()
    }

    override fun showDriverPhone(time: String) {
        // Fills the estimate-time text from a format string with the given value.
        mBinding.ryTvEstimateTime.text = getFormattedString(R.string.ry_taxi_estimate_time, time)
    }

    override fun showRedEnvelopesAndCoupons(redInfos: ArrayList<RedEnvelopeInfo>?, couponInfos: ArrayList<CouponInfo>?) {
        // Builds a new dialog on every call with no duplicate guard, unlike showActivityTracking,
        // which keeps its dialog in a field.
        RedEnvelopeCouponDialog(activityContext, redInfos, couponInfos).showDialog()
    }

    /**
     * Called at the end of initView; setLocationEnabled later hides or shows this same address
     * layout, and updatePeekHeight reads its visibility.
     */
    fun showAddressLayout() {
        mBinding.ryLlAddress.visibility = View.VISIBLE
        mBinding.ryBottomSheet.setIntercept(true)
    }

    /**
     * 按模板类型组装广告数据并显示。
     */
    override fun showAdGroups(list: ArrayList<AdGroupResponse>) {
        // Converts each server ad group into one adapter node whose type is the group's
        // templateType, so the list keeps the server's order.
        val dataList = ArrayList<BaseAdvEntity>()
        for (bean in list) {
            // Only templateType 1 to 4 are handled; any other value adds no node. Types 1, 3 and 4
            // take their slots from sub-templates by subTemplateId, and if an id repeats, the
            // later entry overwrites the earlier one.
            when (bean.templateType) {
                1 -> {
                    val node = AdvTypeZeroNode()
                    val subList = bean.subTemplateType
                    // subTemplateType must be non-null here and in types 3 and 4, because the !!
                    // throws a NullPointerException otherwise; an id with no matching sub-template
                    // leaves that slot unset.
                    for (sub in subList!!) {
                        if (sub.subTemplateId == 1) {
                            node.onePosition = sub.jumpConfigList
                        }
                        if (sub.subTemplateId == 2) {
                            node.twoPosition = sub.jumpConfigList
                        }
                    }
                    node.type = 1
                    dataList.add(node)
                }
                2 -> {
                    // Type 2 uses only the first sub-template's jump list, so it needs a non-null,
                    // non-empty list, or the index access throws.
                    val node = AdvTypeOneNode(bean.subTemplateType!![0].jumpConfigList)
                    node.type = 2
                    dataList.add(node)
                }
                3 -> {
                    val node = AdvTypeTwoNode()
                    val subList = bean.subTemplateType
                    for (sub in subList!!) {
                        if (sub.subTemplateId == 1) {
                            node.onePosition = sub.jumpConfigList
                        }
                        if (sub.subTemplateId == 2) {
                            node.twoPosition = sub.jumpConfigList
                        }
                        if (sub.subTemplateId == 3) {
                            node.threePosition = sub.jumpConfigList
                        }
                    }
                    node.type = 3
                    dataList.add(node)
                }
                4 -> {
                    val node = AdvTypeThreeNode()
                    val subList = bean.subTemplateType
                    for (sub in subList!!) {
                        if (sub.subTemplateId == 1) {
                            node.onePosition = sub.jumpConfigList
                        }
                        if (sub.subTemplateId == 2) {
                            node.twoPosition = sub.jumpConfigList
                        }
                        if (sub.subTemplateId == 3) {
                            node.threePosition = sub.jumpConfigList
                        }
                    }
                    node.type = 4
                    dataList.add(node)
                }
            }
        }
        mAdvertisementNewAdapter.setList(dataList)
        // The ad list hides when no node was built, including when every group had an unknown
        // templateType.
        mBinding.ryRvAdvertisement.visibility = if (dataList.isNotEmpty()) View.VISIBLE else View.GONE
        mBinding.ryRvAdvertisement.setIntercept(false)
    }

    /**
     * 显示打车服务分页菜单，并根据页数刷新指示器。
     */
    override fun showMenuItems(data: ArrayList<MenuItemInfo>) {
        // The menu is a grid of 2 rows and 4 columns per page, so 4 items or fewer fit in one row
        // and get 88dp, while 5 or more get the 176dp full page; for example, 6 items give 176dp.
        val layoutParams = mBinding.ryTaxiMenu.layoutParams
        if (data.size <= 4) {
            layoutParams.height = DisplayUtils.dp2px(activityContext, 88f)
        } else {
            layoutParams.height = DisplayUtils.dp2px(activityContext, 176f)
        }
        mBinding.ryTaxiMenu.layoutParams = layoutParams
        mMenuAdapter.setList(data)
        // An empty list hides the menu, but the height set above still applies.
        mBinding.ryTaxiMenu.visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE
        // Runs after the adapter change is posted, so pageCount is read once the layout manager
        // has processed the new items; the indicator resets to page 0 and shows only when there
        // are at least 2 pages.
        mBinding.ryTaxiMenu.post {
            binding.ryViewTaxiIndicator.onPageChanged(mMenuLayoutManager.pageCount, 0)
            binding.ryViewTaxiIndicator.visibility = if (mMenuLayoutManager.pageCount > 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * 更新成单有礼展示内容。
     */
    fun updateActivityText(activityDetail: GetDetailOfActivityResponse) {
        // The same accent colour marks the variable parts of both title forms below.
        val color = Color.parseColor("#EC8A29")
        // The progress form is used only when activityStatus is 3, the user has joined (joinFlag
        // 1) and the final goal is not reached; every other combination falls back to the title
        // form.
        val isOurWay =
            activityDetail.activityStatus == 3 && activityDetail.joinFlag == 1 && activityDetail.reachFinalGoalFlag != 1
        if (isOurWay) {
            // conditionFlagOfActivityType3 equal to 0 picks the first prefix and any other value
            // picks the second; both prefixes are 3 characters long.
            val text =
                (if (activityDetail.conditionFlagOfActivityType3 == 0) "再完成" else "再消费") + activityDetail.nextOrderQuantity + "，得" + activityDetail.nextPrize + "打车金 >"
            val ss = SpannableStringBuilder(text)
            // preLength is the prefix length, so the first span covers exactly nextOrderQuantity.
            val preLength = if (activityDetail.conditionFlagOfActivityType3 == 0) "再完成".length else "再消费".length
            // The +2 skips the two-character separator between the quantity and the prize. For
            // example, with quantity "2" and prize "5", preLength is 3, the first span is 3..4,
            // midLength is 3 + 1 + 2 = 6, and the second span 6..7 covers the "5".
            val midLength = preLength + activityDetail.nextOrderQuantity.length + 2
            ss.setSpan(
                ForegroundColorSpan(color),
                preLength,
                preLength + activityDetail.nextOrderQuantity.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                ForegroundColorSpan(color),
                midLength,
                midLength + activityDetail.nextPrize.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.ryLayoutActivity.ryTvActivityTitle.text = ss
        } else {
            // The fixed lead-in is 4 characters, so the span from 4 to 4 + title.length colours
            // exactly the title and leaves the trailing " >" uncoloured.
            val text = "成单有礼" + activityDetail.title + " >"
            val ss = SpannableStringBuilder(text)
            ss.setSpan(
                ForegroundColorSpan(color),
                4,
                4 + activityDetail.title.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.ryLayoutActivity.ryTvActivityTitle.text = ss
        }
    }

    /**
     * 显示总里程。
     */
    override fun showTip(mileage: String) {
        // Shows the mileage value through a format string; the row itself is shown by
        // setLocationEnabled(true).
        mBinding.ryTvTotalMileage.text = getFormattedString(R.string.ry_taxi_total_mileage, mileage)
    }

    /**
     * Opens a single-column picker over the given strings and passes the chosen index to
     * presenter.setPageIndex.
     */
    override fun showKeywords(list: ArrayList<String>) {
        val pickerView = PickerHelper.createOptionsPicker(
            activityContext, "请选择用车类型",
            object : PickerHelper.OptionClickCallback {
                override fun onItemClick(options1: Int) {
                    presenter.setPageIndex(options1)
                }
            }
        )
        pickerView.setPicker(list)
        pickerView.show()
    }

    /**
     * The flag controls only the visibility of the car-type selector icon.
     */
    override fun setTipVisible(visible: Boolean) {
        mBinding.ryIvSelectCarType.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 更新底部面板的折叠高度，并同步调整悬浮控件的位置。
     */
    fun updatePeekHeight(baseHeight: Int) {
        // baseHeight comes from the bottom content's height callback; 40dp is added once when the
        // address layout is visible together with either the service menu or the activity panel,
        // and the menu check wins when both are visible.
        var height = baseHeight
        if (mBinding.ryLlAddress.visibility == View.VISIBLE && mBinding.ryTaxiMenu.visibility == View.VISIBLE) {
            height += DisplayUtils.dp2px(activityContext, 40f)
        } else if (mBinding.ryLlAddress.visibility == View.VISIBLE && mBinding.ryLayoutActivity.ryLlBase.visibility == View.VISIBLE) {
            height += DisplayUtils.dp2px(activityContext, 40f)
        }
        // The second argument animates the peek-height change instead of jumping to the new value.
        mBottomSheetBehavior.setPeekHeight(height, true)
        // The constraints are cloned from the current layout, so only the two bottom margins set
        // below change; cloning first keeps every other constraint in the root layout intact.
        val constraintSet = ConstraintSet()
        constraintSet.clone(mBinding.ryClTaxiMain)
        constraintSet.connect(mBinding.ryViewSheetEdge.id, ConstraintSet.BOTTOM, mBinding.ryClTaxiMain.id, ConstraintSet.BOTTOM)
        // The sheet-edge view sits 10dp below the sheet top and the floating actions sit 10dp
        // above it. For example, at 3x density with height 720px, the margins are 690px and 750px.
        constraintSet.setMargin(mBinding.ryViewSheetEdge.id, ConstraintSet.BOTTOM, height - DisplayUtils.dp2px(activityContext, 10f))
        constraintSet.connect(mBinding.ryViewFloatActions.id, ConstraintSet.BOTTOM, mBinding.ryClTaxiMain.id, ConstraintSet.BOTTOM)
        constraintSet.setMargin(mBinding.ryViewFloatActions.id, ConstraintSet.BOTTOM, height + DisplayUtils.dp2px(activityContext, 10f))
        constraintSet.applyTo(mBinding.ryClTaxiMain)
    }

    override fun showWarning(text: String) {
        // An empty string hides the countdown view instead of showing a blank line.
        mBinding.ryLayoutActivity.ryTvCountdown.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        mBinding.ryLayoutActivity.ryTvCountdown.text = text
    }

    override fun showBanner(carType: String) {
        // Writes the given text into the car-type field, which initView makes clickable.
        mBinding.ryTvCarType.text = carType
    }

    override fun initView(root: View) {
        super.initView(root)

        topTitle.setTitle(getString(R.string.ry_taxi_title_taxi))

        // Requires the layout's bottom sheet view to carry a BottomSheetBehavior; from() throws
        // otherwise.
        mBottomSheetBehavior = BottomSheetBehavior.from(mBinding.ryBottomSheet)
        mBottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            // slideOffset is 0 when collapsed and 1 when fully expanded, so the floating actions
            // are opaque when collapsed and fade out completely as the sheet expands.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                mBinding.ryViewFloatActions.alpha = 1 - slideOffset
            }
        })

        // Each listener from here on forwards its click to exactly one presenter method and keeps
        // no state in this view; the same presenter call can be reached from more than one view.
        mBinding.ryLayoutHeader.ryViewHeaderAction.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.hideLoading()
            }
        })

        mBinding.ryIvAction.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showLoading()
            }
        })

        mBinding.ryIvCustomer.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showSuccess()
            }
        })

        // ryIvScan and ryViewScan both call presenter.showRideTypes, so either view triggers the
        // same action.
        mBinding.ryIvScan.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showRideTypes()
            }
        })

        mBinding.ryViewScan.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showRideTypes()
            }
        })

        mBinding.ryTvCarType.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showNoResult()
            }
        })

        mBinding.ryTvTime.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.hideCancelTip()
            }
        })

        mBinding.ryTvPassenger.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showCancelTip()
            }
        })

        mBinding.ryViewOption.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showFailure()
            }
        })

        mBinding.ryViewRouteFirst.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showErrorPage()
            }
        })
        mBinding.ryViewRouteSecond.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showDismissTip()
            }
        })

        // The call listener passes the order state, name and phone that showOrderState gave to the
        // dialog back to presenter.showNotice.
        mCallDialog = ContactDialogHelper(activityContext)
        mCallDialog?.setOnCallListener { orderState: Int, name: String, phone: String ->
            presenter.showNotice(orderState, name, phone)
        }

        mBinding.ryLayoutOngoingOrder.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showEmptyState()
            }
        })

        // OR-ing in the underline flag keeps the paint flags already set on the text and adds only
        // the underline; the same is done for the second underlined text below.
        mBinding.ryTvUnderlineFirst.paintFlags = mBinding.ryTvUnderlineFirst.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        mBinding.ryTvUnderlineFirst.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showFinishPage()
            }
        })

        mBinding.ryTvUnderlineSecond.paintFlags = mBinding.ryTvUnderlineSecond.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        mBinding.ryTvUnderlineSecond.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showPassengerInfo()
            }
        })

        mAdvertisementNewAdapter = AdvertisementNewAdapter(ArrayList())
        // Each ad click first reports the hit with the config's id, then passes jumpType plus 1 to
        // the presenter, so a jumpType of 0 arrives as 1, along with the jump URL and app id.
        mAdvertisementNewAdapter.setOnAdvClickListener(object : AdvertisementNewAdapter.OnAdvClickListener {
            override fun onAdvClick(data: JumpConfig) {
                BannerHitReporter.getInstance().reportHit(data.id)
                presenter.showMessage(data.jumpType + 1, data.jumpUrl, data.appId)
            }
        })
        // Adds an 8dp gap under every ad item and no other offsets.
        mBinding.ryRvAdvertisement.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.left = 0
                outRect.right = 0
                outRect.top = 0
                outRect.bottom = DisplayUtils.dp2px(activityContext, 8f)
            }
        })
        mBinding.ryRvAdvertisement.adapter = mAdvertisementNewAdapter
        mBinding.ryRvAdvertisement.layoutManager = RyLinearLayoutManager(activityContext)

        // The height change is applied 500ms later through postDelayed, and each change posts its
        // own update, so several quick changes lead to several peek-height updates in order.
        mBinding.ryLlBottomContent.setOnHeightChangedListener(object : RyLinearLayout.OnHeightChangedListener {
            override fun onHeightChanged(height: Int) {
                // 底部内容高度变化后延迟更新面板高度
                mBinding.ryLlBottomContent.postDelayed({ this@TaxiMainView.updatePeekHeight(height) }, 500)
            }
        })

        //广告卡片高度按屏幕宽度比例计算
        val menuLayoutParams = mBinding.ryCardViewTaxiAdv.layoutParams
        // The ad card keeps a 122:722 ratio to the screen width with integer division. For
        // example, a 1080px-wide screen gives 1080 × 122 / 722 = 182px.
        menuLayoutParams.height = (DisplayUtils.getScreenWidth(activityContext) * 122 / 722)
        mBinding.ryCardViewTaxiAdv.layoutParams = menuLayoutParams

        mMenuAdapter = TaxiMenuAdapter(ArrayList())
        mMenuAdapter.setOnItemClickListener { _, _, position ->
            presenter.setRideTypeIndex(position)
        }
        //每页2行4列
        mMenuLayoutManager = PagerGridLayoutManager(2, 4, 0)
        mBinding.ryTaxiMenu.layoutManager = mMenuLayoutManager
        mBinding.ryTaxiMenu.adapter = mMenuAdapter
        val indicatorConfig: IndicatorConfig = binding.ryViewTaxiIndicator.indicatorConfig
        // Selected and normal dots use the same colour, so only the width set below tells the
        // current page apart: 24dp against 3.5dp.
        indicatorConfig.setSelectedColor(ContextCompat.getColor(activityContext, R.color.ry_color_660F92E2_ff))
        indicatorConfig.setNormalColor(ContextCompat.getColor(activityContext, R.color.ry_color_660F92E2_ff))
        indicatorConfig.setSelectedWidth(DisplayUtils.dp2px(activityContext, 24f))
        indicatorConfig.setNormalWidth(DisplayUtils.dp2px(activityContext, 3.5f))
        indicatorConfig.setHeight(DisplayUtils.dp2px(activityContext, 3.5f))
        binding.ryViewTaxiIndicator.postInvalidate()
        // Each page change moves the indicator selection to the new page index; the page count
        // itself is set only in showMenuItems.
        mMenuLayoutManager.setOnPageChangeListener(object : PagerGridLayoutManager.OnPageChangeListener {
            override fun onPageChanged(pageCount: Int, pageIndex: Int) {
                RyLog.e("当前", "${pageIndex} 位置")
                binding.ryViewTaxiIndicator.onPageSelected(pageIndex)
            }

            override fun onPageStateChanged(state: Int) {
            }
        })

        // The address layout starts visible, and setLocationEnabled can hide it later.
        showAddressLayout()

        mBinding.ryLayoutActivity.ryBtnStart.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showRetryButton()
            }
        })

        mBinding.ryLayoutActivity.ryTvActivityTitle.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.showPriceDetail()
            }
        })
    }

    /**
     * Public read access to the same binding that the constructor passed in.
     */
    val binding: RyTaxiActivityTaxiMainBinding
        get() = mBinding

    /**
     * Accepts null, which turns later camera and marker calls into no-ops.
     */
    override fun bindMap(map: AMap?) {
        this.mAMap = map
    }

    override fun setFabVisible(visible: Boolean) {
        // Returns early when the ongoing-order entry is already in the requested state, so
        // repeated calls change no visibility.
        if ((mBinding.ryLayoutOngoingOrder.visibility == View.VISIBLE) == visible) {
            return
        }
        mBinding.ryLayoutOngoingOrder.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showEstimate(address: String) {
        // The address sits between a 2-character lead-in and a 3-character tail.
        val content = "从 " + address + " 出发"
        val ss = SpannableString(content)
        // The span runs from index 1 to length − 2, inclusive at the start, so it colours the
        // space before the address, the address and the space after it. For example, a 2-character
        // address gives length 7 and colours indices 1 to 4.
        ss.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    activityContext,
                    R.color.ry_color_taxi_tv_color
                )
            ), 1, ss.length - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mBinding.ryTvStartAddress.text = ss
    }

    override fun showNearbyDevices(carList: ArrayList<SearchDevicesResponse>?) {
        // Old car markers are removed before new ones are added, so the map never shows two
        // generations of cars; a null list just clears them.
        clearDriverMarkers()
        if (carList != null) {
            for (item in carList) {
                val markerOption = MarkerFactory.getInstance().createNearbyCarMarker(item.latitude, item.longitude)
                // addMarker returns null when no map is bound, and such cars are not tracked in
                // mDriverMarkers.
                val marker = mAMap?.addMarker(markerOption)
                marker?.isClickable = false
                marker?.let { mDriverMarkers.add(it) }
            }
        }
    }

    override fun setLocationEnabled(change: Boolean) {
        // true enters the route state: it hides the address layout, shows mileage and time, clears
        // the car markers and turns the location display off. false reverses those steps and also
        // clears the route overlay.
        mIsTripStarted = change
        // 关闭时清除路线覆盖物。
        if (!change) {
            mRouteOverlay?.clear()
        }
        mBinding.ryLlAddress.visibility = if (change) View.GONE else View.VISIBLE
        mBinding.ryLlMileageAndTime.visibility = if (change) View.VISIBLE else View.GONE
        // These three views are made visible in both states.
        mBinding.ryLayoutTimeAndPassenger.visibility = View.VISIBLE
        mBinding.ryIvCustomer.visibility = View.VISIBLE
        mBinding.ryIvScan.visibility = View.VISIBLE
        if (change) {
            clearDriverMarkers()
        }
        // The location display is on only outside the route state, the inverse of the flag.
        mSuspensionHelper.enableMyLocation(!change)
        // Must run after mIsTripStarted is stored, because the floating entry's visibility reads
        // it.
        updateSuspensionVisibility()
    }

    /**
     * 根据当前状态控制悬浮入口的显示。
     */
    fun updateSuspensionVisibility() {
        // The floating entry shows only outside the route state and after showBottomMenu has
        // delivered data; no shown code resets mHasMenuData to false.
        mBinding.ryIvTaxiSuspension.visibility = if (!mIsTripStarted && mHasMenuData) View.VISIBLE else View.GONE
    }

    override fun showAddress(passenger: String) {
        mBinding.ryTvPassenger.text = passenger
    }

    /**
     * 显示成单有礼活动详情。
     */
    override fun showActivityDetail(response: GetDetailOfActivityResponse) {
        // status 0 hides the whole activity panel, and any other value shows it; the text and
        // button below are still updated in both cases.
        binding.ryLayoutActivity.ryLlBase.visibility = if (response.status == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
        updateActivityText(response)
        // Button text decision: activityStatus 2 picks between a reserved text and a reserve text
        // by joinFlag. Otherwise a joined user sees a rewards text when either prize list is
        // non-empty and a participated text when not, while a user who has not joined sees a start
        // text, except at activityStatus 4.
        val buttonText = if (response.activityStatus == 2) {
            if (response.joinFlag == 1) "已预约，待开始" else "预约活动"
        } else {
            if (response.joinFlag == 1) {
                val hasCashReward = !response.prizeList.isNullOrEmpty()
                val hasRedEnvelopeReward = !response.prizeListOfRedpack.isNullOrEmpty()
                if (hasCashReward || hasRedEnvelopeReward) "我的奖励" else "已参与活动"
            } else {
                if (response.activityStatus == 4) {
                    ""
                } else {
                    "开启任务"
                }
            }
        }
        // The empty text chosen for a user who has not joined at activityStatus 4 hides the
        // button.
        binding.ryLayoutActivity.ryBtnStart.visibility = if (buttonText.isNotEmpty()) View.VISIBLE else View.GONE
        binding.ryLayoutActivity.ryBtnStart.text = buttonText
        // A new adapter and layout manager are created only when the prize list is non-null; a
        // null list leaves the previous adapter in place.
        response.activityPrizeList?.let { info ->
            mCompleteOrderActivityAdapter =
                CompleteOrderActivityAdapter(info, response.conditionFlagOfActivityType3)
            binding.ryLayoutActivity.ryRvPrize.layoutManager = RyLinearLayoutManager(activityContext, RecyclerView.HORIZONTAL, false)
            binding.ryLayoutActivity.ryRvPrize.adapter = mCompleteOrderActivityAdapter
        }
    }

    override fun showActivityTracking(
        trackInfo: RedActivityTrackingNewResponse?,
        couponInfos: ArrayList<CouponInfo>?,
        enable: Boolean,
        activityDetailId: String?,
        activityUseMax: Int,
        qrcode: String
    ) {
        // 防止重复弹起
        if (mRedEnvelopeDialog != null) return
        // Red envelopes are merged in a fixed order: available first, then low-weight, then
        // unavailable, and the dialog receives them in that order.
        val redInfos = ArrayList<RedEnvelopeInfo>()
        if (trackInfo != null) {
            if (trackInfo.listForAvailable != null) {
                redInfos.addAll(trackInfo.listForAvailable!!)
            }
            if (trackInfo.listForLowWeight != null) {
                //标记为低权重红包
                for (item in trackInfo.listForLowWeight!!) {
                    item.isLowWeight = true
                }
                redInfos.addAll(trackInfo.listForLowWeight!!)
            }
            if (trackInfo.listForUnavailable != null) {
                redInfos.addAll(trackInfo.listForUnavailable!!)
            }
        }
        // 二维码场景下过滤掉指定配置的红包。
        val filteredRedInfos = if (qrcode.isNotBlank()) {
            // Drops entries whose settingId is 51 or 148; a blank qrcode keeps the full merged
            // list.
            ArrayList(redInfos.filterNot { info ->
                info.settingId == 51 || info.settingId == 148
            })
        } else {
            redInfos
        }
        // The dialog is stored in the field before it is shown, which is what the guard at the top
        // of this method checks.
        mRedEnvelopeDialog = SelectRedEnvelopeAndCouponDialog(
            activityContext,
            filteredRedInfos,
            couponInfos,
            enable,
            activityDetailId,
            activityUseMax,
            true
        )
        mRedEnvelopeDialog?.setOnSelectListener(object : SelectRedEnvelopeAndCouponDialog.OnSelectListener {
            override fun onSelected(packInfo: RedEnvelopeInfo?, couponInfo: CouponInfo?) {
                presenter.showSelectedCredit(packInfo, couponInfo, qrcode)
            }
        })
        // Clearing the field on dismiss lets the next call open a fresh dialog; without it, no
        // dialog could open again after the first.
        mRedEnvelopeDialog?.setOnDismissListener {
            mRedEnvelopeDialog = null
        }
        mRedEnvelopeDialog?.showDialog()
    }

    override fun showBottomMenu(menuList: ArrayList<MenuItemInfo>) {
        // Setting the flag before updating visibility lets the floating entry appear unless the
        // route state is active.
        mHasMenuData = true
        updateSuspensionVisibility()
        // Only the first menu item is used, so an empty list throws IndexOutOfBoundsException.
        val menuItemInfo = menuList[0]
        if (menuItemInfo.imageUrl.isNotEmpty()) {
            //标识为gif
            if (menuItemInfo.imageUrl.contains(".gif")) {
                Glide.with(activityContext).asGif().load(menuItemInfo.imageUrl)
                    .into(binding.ryIvTaxiSuspension)
            } else {
                // Non-GIF images are loaded as a bitmap and set with 12dp rounded corners;
                // clearing the load does nothing to the image already set.
                Glide.with(activityContext).asBitmap().load(menuItemInfo.imageUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            binding.ryIvTaxiSuspension.setImageDrawable(
                                RoundedBitmapDrawable(
                                    resource,
                                    DisplayUtils.dp2px(activityContext, 12f).toFloat()
                                )
                            )
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        } else {
            // An empty image URL falls back to the item's local drawable resource.
            binding.ryIvTaxiSuspension.setImageResource(menuItemInfo.drawableId)
        }
        // The listener is set again on every call and always calls presenter.setProgress(0),
        // whatever the menu item.
        binding.ryIvTaxiSuspension.setOnClickListener {
            presenter.setProgress(0)
        }
    }

    /**
     * 控制选择时间图标的显示。
     */
    override fun setRouteVisible(visible: Boolean) {
        // The flag controls only the visibility of the select-time icon.
        mBinding.ryIvSelectTime.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 显示广告卡片。
     */
    override fun showQuickMenu(data: ArrayList<MenuItemInfo>) {
        // Only the first item is shown and clicked, and an empty list hides the card without
        // loading an image.
        binding.ryCardViewTaxiAdv.visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE
        if (data.isNotEmpty()) {
            Glide.with(activityContext)
                .asBitmap()
                .load(data[0].imageUrl)
                .into(binding.ryIvTaxiAdv)
            binding.ryIvTaxiAdv.setOnClickListener {
                presenter.showMenuItem(data[0])
            }
        }
    }

    override fun showPlateNumber(time: String) {
        mBinding.ryTvTime.text = time
    }

    override fun drawDrivingRoute(from: PositionInfo?, to: PositionInfo?, points: ArrayList<OrderDrivingRoute>?) {
        // With no destination and no route points, the camera just centres on the start at zoom
        // 16; moveCamera ignores a null start.
        if (to == null && (points == null || points.isEmpty())) {
            moveCamera(from, 16f)
            return
        }
        // Bounds fitting is posted 500ms later on the main looper, and the points are read when it
        // runs, not when it is scheduled.
        Handler(Looper.getMainLooper()).postDelayed({
            val builder = LatLngBounds.builder()
            from?.let {
                builder.include(LatLng(it.latitude, it.longitude))
            }
            to?.let {
                builder.include(LatLng(it.latitude, it.longitude))
            }
            points?.let {
                for (drivingRoute in it) {
                    builder.include(LatLng(drivingRoute.latitude, drivingRoute.longitude))
                }
            }
            // Fits the start, destination and every route point inside the map with 80dp padding
            // on all four sides.
            val newLatLngBoundsRect = CameraUpdateFactory.newLatLngBoundsRect(
                builder.build(),
                DisplayUtils.dp2px(activityContext, 80f),
                DisplayUtils.dp2px(activityContext, 80f),
                DisplayUtils.dp2px(activityContext, 80f),
                DisplayUtils.dp2px(activityContext, 80f)
            )
            mAMap?.animateCamera(newLatLngBoundsRect)
        }, 500)
    }

    /**
     * Dismissing first closes any open instance before it is shown again with the new state, name
     * and phone.
     */
    override fun showOrderState(orderState: Int, name: String, phone: String) {
        mCallDialog?.dismiss()
        mCallDialog?.show(orderState, name, phone, 1)
    }

    /**
     * 清除地图上的附近车辆标记。
     */
    fun clearDriverMarkers() {
        // Removes every tracked marker from the map, then empties the list so the next
        // showNearbyDevices starts fresh; setLocationEnabled(true) also calls this.
        for (marker in mDriverMarkers) {
            marker.remove()
        }
        mDriverMarkers.clear()
    }

}
