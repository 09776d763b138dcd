/*
 * Renders the profile tab. initView wires each menu row and both banner cards to a presenter call,
 * and most rows log a fixed analytics event first. It also sizes the two banners from the screen
 * width. createView builds the presenter and hands it this view. The presenter then pushes data
 * back through the show methods, which set the amount and coupon texts, show or hide and load the
 * banner images, and fill in the user name.
 */
package app.main.tab

import android.view.View
import com.bumptech.glide.Glide
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.UserResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyMainFragmentMeBinding
import app.link.Analytics
import app.link.DisplayUtils
import app.mvp.base.ButterKnifeBaseView
import app.mvp.context.ActivityContext
import app.main.presenter.MePresenter
import app.main.view.MeActions
import app.main.view.MeExtrasView
import app.mvp.listener.ClickListener

/**
 * Takes an already-inflated binding, so every view lookup below goes through it rather than
 * through the root passed to initView.
 */
class MeView(control: ActivityContext, val binding: RyMainFragmentMeBinding) :
    ButterKnifeBaseView<MeActions>(control), MeExtrasView {

    override fun initView(root: View) {
        // Each handler logs its event before calling the presenter, so the event is recorded
        // whatever the presenter then does.
        binding.userInfoItem.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                Analytics.getInstance().onEvent("我的-个人信息")
                presenter.openUserProfile()
            }
        })
        binding.walletItem.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                Analytics.getInstance().onEvent("我的-用户钱包")
                presenter.showComingSoon()
            }
        })

        // Banner cards span the screen width minus 24dp and keep a 351:96 aspect ratio
        var layoutParams = binding.ryCardActiveCenter.layoutParams
        layoutParams.width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 24f)
        // Example: a 1080px-wide screen at density 3 gives 24dp = 72px, so width is 1008px and
        // height is 1008 * 96 / 351 = 275px after integer division. Multiplying before dividing
        // keeps that precision.
        layoutParams.height = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 24f)) * 96 / 351

        // Assigning layoutParams back is what makes the view request a new layout; changing the
        // fields alone does not trigger one.
        binding.ryCardActiveCenter.layoutParams = layoutParams
        // Banner clicks send no analytics event, unlike most menu rows.
        binding.ryCardActiveCenter.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.openFirstBanner()
            }
        })
        // The params variable is reused, but it now holds the second card's own params object, so
        // the first card's values are not shared.
        layoutParams = binding.ryCardEquityCenter.layoutParams
        layoutParams.width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 24f)
        layoutParams.height = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 24f)) * 96 / 351

        binding.ryCardEquityCenter.layoutParams = layoutParams
        binding.ryCardEquityCenter.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.openSecondBanner()
            }
        })
        binding.securityCenterItem.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                Analytics.getInstance().onEvent("我的-安全中心")
                presenter.requestPermissionAndOpenPage()
            }
        })
        binding.customerServiceItem.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                Analytics.getInstance().onEvent("我的-客服中心")
                presenter.openWebPageWithUserId()
            }
        })
        binding.couponPageItem.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.openCouponPage()
            }
        })
        binding.commonAddressItem.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                Analytics.getInstance().onEvent("我的-常用地址")
                presenter.requestCameraPermissionAndOpen()
            }
        })
        binding.memberCardItem.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                Analytics.getInstance().onEvent("我的-会员卡")
                presenter.openMemberCard()
            }
        })
        binding.chargingBillItem.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                Analytics.getInstance().onEvent("我的-充电账单")
                presenter.openAccountPage()
            }
        })
        binding.deliveryAddressItem.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                Analytics.getInstance().onEvent("我的-收货地址")
                presenter.openWebPageWithLogin()
            }
        })
        binding.substituteMoneyItem.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                Analytics.getInstance().onEvent("我的-代用金")
                presenter.openWechatAccountProgram()
            }
        })
        binding.couponItem.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                Analytics.getInstance().onEvent("我的-优惠券")
                presenter.openWechatOrderProgram()
            }
        })
        // This row and the two after it call the presenter without logging an analytics event.
        binding.membershipCardListItem.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.openMembershipCardList()
            }
        })
        binding.serviceFeeInvoiceItem.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.openServiceFeeInvoice()
            }
        })
        binding.invoiceRecordsItem.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.openInvoiceRecords()
            }
        })

    }

    override fun createView(): MePresenter {
        // Passes this view to the presenter so that its callbacks reach the show methods below.
        return MePresenter(hostControl, this)
    }

    /**
     * Shows the string exactly as given; any formatting of the amount is up to the caller.
     */
    override fun showSubstituteAmount(num: String) {
        binding.substituteAmountText.text = num
    }

    override fun showCouponDetail(amount: String) {
        binding.couponDetailText.text = amount
    }

    override fun showFirstBanner(info: MenuItemInfo?) {
        // A null info hides the whole card and loads nothing, so any image loaded earlier stays in
        // the hidden ImageView.
        binding.ryCardActiveCenter.visibility = if (info == null) View.GONE else View.VISIBLE
        info?.let {
            // GIF detection is a case-sensitive substring test on the whole URL. For example,
            // "x.gif?v=2" loads as an animated GIF, while "x.GIF" goes to the bitmap branch and is
            // decoded as a still bitmap.
            if (it.imageUrl.contains(".gif")) {
                Glide.with(context)
                    .asGif()
                    .load(it.imageUrl)
                    .into(binding.activeCenterImage)
            } else {
                Glide.with(context)
                    .asBitmap()
                    .load(it.imageUrl)
                    .into(binding.activeCenterImage)
            }
        }
    }

    override fun showSecondBanner(info: MenuItemInfo?) {
        // Mirrors showFirstBanner for the second card and its image view, so a change to the GIF
        // rule has to be made in both.
        binding.ryCardEquityCenter.visibility = if (info == null) View.GONE else View.VISIBLE
        info?.let {
            if (it.imageUrl.contains(".gif")) {
                Glide.with(context)
                    .asGif()
                    .load(it.imageUrl)
                    .into(binding.equityCenterImage)
            } else {
                Glide.with(context)
                    .asBitmap()
                    .load(it.imageUrl)
                    .into(binding.equityCenterImage)
            }
        }
    }

    override fun showUser(user: UserResponse?) {
        // Falls back to the fixed placeholder label when either the user or its name is null, so a
        // missing user also replaces any name shown before.
        binding.userNameText.text = user?.name ?: "登录/注册"
    }

}
