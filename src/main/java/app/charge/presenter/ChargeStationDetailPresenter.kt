/*
 * Runs the charging-station detail screen: onViewCreated reads the station id and distance from
 * the launching intent and loads the station detail, which is stored in stationDetail and handed
 * to the view. The view's callbacks (the CouponPageView overrides) open navigation, pictures,
 * comment pages, device details and the scanner using whatever stationDetail holds at the time;
 * until the detail request succeeds that is an empty response. Scan results reach onMessage
 * through EventBus and go through checkQrCode and then placeChargeOrder. hidePage starts the
 * ground-lock flow: lock list, then permission check, then confirmation, then drop, all sharing
 * one reusable lock dialog.
 */
package app.charge.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.bridge.WebUrls
import app.charge.billing.contract.BillingRulesView
import app.charge.billing.contract.CouponPageView
import app.link.DialogUtils
import app.link.DisplayUtils
import app.link.JumpRouter
import app.mvp.context.ActivityContext
import app.mvp.base.WaitDialogView
import app.mvp.presenter.BasePresenter
import app.ui.dialog.ChargeLandingLockDialog
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.AmapPageType
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.global.event.ScanResultEvent
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.CheckQrCodeRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.PlaceChargeOrderIndividualRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.QueryDropLockRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.QueryGroundLockAuthRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.QueryGroundLocksRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.QueryStationsDetailRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.ConnectorInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.QueryGroundLocksResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.QueryStationsDetailResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.CheckQrCodeResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.PlaceChargeOrderIndividualResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.CheckQrCodeProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.PlaceChargeOrderIndividualProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.QueryDropLockProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.QueryGroundLockAuthProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.QueryGroundLocksProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.QueryStationsDetailProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.charge.ChargeStationsDetailsNewActivity
import com.draritra.taxi.ry_trip_customer.show.impl.main.WeChatQRCodeActivity
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChargeStationDetailPresenter(control: ActivityContext, view: WaitDialogView<*>
) : BasePresenter<BillingRulesView>(control, view), CouponPageView {

    /**
     * Read from the intent in onViewCreated, so it is null when the extra is absent; the lock
     * requests then leave their station id unset, while queryStationDetail requires it non-null.
     */
    private var stationId: String? = ""
    /**
     * Copied onto stationDetail.distance after every detail response, so it replaces whatever
     * distance the server returned.
     */
    private var distance: String? = ""

    /**
     * Starts as an empty response and is replaced only when a detail request returns a non-null
     * result, so a failed or empty load keeps the previous value.
     */
    private var stationDetail = QueryStationsDetailResponse()  //充电站详细信息
    private var loadingDialog: ChargeLandingLockDialog? = null
    /**
     * The lock dialog's listener is created once, so it reads this field to index the newest list
     * rather than the list it was created with.
     */
    private var latestGroundLocks: QueryGroundLocksResponse? = null
    /**
     * Filled from the fast connectors when that list is non-empty, otherwise from the slow ones;
     * it keeps its old value when both are empty.
     */
    private var connectorInfos: ArrayList<ConnectorInfo>? = null

    //扫码验证二维码
    private fun checkQrCode(qrCodeContent: String) {
        // Sends the scanned content together with the station id and the station's coordinates
        // taken from the loaded detail.
        val request = CheckQrCodeRequest()
        request.qrCodeContent = qrCodeContent
        request.stationId = stationId
        request.stationLat = stationDetail?.stationLat!!
        request.stationLng = stationDetail?.stationLng!!
        CheckQrCodeProtocol().request(request, object : RequestCallback<BaseJsonResponse<CheckQrCodeResponse?>>() {
            override fun onSuccess(data: BaseJsonResponse<CheckQrCodeResponse?>) {
                val result = data.result
                // Only checkResult == 1 moves on to placing the order; a null result or any other
                // value just shows the server message.
                if (result != null && result.checkResult == 1) {
                    placeChargeOrder(qrCodeContent)
                } else {
                    ToastUtils.toast(data.getMessage())
                }
            }
        })
    }

    //个人用户扫码下单(扫码确认)
    private fun placeChargeOrder(qrCodeContent: String) {
        val request = PlaceChargeOrderIndividualRequest()
        request.qrCodeContent = qrCodeContent
        request.stationId = stationId
        PlaceChargeOrderIndividualProtocol().request(request, object : RequestCallback<BaseJsonResponse<PlaceChargeOrderIndividualResponse?>>() {
            override fun onSuccess(data: BaseJsonResponse<PlaceChargeOrderIndividualResponse?>) {
                val result = data.result
                // Status 0 opens the confirm page for the new order number. Status 3 shows a
                // dialog whose button opens that order's details. Any other status, or a null
                // result, does nothing.
                if (result != null && result.orderStatus == 0) {
                    getContext().startActivity(
                            ChargeConfirmPresenter.createIntent(getContext(), result.sysOrderNo))
                } else if (result != null && result.orderStatus == 3) {
                    DialogUtils.showDialog("提示", "您有一笔未支付的充电订单，请先交纳订单费用后再扫码充电。",
                            context, "查看未支付订单"
                    ) { _, _ -> context.startActivity(ChargeOrderDetailsPresenter.createIntent(
                        getContext(), data.result?.sysOrderNo
                    )) }
                }
            }
        })
    }

    /*请求地锁状态*/
    private fun queryGroundLocks() {
        val request = QueryGroundLocksRequest()
        // The station id is set only when it is known, leaving the request's default otherwise.
        stationId?.let { request.stationId = it }
        QueryGroundLocksProtocol().request(request, object : RequestCallback<BaseJsonResponse<QueryGroundLocksResponse?>>() {
            override fun onSuccess(data: BaseJsonResponse<QueryGroundLocksResponse?>) {
                val groundLocks: QueryGroundLocksResponse? = data.result
                // A null result changes nothing, so the dialog and latestGroundLocks keep their
                // previous contents.
                if (groundLocks != null) {
                    latestGroundLocks = groundLocks
                    // The dialog is built once and reused, so refreshes only feed new data through
                    // setLockInfo. The listener reads the lock list from the latest response.
                    if (loadingDialog == null) {
                        loadingDialog = ChargeLandingLockDialog(getContext())
                        loadingDialog?.listener = object : ChargeLandingLockDialog.ChargeLandingLockListener {
                            override fun onRefresh() {
                                // A refresh repeats this request; because the dialog already
                                // exists, only setLockInfo runs on the reply.
                                queryGroundLocks()
                            }

                            override fun onItemClick(position: Int) {
                                val locks = latestGroundLocks?.groundLockList ?: return
                                // Only locks with lockStatus 1 go on to the permission check; taps
                                // on any other status are ignored. The position must match the
                                // order the list was given to setLockInfo.
                                if (locks[position].lockStatus != 1) {
                                    return
                                }
                                queryGroundLockAuth(locks[position].lockNum)
                            }
                        }
                    }
                    // Passes the list and the idle and total counts into the same dialog on every
                    // successful response.
                    loadingDialog?.setLockInfo(groundLocks.groundLockList, groundLocks.idleTotal, groundLocks.total)
                }
            }
        })
    }

    /*查询用户是否有权限使用*/
    private fun queryGroundLockAuth(lockNum: String) {
        val request = QueryGroundLockAuthRequest()
        stationId?.let { request.stationId = it }
        QueryGroundLockAuthProtocol().request(request, object : RequestCallback<BaseJsonResponse<Boolean?>>() {
            override fun onSuccess(data: BaseJsonResponse<Boolean?>) {
                val isAuth = data.result
                // A null result does nothing, and false shows the server's detail message.
                if (isAuth != null) {
                    if (isAuth) {
                        // The lock dialog is hidden while the confirmation is up and shown again
                        // after either button. Only which == 0 goes on to drop the lock.
                        loadingDialog?.dismiss()
                        DialogUtils.showConfirmDialog("提示", "确定降下【" + lockNum + "】地锁", null, null, context
                        ) { _, which ->
                            if (which == 0) {
                                queryDropLock(lockNum)
                            }
                            loadingDialog?.show()
                        }
                    } else {
                        ToastUtils.toast(data.detailMessage)
                    }
                }
            }
        })
    }

    /*降锁*/
    private fun queryDropLock(lockNum: String) {
        val request = QueryDropLockRequest()
        request.lockNum = lockNum
        stationId?.let { request.stationId = it }
        QueryDropLockProtocol().request(request, object : RequestCallback<BaseJsonResponse<Boolean?>>() {
            override fun onSuccess(data: BaseJsonResponse<Boolean?>) {
                // The server message is shown whatever the outcome, but the lock dialog closes
                // only when the result is true.
                ToastUtils.toast(data.detailMessage)
                val success = data.result
                if (success != null) {
                    if (success) {
                        loadingDialog?.dismiss()
                    }
                }
            }

        })
    }

    private fun queryStationDetail() {
        val request = QueryStationsDetailRequest()
        // Throws when the intent carried no station id.
        request.stationId = stationId!!
        QueryStationsDetailProtocol().request(request, object : RequestCallback<BaseJsonResponse<QueryStationsDetailResponse?>>() {
            override fun onSuccess(data: BaseJsonResponse<QueryStationsDetailResponse?>) {
                val result = data.result
                if (result != null) {
                    stationDetail = result
                }
                // This runs even when the result was null, so the distance is written onto the
                // previous detail.
                distance?.let { stationDetail?.distance = it }
                if (!NullPointUtils.isEmpty(stationDetail?.fastConnectorinfos)) {
                    connectorInfos = stationDetail?.fastConnectorinfos
                } else if (!NullPointUtils.isEmpty(stationDetail?.slowConnectorinfos)) {
                    connectorInfos = stationDetail?.slowConnectorinfos
                }

                // Marks the policy whose id equals the current policy's id. For example, with
                // policy ids A, B, C and current policy B, only B gets isCurrentTime = true.
                // Throws if the policy list is null.
                for (policy in stationDetail.chargeBusinessPolicies!!) {
                    val curPolicyId = policy?.id
                    if (stationDetail?.nowChargeBusinessPolicy != null && curPolicyId == stationDetail.nowChargeBusinessPolicy?.id) {
                        policy?.isCurrentTime = true
                    }
                }
                // Pushes the updated detail, with distance and current-policy flags set, to the
                // view.
                view2.showStationInfo(stationDetail)
            }
        })
    }

    override fun cancelPage() {
        // Gives the view the detail as it stands now, which may still be the empty initial
        // response.
        view2.showStationDetail(stationDetail)
    }

    override fun showEmptyPage() {
        // Opens the device details page for this station, passing -1 as the third argument.
        getContext().startActivity(DeviceDetailsPresenter.newIntent(context, stationId, -1))
    }

    override fun loadPage() {
        // Opens the QR scan screen with argument 1. Its results are handled in onMessage, which
        // accepts only events of type 1.
        getContext().startActivity(WeChatQRCodeActivity.createIntent(getContext(), 1))
    }

    override fun refreshPage() {
        // Appends the station code and service id as extra query parameters to
        // STATION_COMMENT_URL. For example, station S1 with service 9 adds
        // "&stationCode=S1&serviceId=9".
        JumpRouter.openWebPage(context,WebUrls.STATION_COMMENT_URL+"&stationCode="+stationId+"&serviceId="+stationDetail.serviceId,"无")
    }

    override fun onViewCreated(state: Bundle?, view: View?) {
        super.onViewCreated(state, view)
        // Requires the context to be an Activity; the cast throws otherwise.
        stationId = (getContext() as Activity).intent.getStringExtra(STATION_ID)
        distance = (getContext() as Activity).intent.getStringExtra(DISTANCE)

        // The detail request is the only load started when the view is created.
        queryStationDetail()
    }

    override fun showPageTitle() {
        // Builds the destination from the station's name and coordinates with an empty POI id. The
        // start is null and the mode is driving.
        val poi = Poi(stationDetail.stationName, LatLng(stationDetail.stationLat, stationDetail.stationLng), "")
        val params =
            AmapNaviParams(null, null, poi, AmapNaviType.DRIVER, AmapPageType.NAVI)
        AmapNaviPage.getInstance().showRouteActivity(context, params, null)
    }

    override fun setPageLoading() {
        // Opens the environment page only when the picture list is non-empty; the !! throws if it
        // is null.
        if (!stationDetail?.pictures?.isEmpty()!!) {
            getContext().startActivity(
                ChargeStationEnvironmentPresenter.createIntent(context, stationDetail.pictures))
        }
    }

    override fun showPageError() {
        // Opens the same comment page as refreshPage, built the same way.
        JumpRouter.openWebPage(context,WebUrls.STATION_COMMENT_URL+"&stationCode="+stationId+"&serviceId="+stationDetail.serviceId,"无")
    }

    override fun hidePage() {
        // Starts the ground-lock flow, which builds or refreshes the lock dialog.
        queryGroundLocks()
    }

    //扫码结果
    @Subscribe(priority = 100, threadMode = ThreadMode.POSTING)
    fun onMessage(event: ScanResultEvent) {
        // At priority 100 this subscriber runs before lower-priority ones. Cancelling stops type-1
        // scans from reaching them, and EventBus allows cancelling only in POSTING mode on the
        // posting thread.
        if (event.type == 1) {
            EventBus.getDefault().cancelEventDelivery(event)
            val result = event.result
            checkQrCode(result)
        }
    }

    override fun showPageContent() {
        (view as BillingRulesView).showBillingRules(stationDetail.chargeBusinessPolicies!!)
    }

    override fun reloadPage() {
        // Dials a fixed phone number through DisplayUtils.
        DisplayUtils.callPhone(getContext(),"5550100")
    }

    companion object {
        /**
         * Intent extra keys shared by createIntent and onViewCreated.
         */
        const val DISTANCE = "KEY_DISTANCE"
        const val STATION_ID = "KEY_STATION_ID"

        //获取启动页面的intent
        fun createIntent(context: Context?, stationId: String?, distance: String?): Intent {
            // Both values may be null, so the presenter must cope with a missing station id or
            // distance.
            val intent = Intent(context, ChargeStationsDetailsNewActivity::class.java)
            intent.putExtra(STATION_ID, stationId)//充电站id
            intent.putExtra(DISTANCE, distance)//距离
            return intent
        }
    }
}
