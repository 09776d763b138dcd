/*
 * Drives the charter order confirmation screen: it wires clicks on the layout to the presenter and
 * renders whatever the presenter pushes back through the CharterPackageDetailView callbacks.
 * Construction registers two child views for the address and car sections, createView builds the
 * presenter, and initView attaches every listener and creates the package list adapter. After that
 * the presenter calls the show and submit methods to fill in passenger fields, section visibility,
 * cost and cancel rules, prices, coupons and the package list. The coupon, date, explain and
 * picker dialogs are each built on first use and then reused.
 */
package app.charter.ui.order.confirm

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info.TaxiTypeModel
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterUserCreateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.DetailsByIdResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.info.CharterPackageInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.info.PackageDate
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyCharterActivityOrderConfirmBinding
import com.draritra.taxi.ry_trip_customer.show.common.CharterPackageExplainDialog
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charter.adapter.PackageListAdapter
import com.briroria.draritra.android.ry_common.picker_view.OptionsPickerView
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.common.ui.PickerHelper
import app.ui.dialog.CouponListDialog2
import app.ui.dialog.PackageDateSelectDialog
import app.charter.info.view.CharterPackageDetailView
import app.charter.info.view.CharterPackageView
import app.charter.content.presenter.CharterConfirmPresenter
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import java.util.ArrayList

/**
 * 包车确认页面视图类，继承自TitleView并实现包车确认页面的具体视图逻辑。
 * 负责处理包车订单确认页面的UI呈现和用户交互。
 *
 * @property binding 包车确认页面的视图绑定，通过binding可以访问布局中的所有控件
 * @property couponDialog 优惠券列表对话框，用于展示和选择优惠券
 * @property packageDialog 包车套餐日期选择对话框
 * @property explainDialog 包车套餐说明对话框，用于展示套餐详情
 * @property packageListAdapter 套餐列表适配器，用于展示可选的套餐列表
 * @property pickerView 选择器视图，用于乘车人数等选择操作
 */
