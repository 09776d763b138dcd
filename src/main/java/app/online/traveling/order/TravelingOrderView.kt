/*
 * Shows the details of one ride-hailing order on a map screen and routes user taps and
 * evaluation-dialog events to the presenter. The presenter pushes order data into showOrderStatus,
 * which rebuilds the order panel's visibility and text from the order's numeric status and payment
 * fields. Map drawing runs in a set order: bindMap must supply the map first, then drawDrivePath
 * draws the route overlay and end marker and calls drawRoute, which pans the camera half a second
 * later. Evaluation lists, results and price details are passed on to dialogs that this view owns
 * or creates.
 */
package app.online.traveling.order

import android.graphics.Color
import android.os.Handler
import android.view.View
import app.city.select.presenter.OnlineOrderPresenter
import app.charter.chooseaddress.LocationMapPresenter
import app.link.DialogUtils
import app.link.DisplayUtils
import app.map.overlay.DriveRouteOverlay
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.route.view.OrderDetailView
import app.route.view.OrderEvaluateView
import app.ui.dialog.OnlineEvaluationDialog
import app.ui.dialog.OnlinePriceDialog
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.bumptech.glide.Glide
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.CreateOrderEvaluateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetEvaluateMsgListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetOrderEvaluateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.OnlineOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyOnlineActivityOnlineCarTravelingBinding
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

/**
 * Registers an extra LocationMapPresenter in init, so this view is served by two presenters: the
 * one returned by createView and the location presenter.
 */
