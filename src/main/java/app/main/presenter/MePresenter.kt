/*
 * Runs the "me" page: on each start it shows the current user and sends three network requests,
 * whose non-null results go to the MeExtrasView through view2. The results are a coupon text, an
 * amount text and the banners from the menu configuration. The MeActions overrides open pages in
 * three ways: by starting intents from other presenters' launchers, by building web intents whose
 * URLs carry the user's id and token, or through JumpRouter. The first two menu banners are kept
 * in fields, so that a later tap can report the click by item id and then jump to the banner's
 * link. Two actions store a page intent and post a permission request event, and that page opens
 * only when a PermissionResultEvent comes back.
 */
package app.main.presenter

import android.content.Intent
import app.address.presenter.LovedAddressListPresenter
import app.address.presenter.PersonalCenterPresenter
import app.address.presenter.SecurityCenterPresenter
import app.address.presenter.SettingPresenter
import app.bridge.WebUrls
import app.charge.presenter.ChargeBillPresenter
import app.link.JumpRouter
import app.main.view.MeActions
import app.main.view.MeExtrasView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.BasePresenter
import app.net.callback.ResponseCallback
import app.web.launcher.WebPagePresenter
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.global.event.ChangeNameEvent
import com.draritra.taxi.ry_trip_customer.core.bean.global.event.PermissionResultEvent
import com.draritra.taxi.ry_trip_customer.core.bean.global.event.RequestPermissionEvent
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetValueOfSubstituteAmountDetailRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.request.GetMenuConfigurationRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.request.MenuClickStatisticsRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.GetMenuConfigurationResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.GetValueOfCouponDetailInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetValueOfSubstituteAmountDetailProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.main.GetMenuConfigurationProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.main.MenuClickStatisticsProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.GetValueOfCouponDetailInfoProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.main.fragment.MainMeFragment
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements MeActions itself, so each user action on the page is one of the overrides below.
 */