class CharterOrderConfirmPage(
    control: ActivityContext,
    private val binding: RyCharterActivityOrderConfirmBinding
) : TitleView<CharterPackageView>(control), CharterPackageDetailView {

    /** 优惠券列表对话框 */
    private var couponDialog: CouponListDialog2? = null

    /** 套餐日期选择对话框 */
    private var packageDialog: PackageDateSelectDialog? = null

    /** 套餐说明对话框 */
    private var explainDialog: CharterPackageExplainDialog? = null

    /** 套餐列表适配器 */
    private lateinit var packageListAdapter: PackageListAdapter

    /** 选择器视图，用于乘车人数选择 */
    private var pickerView: OptionsPickerView<String>? = null

    /** 初始化代码块，添加地址信息和车辆信息的Presenter */
    init {
        // Child sections are registered at construction time, each given this page and its own
        // included layout binding, so they exist before the presenter starts pushing data.
        presenterDispatcher.addPresenter(CharterAddressInfoView(this, binding.ryLayoutAddressInfo))
        presenterDispatcher.addPresenter(CarInfoView(this, binding.ryLayoutCarInfo))
    }

    /**
     * 创建包车确认页面的Presenter。
     * @return CharterConfirmPresenter 包车确认页面的Presenter实例
     */
    override fun createView(): CharterConfirmPresenter {
        // The presenter gets both the host control and this page, which it uses as the target for
        // all the show callbacks below.
        return CharterConfirmPresenter(hostControl, this)
    }

    /**
     * 初始化视图，设置各种控件的点击事件和监听器。
     * @param rootView 根视图
     */
    override fun initView(rootView: View) {
        // The base setup runs first because topTitle and the presenter used in the listeners below
        // come from it.
        super.initView(rootView)

        topTitle.setTitle(getString(R.string.ry_charter_tv_title_order_confirm_hint))

        binding.ryTvPriceDetail.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.onShowCostDetails()
            }
        })

        binding.ryLlPassengerNumber.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.onShowPassengerCounts()
            }
        })

        // Tapping the coupon row forwards to presenter.showPackageEmpty; the coupon dialog itself
        // is only built later in showPackageCoupons.
        binding.ryLlCoupon.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showPackageEmpty()
            }
        })

        binding.ryBtnConfirm.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // The three fields are read as plain strings at click time, so whatever is typed
                // when the button is pressed is what reaches the presenter, including empty
                // strings.
                presenter.showPackageInfo(
                    binding.ryEtPassengerName.text.toString(),
                    binding.ryEtPassengerId.text.toString(),
                    binding.ryEtRemark.text.toString()
                )
            }
        })

        // Exactly one rules panel is visible at a time: the cost rules layout or the cancel rules
        // text. Any other checked id leaves both as they are.
        binding.ryRgRules.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.ry_rb_cost_rules -> {
                    binding.ryLayoutCostRules.ryLlCostRules.visibility = View.VISIBLE
                    binding.ryTvCancelRules.visibility = View.GONE
                }

                R.id.ry_rb_cancel_rules -> {
                    binding.ryLayoutCostRules.ryLlCostRules.visibility = View.GONE
                    binding.ryTvCancelRules.visibility = View.VISIBLE
                }
            }
        }

        binding.ryEtRemark.addTextChangedListener(object : android.text.TextWatcher {
            override fun afterTextChanged(s: android.text.Editable) {

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Recomputed on every edit from the full current text length; for example, typing
                // "abc" formats the hint with 3.
                binding.ryTvRemarkCount.text =
                    getFormattedString(R.string.ry_charter_tv_remark_max_text_hint, s.length)
            }
        })

        // Seeds the counter with 0 so it shows before the first keystroke, since the watcher only
        // fires on changes.
        binding.ryTvRemarkCount.text =
            getFormattedString(R.string.ry_charter_tv_remark_max_text_hint, 0)

        // packageListAdapter is lateinit and is only assigned here, so initView must run before
        // showPackageList or showPackageItem touch it.
        packageListAdapter = PackageListAdapter(ArrayList())
        binding.ryRvPackage.layoutManager = RyLinearLayoutManager(activityContext)
        binding.ryRvPackage.adapter = packageListAdapter

        // A row tap passes the row position to the presenter to select that package.
        packageListAdapter.setOnItemClickListener { adapter, view, position ->
            presenter.onPackageSelected(position)
        }

        // A tap on a child view inside a row ignores the position and just asks the presenter to
        // start date selection.
        packageListAdapter.setOnItemChildClickListener { adapter, view, position ->
            presenter.onSelectPackageDates()
        }

        binding.ryLlPackageExplain.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.onShowPackageOptions()
            }
        })
    }

    /**
     * 显示乘车人信息，包括姓名和ID。
     * 同时根据状态显示或隐藏各个功能区域。
     *
     * @param taxiTypeModel 车型信息模型（可为空）
     * @param request 包车用户创建请求
     */
    override fun submitPackageRequest(
        taxiTypeModel: TaxiTypeModel?,
        request: CharterUserCreateRequest
    ) {
        // Name and id are prefilled from the stored user response only when it is non-null;
        // otherwise the fields keep their current text.
        charterRequest.getUserStore().userResponse?.let {
            binding.ryEtPassengerName.setText(it.name)
            binding.ryEtPassengerId.setText(it.userId)
        }

        // accountStatus 1 shows only the passenger count row. accountStatus 0 shows coupon,
        // substitute fund and remark instead. Any other value hides all four rows.
        binding.ryLlPassengerNumber.visibility =
            if (request.accountStatus == 1) View.VISIBLE else View.GONE
        binding.ryLlCoupon.visibility =
            if (request.accountStatus == 0) View.VISIBLE else View.GONE
        binding.ryLlSubstituteFund.visibility =
            if (request.accountStatus == 0) View.VISIBLE else View.GONE
        binding.ryLlRemark.visibility =
            if (request.accountStatus == 0) View.VISIBLE else View.GONE
    }

    /**
     * 显示包车详情，包括各种费用规则等信息。
     *
     * @param response 包车详情响应
     */
    override fun showPackageDetails(response: DetailsByIdResponse) {
        val cancelRules = response.refundRatio
        // The literal prefix is 25 characters long, so the span starting at index 25 colors only
        // the appended refundRatio text. Changing the prefix wording means changing that offset
        // too.
        SpannableString("订单完成调度前免责取消；调度完成后将扣除订单金额的$cancelRules").apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#1783DC")),
                25,
                this.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.ryTvCancelRules.text = this@apply
        }

        // The same isAutoUpgradeFullDay == 1 check drives both this row and the upgrade cost row
        // below, so they always appear or disappear together.
        binding.ryLayoutCostRules.ryLlUpPackage.visibility = if (response.isAutoUpgradeFullDay == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The first group of fields fills the standard package rules and the full* group fills the
        // full-day rules. Values are assigned as they come from the response, with no formatting.
        binding.ryLayoutCostRules.ryTvFixedPrice.text = response.fixedPrice
        binding.ryLayoutCostRules.ryTvServiceTime.text = response.serviceTime
        binding.ryLayoutCostRules.ryTvServiceDistance.text = response.serviceDistance
        binding.ryLayoutCostRules.ryTvOverTime.text = response.overTimePerMin
        binding.ryLayoutCostRules.ryTvOverDistance.text = response.overDistancePerKm

        binding.ryLayoutCostRules.ryTvFullFixedPrice.text = response.fullFixedPrice
        binding.ryLayoutCostRules.ryTvFullServiceTime.text = response.fullServiceTime
        binding.ryLayoutCostRules.ryTvFullServiceDistance.text = response.fullServiceDistance
        binding.ryLayoutCostRules.ryTvFullOverTime.text = response.fullOverTimePerMin
        binding.ryLayoutCostRules.ryTvFullOverDistance.text = response.fullOverDistancePerKm
        binding.ryLayoutCostRules.ryTvRemark.text = response.remark

        // The other fee row appears only for a strictly positive fee; zero or negative hides it,
        // although its text is still set below.
        binding.ryLayoutCostRules.ryLlOtherCost.visibility = if (response.otherFee > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.ryLayoutCostRules.ryLlUpPackageCost.visibility = if (response.isAutoUpgradeFullDay == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }


        val otherFee = response.otherFee
        val text = "其他费用 ${otherFee}元/笔"
        // Index 4 is the length of the leading label, so the color runs from the space through the
        // end. For example, a fee of 20 colors " 20元/笔".
        SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#1783DC")),
                4,
                this.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.ryLayoutCostRules.ryTvOtherCost.text = this@apply
        }

        binding.ryLayoutCostRules.ryTvUpgradeThreshold.text = response.upgradeThreshold
        // Both holiday rows depend only on whether ruleHolidayDetails is present, not on its
        // contents.
        binding.ryLayoutCostRules.ryLlHolidayCost.visibility = if (response.ruleHolidayDetails != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.ryLayoutCostRules.ryLlHolidayCostUp.visibility = if (response.ruleHolidayDetails != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // 节假日费用规则，取自节假日详情本身
        response.ruleHolidayDetails?.run {
            // Inside run, unqualified names resolve to the holiday details object, so these fields
            // come from it and not from the outer response.
            binding.ryLayoutCostRules.ryTvFixedPriceHoliday.text = fixedPrice
            binding.ryLayoutCostRules.ryTvServiceTimeHoliday.text = serviceTime
            binding.ryLayoutCostRules.ryTvServiceDistanceHoliday.text = serviceDistance
            binding.ryLayoutCostRules.ryTvOverTimeHoliday.text = overTimePerMin
            binding.ryLayoutCostRules.ryTvOverDistanceHoliday.text = overDistancePerKm

            binding.ryLayoutCostRules.ryTvFullFixedPriceHoliday.text = fullFixedPrice
            binding.ryLayoutCostRules.ryTvFullServiceTimeHoliday.text = fullServiceTime
            binding.ryLayoutCostRules.ryTvFullServiceDistanceHoliday.text = fullServiceDistance
            binding.ryLayoutCostRules.ryTvFullOverTimeHoliday.text = fullOverTimePerMin
            binding.ryLayoutCostRules.ryTvFullOverDistanceHoliday.text = fullOverDistancePerKm

            // this.otherFee is written explicitly because the outer function also declares a local
            // otherFee holding the non-holiday fee.
            binding.ryLayoutCostRules.ryLlOtherCostHoliday.visibility = if (this.otherFee > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.ryLayoutCostRules.ryLlUpPackageCostHoliday.visibility = if (isAutoUpgradeFullDay == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Built the same way as the non-holiday line: the span again starts at index 4, after
            // the label.
            SpannableString("其他费用 ${this.otherFee}元/笔").apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#1783DC")),
                    4,
                    this.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.ryLayoutCostRules.ryTvOtherCostHoliday.text = this@apply
            }

            binding.ryLayoutCostRules.ryTvUpgradeThresholdHoliday.text = upgradeThreshold
        }
    }

    /**
     * 显示可用的代付金额
     *
     * @param price 可用金额
     */
    override fun showPackagePrice(price: Double) {
        // A price of 0 or less hides the row, but the text is still updated, for example to
        // "可用0.0元". This visibility overrides what submitPackageRequest set for the same row if it
        // runs later.
        binding.ryLlSubstituteFund.visibility = if (price > 0) View.VISIBLE else View.GONE
        binding.ryTvSubstituteFund.text = "可用${price}元"
    }

    /**
     * 显示支付金额
     *
     * @param price 支付金额
     */
    override fun showPackageCost(price: String) {
        // The price string is shown as given, with only the currency sign prepended.
        binding.ryTvPrice.text = "￥$price"
    }

    /**
     * 显示优惠券选择对话框。
     * @param couponList 优惠券列表
     */
    override fun showPackageCoupons(couponList: ArrayList<CouponInfo>) {
        // The dialog and its listener are created once. On selection it dismisses itself first and
        // then hands the chosen coupons to the presenter.
        if (couponDialog == null) {
            couponDialog = CouponListDialog2(activityContext)
            couponDialog!!.setListener(object : CouponListDialog2.SelectionListener {
                override fun onSelected(data: ArrayList<CouponInfo>) {
                    couponDialog?.dismiss()
                    presenter.showCoupons(data)
                }
            })
        }
        // The dialog receives objects produced by clone() rather than the caller's list entries.
        val results: ArrayList<CouponInfo> = ArrayList()
        for (couponInfoModel in couponList) {
            results.add(couponInfoModel.clone())
        }
        couponDialog?.setCoupons(results)
    }

    /**
     * 显示优惠券状态。
     * @param count 优惠券数量
     * @param selected 是否已选中
     */
    override fun setPackageSelected(count: Int, selected: Boolean) {
        // The arrow appears only when there is at least one coupon.
        binding.ryIvCouponMore.visibility =
            if (count > 0) View.VISIBLE else View.GONE
        // For example, count 2 gives "您已选中2张优惠券" when selected and "您有2张优惠券" when not. Count 0 and
        // not selected gives "暂无可用优惠券".
        if (selected) {
            binding.ryTvCoupon.text = "您已选中" + count + "张优惠券"
        } else {
            binding.ryTvCoupon.text = if (count > 0) {
                "您有" + count + "张优惠券"
            } else {
                "暂无可用优惠券"
            }
        }
    }

    /**
     * 显示套餐列表。
     * @param response 套餐列表响应
     */
    override fun showPackageList(response: ArrayList<CharterPackageInfo>) {
        // The package section is shown only for two or more packages, but the adapter still
        // receives the list when it has zero or one.
        binding.ryLlPackage.visibility =
            if (response.size > 1) View.VISIBLE else View.GONE
        packageListAdapter.setList(response)
    }

    /**
     * 显示乘车人数选择器。
     * @param jobLabelList 人数选项列表
     */
    override fun showPackageTags(jobLabelList: ArrayList<String>) {
        // The picker is built only when NullPointUtils.isEmpty reports it empty. Its callback and
        // options keep the jobLabelList from that first call, and later calls just show the
        // existing picker.
        if (NullPointUtils.isEmpty(pickerView)) {
            pickerView = PickerHelper.createOptionsPicker(
                activityContext, "请选择乘车人数",
                object : PickerHelper.OptionClickCallback {
                    override fun onItemClick(item: Int) {
                        // The label shown is the chosen option with "人" appended. The presenter
                        // receives the option index, not the label.
                        binding.ryTvPassengerNumber.text = jobLabelList[item] + "人"
                        presenter.onPassengerCountSelected(item)
                    }
                })
            pickerView?.setPicker(jobLabelList)
        }
        pickerView?.show()
    }

    /**
     * 显示套餐日期选择对话框。
     * @param packageResponse 套餐信息
     */
    override fun showPackageItem(packageResponse: CharterPackageInfo) {
        // The date dialog is created once. On confirm it dismisses, passes the chosen dates to the
        // presenter, and then redraws every package row.
        if (packageDialog == null) {
            packageDialog = PackageDateSelectDialog(activityContext)
            packageDialog!!.setCallback(object : PackageDateSelectDialog.PackageDateSelectCallback {
                override fun onConfirm(list: java.util.ArrayList<PackageDate>) {
                    packageDialog?.dismiss()
                    presenter.showPackageDates(list)
                    packageListAdapter.notifyDataSetChanged()
                }
            })
        }

        // Package info is rebound on every call, so the reused dialog always reflects the package
        // passed in most recently.
        packageDialog?.bindPackageInfo(packageResponse)
    }

    /**
     * 显示套餐说明对话框。
     * @param packageList 套餐列表
     */
    override fun showPackageOptions(packageList: ArrayList<CharterPackageInfo>) {
        // Created on first use and reused afterwards; each call passes the full current package
        // list to the dialog.
        if (explainDialog == null) {
            explainDialog = CharterPackageExplainDialog(activityContext)
        }
        explainDialog?.showPackages(packageList)
    }
}