class TravelingOrderView(control: ActivityContext, val binding: RyOnlineActivityOnlineCarTravelingBinding) :
        TitleView<OrderEvaluateView>(control), OrderDetailView {

    /**
     * Set only through bindMap; zoomToBounds dereferences it with !!, so a null map at that point
     * throws.
     */
    private var aMap: AMap? = null
    /**
     * Assigned in initView; showEvaluateList and showOrderEvaluate throw
     * UninitializedPropertyAccessException if they run before initView.
     */
    private lateinit var mEvaluationDialog: OnlineEvaluationDialog
    /**
     * Holds the overlay from the latest drawDrivePath call so the next call can clear it before
     * drawing a new one.
     */
    private var routeOverlay: DriveRouteOverlay? = null
    /**
     * Created once on the first drawDrivePath call with a positive icon resource, then moved and
     * re-iconed on later calls instead of being added again.
     */
    private var endMarker: Marker? = null

    init {
        presenterDispatcher.addPresenter(LocationMapPresenter(this))
    }

    override fun createView(): OnlineOrderPresenter {
        return OnlineOrderPresenter(hostControl, this)
    }

    /**
     * Wires each button to a single presenter call and builds the evaluation dialog once, so later
     * show calls reuse the same dialog and its state.
     */
    override fun initView(root: View) {
        super.initView(root)

        topTitle.setTitle(getString(R.string.ry_online_title_order_info))

        binding.ryLayoutMapControl.ryIvLocation.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.dismissLoading()
            }
        })
        binding.ryIvRefresh.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showLoading()
            }
        })
        binding.ryLayoutOrderInfo.ryBtnCancelOrder.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                // Only the choice with index 0 triggers onCancelClick; any other choice just
                // closes the dialog and leaves the order unchanged.
                DialogUtils.showConfirmDialog("确定取消订单？", null, "再等等", "确定取消", activityContext) { _, which: Int ->
                    if (which == 0) {
                        presenter.onCancelClick()
                    }
                }
            }
        })
        binding.ryLayoutOrderInfo.ryTvTips.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showCommentError()
            }
        })

        binding.ryLayoutOrderInfo.ryIvCallPhone.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.submitEvaluate()
            }
        })
        binding.ryLayoutOrderInfo.ryBtnToPay.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showEvaluateDialog()
            }
        })
        binding.ryLayoutOrderInfo.ryTvPriceDetail.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.clearComments()
            }
        })
        binding.ryLayoutOrderInfo.ryBtnServiceEvaluation.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showSubmitSuccess()
            }
        })
        binding.ryLayoutOrderInfo.ryBtnToInvoice.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.hideKeyboard()
            }
        })

        mEvaluationDialog = OnlineEvaluationDialog(activityContext)
        // The dialog reports the overall rating as it changes and the full request on submit, and
        // both are passed straight to the presenter.
        mEvaluationDialog.listener = object : OnlineEvaluationDialog.EvaluationListener {
            override fun onSubmit(request: CreateOrderEvaluateRequest) {
                presenter.showEvaluateResult(request)
            }

            override fun onOverallRating(rating: Float) {
                presenter.setRating(rating)
            }
        }
    }

    /**
     * With reset true the dialog's tags are replaced and the given rating is applied; with reset
     * false the list goes to showNewEvaluation and the rating is not used.
     */
    override fun showEvaluateList(list: ArrayList<GetEvaluateMsgListResponse>, rating: Float, reset: Boolean) {
        if (reset) {
            mEvaluationDialog.resetTags(list, rating)
        } else {
            mEvaluationDialog.showNewEvaluation(list)
        }
    }

    override fun showOrderEvaluate(response: GetOrderEvaluateResponse, list: ArrayList<GetEvaluateMsgListResponse>) {
        mEvaluationDialog.showOrderEvaluation(response, list)
    }

    override fun showOrderInfo(response: OnlineOrderInfoResponse) {
        // Creates a new price dialog on every call rather than keeping one in a field.
        OnlinePriceDialog(activityContext).showOnlineOrderDetail(response)
    }

    /**
     * Hides every optional panel and button first, so a refresh after a status change never keeps
     * views left from the previous status, then turns on only those the current status needs.
     */
    override fun showOrderStatus(response: OnlineOrderInfoResponse) {
        //司机信息
        binding.ryLayoutOrderInfo.ryRlDriverInfo.visibility = View.GONE

        binding.ryLayoutOrderInfo.ryLlSearchCar.visibility = View.GONE
        binding.ryLayoutOrderInfo.ryBtnCancelOrder.visibility = View.GONE
        binding.ryLayoutOrderInfo.ryLlPayCountdown.visibility = View.GONE
        binding.ryLayoutOrderInfo.ryBtnToPay.visibility = View.GONE
        binding.ryLayoutOrderInfo.ryTvTips.visibility = View.GONE
        binding.ryLayoutOrderInfo.ryViewTipsLine.visibility = View.GONE

        binding.ryLayoutOrderInfo.ryLlOrderInfo.visibility = View.VISIBLE
        binding.ryLayoutOrderInfo.ryTvRise.visibility = View.VISIBLE
        // Default price label; the pay branches replace it, and status 11 with a non-zero
        // paymentStatus clears it to empty.
        binding.ryLayoutOrderInfo.ryTvPriceType.text = "预估"
        binding.ryLayoutOrderInfo.ryTvOrderStatus.text = response.orderStatusName
        binding.ryLayoutOrderInfo.ryTvUseTime.text = response.useTime
        binding.ryLayoutOrderInfo.ryTvStartAddress.text = response.onAddress

        binding.ryLayoutOrderInfo.ryTvEndAddress.text = response.offAddressList[0].address

        binding.ryLayoutOrderInfo.ryTvPrice.text = response.orderAmount.toString()
        // The masked phone gets the formatted passenger list appended in full-width parentheses
        // only when that list is non-empty.
        var phone = DisplayUtils.maskPhone(response.passengerPhone)
        if (!response.passengers.isNullOrEmpty()) {
            phone += "（" + DisplayUtils.formatPassengers(response.passengers) + "）"
        }
        binding.ryLayoutOrderInfo.ryTvPassenger.text = phone
        //订单号
        binding.ryLayoutOrderInfo.ryTvOrderNo.text = "订单号：" + response.thirdOrderId
        // Example: orderStatus 1 with paymentOrderType 2 and paymentStatus 0 shows the countdown
        // and pay button and hides the rise label; orderStatus 1 with any other payment pair shows
        // the animated search GIF instead.
        if (response.orderStatus < 2) {
            if (response.costResponse.paymentOrderType == 2 && response.paymentStatus == 0) {
                binding.ryLayoutOrderInfo.ryLlPayCountdown.visibility = View.VISIBLE
                binding.ryLayoutOrderInfo.ryBtnToPay.visibility = View.VISIBLE
                binding.ryLayoutOrderInfo.ryTvPriceType.text = "应付"
                binding.ryLayoutOrderInfo.ryTvRise.visibility = View.GONE
            } else {
                binding.ryLayoutOrderInfo.ryLlSearchCar.visibility = View.VISIBLE
                Glide.with(activityContext).asGif().load(R.drawable.ry_taxi_gif_search_car).into(binding.ryLayoutOrderInfo.ryIvSearchCar)
                binding.ryLayoutOrderInfo.ryTvSearchCarHint.text = getString(R.string.ry_online_search_car_search_hint)
            }
        } else if (response.orderStatus == 8) {
            binding.ryLayoutOrderInfo.ryLlSearchCar.visibility = View.VISIBLE
            binding.ryLayoutOrderInfo.ryIvSearchCar.setImageResource(R.drawable.ry_taxi_ic_no_driver)
            binding.ryLayoutOrderInfo.ryTvSearchCarHint.text = getString(R.string.ry_online_search_car_no_car_hint)
        } else if (response.orderStatus == 11) {
            binding.ryLayoutOrderInfo.ryTvPriceType.text = if (response.paymentStatus == 0) "应付" else ""
            binding.ryLayoutOrderInfo.ryTvRise.visibility = View.GONE
            binding.ryLayoutOrderInfo.ryBtnToPay.visibility = if (response.paymentStatus == 0) View.VISIBLE else View.GONE
            binding.ryLayoutOrderInfo.ryTvPriceDetail.visibility = if (response.paymentStatus == 1) View.VISIBLE else View.GONE
            binding.ryLayoutOrderInfo.ryBtnServiceEvaluation.visibility = if (response.paymentStatus == 1) View.VISIBLE else View.GONE
            binding.ryLayoutOrderInfo.ryBtnServiceEvaluation.text =
                    if (response.evaluateStatus == 0) getString(R.string.ry_online_btn_service_evaluation) else getString(R.string.ry_online_btn_view_service_evaluation)
            // invoiceStatus 0 hides the invoice button, 1 shows the to-invoice text, and any other
            // value shows the view-invoice text.
            binding.ryLayoutOrderInfo.ryBtnToInvoice.visibility = if (response.invoiceStatus == 0) View.GONE else View.VISIBLE
            binding.ryLayoutOrderInfo.ryBtnToInvoice.text =
                    if (response.invoiceStatus == 1) getString(R.string.ry_online_btn_to_invoice) else getString(R.string.ry_online_btn_view_invoice)
        }
        // Checked apart from the chain above: status 3 matches no branch yet still shows cancel,
        // while status 8 or 11 leaves cancel hidden.
        if (response.orderStatus < 5) {
            binding.ryLayoutOrderInfo.ryBtnCancelOrder.visibility = View.VISIBLE
        }
        // Driver details appear only once a driver phone is present; the name shows as its first
        // character followed by the honorific.
        if (!response.driverPhone.isNullOrEmpty()) {
            //司机信息
            binding.ryLayoutOrderInfo.ryRlDriverInfo.visibility = View.VISIBLE
            val driverName = response.driverName
            if (driverName != null) binding.ryLayoutOrderInfo.ryTvDriverName.text = driverName[0].toString() + "师傅"
            binding.ryLayoutOrderInfo.ryTvPlateNo.text = response.plateNo
            binding.ryLayoutOrderInfo.ryTvVehicleModel.text = response.vehicleModelName
            binding.ryLayoutOrderInfo.ryTvCompany.text = response.leasesCompanyName
        }
    }

    /**
     * Fits both points in view with 60dp padding on three sides and 80dp on the last, then
     * animates the camera instead of jumping.
     */
    private fun zoomToBounds(startPosition: PositionInfo, endPosition: PositionInfo, view: TravelingOrderView) {
        val bounds = LatLngBounds.builder()
        bounds.include(LatLng(startPosition.latitude, startPosition.longitude))
        bounds.include(LatLng(endPosition.latitude, endPosition.longitude))
        val cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(bounds.build(),
                DisplayUtils.dp2px(view.activityContext, 60f), DisplayUtils.dp2px(view.activityContext, 60f),
                DisplayUtils.dp2px(view.activityContext, 60f), DisplayUtils.dp2px(view.activityContext, 80f))
        view.aMap!!.animateCamera(cameraUpdate)
    }

    override fun drawRoute(startPosition: PositionInfo, endPosition: PositionInfo) {
        // Defers the zoom by 500 ms on a Handler tied to the calling thread's Looper, so this must
        // be called from a thread that has one, normally the main thread.
        Handler().postDelayed({ zoomToBounds(startPosition, endPosition, this) }, 500)
    }

    /**
     * A positive hourEndColorRes selects the full route plus a custom end marker; zero or less
     * selects drawRouteSimple and leaves any existing end marker as it is.
     */
    override fun drawDrivePath(drivePath: DrivePath, startLatLonPoint: LatLonPoint, endLatLonPoint: LatLonPoint, hourEndColorRes: Int) {//清理之前绘制的路径
        // Removes the previous route from the map so repeated calls do not stack polylines.
        if (routeOverlay != null) {
            routeOverlay!!.clear()
        }
        routeOverlay = DriveRouteOverlay(context2, aMap, drivePath, startLatLonPoint, endLatLonPoint, null)
        routeOverlay!!.setRouteColor(Color.parseColor("#37b761"))
        if (hourEndColorRes > 0) {
            routeOverlay!!.drawRoute(false, false)
            if (NullPointUtils.isEmpty(endMarker)) {
                endMarker = aMap?.addMarker(MarkerOptions()
                        .position(LatLng(endLatLonPoint.latitude, endLatLonPoint.longitude))
                        .icon(BitmapDescriptorFactory.fromResource(hourEndColorRes)))
            } else {
                endMarker?.position = LatLng(endLatLonPoint.latitude, endLatLonPoint.longitude)
                endMarker?.setIcon(BitmapDescriptorFactory.fromResource(hourEndColorRes))
            }
        } else {
            routeOverlay!!.drawRouteSimple()
        }

        // Copies the route's start and end into PositionInfo objects because drawRoute and
        // zoomToBounds take that type.
        val ps = PositionInfo()
        ps.latitude = startLatLonPoint.latitude
        ps.longitude = startLatLonPoint.longitude

        val pe = PositionInfo()
        pe.latitude = endLatLonPoint.latitude
        pe.longitude = endLatLonPoint.longitude

        drawRoute(ps, pe)
    }

    override fun showError(text: String) {
        // Errors are written into the pay-countdown text view, so they are visible only while that
        // panel is showing.
        binding.ryLayoutOrderInfo.ryTvPayCountdown.text = text
    }

    override fun showCancelReason(text: String) {
        // The string "-1" acts as a marker for no reason and hides both the tips text and its
        // divider; any other string shows both with that text.
        binding.ryLayoutOrderInfo.ryTvTips.visibility = if (text != "-1") View.VISIBLE else View.GONE
        binding.ryLayoutOrderInfo.ryViewTipsLine.visibility = if (text == "-1") View.GONE else View.VISIBLE
        binding.ryLayoutOrderInfo.ryTvTips.text = text
    }

    override fun bindMap(aMap: AMap?) {
        // Must run before any route drawing, since zoomToBounds needs a non-null map.
        this.aMap = aMap
    }
}