class MePresenter(
    control: ActivityContext,
    view: WaitDialogView<*>
) : BasePresenter<MeExtrasView>(control, view), MeActions {

    // Page started once the permission result arrives
    private var pendingPermissionIntent: Intent? = null

    /**
     * These are set only by a successful menu configuration response that has enough entries, and
     * they are never reset to null. A tap therefore always uses the most recently received banner.
     */
    private var firstBanner: MenuItemInfo? = null
    private var secondBanner: MenuItemInfo? = null

    /**
     * Each start of the page re-reads the user and reissues all three requests. Their results
     * arrive asynchronously.
     */
    override fun onStart2() {
        super.onStart2()
        // The user comes from status right away, before any response arrives; the nickname change
        // handler below repeats this same call.
        view2.showUser(status.userResponse)
        loadSubstituteAmount()
        loadCouponDetail()
        loadMenuConfiguration()
    }

    /**
     * A null result leaves the coupon text as it was. shouldShowErrorToast is not overridden here,
     * so the callback's default error handling applies.
     */
    private fun loadCouponDetail() {
        GetValueOfCouponDetailInfoProtocol()
            .request(GetValueOfCouponDetailInfoRequest(),
                object : ResponseCallback<BaseJsonResponse<String>>() {
                    override fun onSuccess(data: BaseJsonResponse<String>) {
                        data.result?.let {
                            view2.showCouponDetail(it)
                        }
                    }
                })
    }

    private fun loadMenuConfiguration() {
        val listener = object :
            ResponseCallback<BaseJsonResponse<GetMenuConfigurationResponse>>() {
            // Turns off the error toast for this load, unlike the coupon and amount requests.
            override fun shouldShowErrorToast(): Boolean = false

            override fun onSuccess(data: BaseJsonResponse<GetMenuConfigurationResponse>) {
                // The first banner is shown only when the list holds one or more. The second banner
                // is shown only when the list holds two or more.
                data.result?.let { response ->
                    if (response.personalCenter.bannerList.isNotEmpty()) {
                        // Example: with a two-item list, index 0 becomes the first banner and
                        // index 1 the second. With one item, only the first is set, and the second
                        // keeps whatever value it had before.
                        firstBanner = response.personalCenter.bannerList[0]
                        view2.showFirstBanner(firstBanner)
                    }
                    if (response.personalCenter.bannerList.size > 1) {
                        secondBanner = response.personalCenter.bannerList[1]
                        view2.showSecondBanner(secondBanner)
                    }
                }
            }
        }
        // The request is sent without setting any fields.
        val request = GetMenuConfigurationRequest()
        GetMenuConfigurationProtocol().request(request, listener)
    }

    private fun loadSubstituteAmount() {
        GetValueOfSubstituteAmountDetailProtocol()
            .request(GetValueOfSubstituteAmountDetailRequest(),
                object : ResponseCallback<BaseJsonResponse<String>>() {
                    override fun onSuccess(data: BaseJsonResponse<String>) {
                        data.result?.let {
                            view2.showSubstituteAmount(it)
                        }
                    }
                })
    }

    override fun openCouponPage() {
        val intent = SettingPresenter.launcher.createIntent(activityContext)
        activityContext.startActivity(intent)
    }

    override fun openAccountPage() {
        activityContext.startActivity(ChargeBillPresenter.createIntent(activityContext))
    }

    /**
     * Appends the user's token and userId as the token and phone query parameters. Unlike
     * openUserProfile and openWebPageWithUserId, this makes no login check.
     */
    override fun openWebPageWithLogin() {
        activityContext.startActivity(
            WebPagePresenter.createWebIntentWithTitle(
                activityContext,
                "无",
                WebUrls.ADDRESS_MANAGER_URL
                        + "&token=" + status.userResponse.token
                        + "&phone=" + status.userResponse.userId
            )
        )
    }

    /**
     * 服务费发票
     */
    override fun openServiceFeeInvoice() {
        JumpRouter.openWebPage(activityContext, WebUrls.BOOKING_INVOICE_HISTORY_URL)
    }

    override fun showComingSoon() {
        ToastUtils.toast("即将开通，敬请期待")
    }

    // Reports a click on the first (1) or the second banner
    private fun handleBannerClick(param: Int) {
        // Any value other than 1 picks the second banner, for example the 2 passed by
        // openSecondBanner. Nothing is reported while the chosen banner is still null.
        if (param == 1) {
            firstBanner?.let { menuItem ->
                reportMenuClick(menuItem.id)
            }
        } else {
            secondBanner?.let { menuItem ->
                reportMenuClick(menuItem.id)
            }
        }
    }

    /**
     * Sends the banner item's id as a click statistic; the reply is not used for anything.
     */
    private fun reportMenuClick(param: Int) {
        val request = MenuClickStatisticsRequest().apply {
            id = param
        }
        MenuClickStatisticsProtocol().request(request, MeClickCallback())
    }

    /**
     * A nested class, not an inner one, so it holds no reference to the presenter. Errors show no
     * toast, and success does nothing.
     */
    class MeClickCallback : ResponseCallback<BaseJsonResponse<*>>() {
        override fun shouldShowErrorToast(): Boolean = false
        override fun onSuccess(data: BaseJsonResponse<*>) {}
    }

    /**
     * Only stores the intent built by LovedAddressListPresenter's launcher; the page starts in the
     * PermissionResultEvent handler. A second call before the result arrives replaces the stored
     * intent, so only the latest page opens.
     */
    override fun requestCameraPermissionAndOpen() {
        pendingPermissionIntent = LovedAddressListPresenter.launcher.createIntent(activityContext)
        EventBus.getDefault().post(RequestPermissionEvent())
    }

    override fun openUserProfile() {
        // When the user is not logged in, the tap is ignored.
        if (status.isLoggedIn()) {
            val intent = PersonalCenterPresenter.launcher.createIntent(activityContext)
            activityContext.startActivity(intent)
        }
    }

    /**
     * 我的会员卡
     */
    override fun openMemberCard() {
        JumpRouter.openWebPage(activityContext, WebUrls.SUBSTITUTE_MEMBER_CARD_URL, "无")
    }

    override fun openMembershipCardList() {
        JumpRouter.openWebPage(activityContext, WebUrls.MEMBERSHIP_CARD_LIST_URL)
    }

    /**
     * The userId is appended straight after COUPON_LIST_URL with no separator, followed by the
     * token and appId parameters.
     */
    override fun openWechatOrderProgram() {
        activityContext.startActivity(
            WebPagePresenter.createWebIntent(
                activityContext,
                WebUrls.COUPON_LIST_URL
                        + status.userResponse.userId
                        + "&token=" + status.userResponse.token
                        + "&appId=YOUR_WECHAT_APP_ID"
            )
        )
    }

    /**
     * Builds the URL the same way as openWechatOrderProgram, but starts from
     * SUBSTITUTE_AMOUNT_LIST_URL.
     */
    override fun openWechatAccountProgram() {
        activityContext.startActivity(
            WebPagePresenter.createWebIntent(
                activityContext,
                WebUrls.SUBSTITUTE_AMOUNT_LIST_URL
                        + status.userResponse.userId
                        + "&token=" + status.userResponse.token
                        + "&appId=YOUR_WECHAT_APP_ID"
            )
        )
    }

    /**
     * 发票记录
     */
    override fun openInvoiceRecords() {
        JumpRouter.openWebPage(activityContext, WebUrls.INVOICE_HISTORY_URL)
    }

    override fun requestPermissionAndOpenPage() {
        // Works the same as requestCameraPermissionAndOpen, but the pending page comes from
        // SecurityCenterPresenter's launcher.
        pendingPermissionIntent = SecurityCenterPresenter.launcher.createIntent(activityContext)
        EventBus.getDefault().post(RequestPermissionEvent())
    }

    override fun openWebPageWithUserId() {
        // Logged-out users get nothing. Otherwise the userId follows CUSTOMER_SERVICE_URL
        // directly, and the token is added after it.
        if (status.isLoggedIn()) {
            activityContext.startActivity(
                WebPagePresenter.createWebIntent(
                    activityContext,
                    WebUrls.CUSTOMER_SERVICE_URL
                            + status.userResponse.userId
                            + "&token=" + status.userResponse.token
                )
            )
        }
    }

    override fun openFirstBanner() {
        // Reports the click before jumping. JumpRouter receives the banner's jumpType plus one,
        // together with its linkUrl and appId. If no banner has arrived yet, this does nothing.
        handleBannerClick(1)
        firstBanner?.let {
            JumpRouter.jump(activityContext, it.jumpType + 1, it.linkUrl, it.appId)
        }
    }

    override fun openSecondBanner() {
        handleBannerClick(2)
        secondBanner?.let {
            JumpRouter.jump(activityContext, it.jumpType + 1, it.linkUrl, it.appId)
        }
    }

    /**
     * App昵称修改通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChangeNameEvent?) {
        // Reads the user again from status instead of from the event, so a null event works just
        // as well. EventBus delivers this on the main thread.
        view2.showUser(status.userResponse)
    }

    /**
     * Starts the pending page once and then clears it, so a repeated result event opens nothing.
     * The event's contents are never read, and when nothing is pending the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: PermissionResultEvent) {
        pendingPermissionIntent?.let {
            activityContext.startActivity(it)
            pendingPermissionIntent = null
        }
    }

    /**
     * A named companion whose createFragment returns a new MainMeFragment on every call and is
     * visible only inside the module.
     */
    companion object MeFragmentFactory {

        internal fun createFragment(): MainMeFragment {
            return MainMeFragment()
        }
    }

}
