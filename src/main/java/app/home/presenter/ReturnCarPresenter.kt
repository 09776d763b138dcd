/*
 * Runs the return-car screen. onViewCreated reads an order number and an optional
 * PostNoOrderTripForUserRequest from the launching intent. It then fetches the order info, and
 * from that the mode list saying which fields must be filled before the trip can end. Picked
 * photos are uploaded one at a time; each upload's id goes into finishOrder.picList and its URL
 * into picPaths, which feeds the photo grid. showDriverDetail checks the required fields, copies
 * the form into finishOrder and submits it. With an intent request present, the values go into
 * that request and PostNoOrderTripForUserProtocol is called instead of FinishOrderCall.
 */
package app.home.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.call.FinishOrderCall
import app.api.call.GetAppOrderInfoCall
import app.api.call.GetOrderModeListCall
import app.common.ui.UploadImageManager
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.PhotoPickerPresenter
import app.trip.view.DriverInfoView
import app.trip.view.OrderModeView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.FinishOrderRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetAppOrderInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetOrderModeListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.PostNoOrderTripForUserRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetAppOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetOrderModeListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.UploadImgFileResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.internal.PostNoOrderTripForUserProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.common.PhotoBrowseActivity
import com.draritra.taxi.ry_trip_customer.show.impl.internal.InternalReturnCarActivity
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.FinishPassengersEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.RefreshOrderInfoEvent
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

/**
 * Description: 还车Presenter层
 */
class ReturnCarPresenter(control: ActivityContext, view: WaitDialogView<*>) :
    PhotoPickerPresenter<OrderModeView>(control, view), DriverInfoView {

    /**
     * When not null, this selects the no-order submit path in showDriverDetail, and required-field
     * checks are skipped.
     */
    var orderRequest: PostNoOrderTripForUserRequest? = null
    /**
     * Stays null until OrderModeListCallback succeeds, and required-field checks only run once it
     * is set.
     */
    var orderModeList: GetOrderModeListResponse? = null
    /**
     * Collects every value sent at submit time: order number, picture ids, car status, hygiene and
     * fees. Its picList is meant to be index-aligned with the photo entries of picPaths.
     */
    var finishOrder: FinishOrderRequest = FinishOrderRequest()

    /**
     * Holds uploaded image URLs, followed by a trailing "DEFAULT_ADD" placeholder entry while
     * fewer than five photos are shown.
     */
    private val picPaths: ArrayList<String> = ArrayList()

    override fun onViewCreated(bundle: Bundle?, view: View?) {
        super.onViewCreated(bundle, view)
        val intent = (context as Activity).intent
        val orderNo = intent.getStringExtra("KEY_ORDER_NO")
        finishOrder.orderNo = orderNo
        orderRequest = intent.getSerializableExtra("KEY_REQUEST") as PostNoOrderTripForUserRequest?

        if (picPaths.size < 5) {
            picPaths.add("DEFAULT_ADD")
        }
        view2.showOptions2(picPaths)

        // Without an order number no lookup happens, orderModeList stays null, and submission goes
        // ahead without required-field checks.
        if (finishOrder.orderNo.isNullOrEmpty()) return
        loadOrderInfo()
    }

    /**
     * 查看当前行程信息
     */
    private fun loadOrderInfo() {
        val request = GetAppOrderInfoRequest()
        finishOrder.orderNo?.let { request.orderNo = it }
        GetAppOrderInfoCall().request(request, AppOrderInfoCallback())
    }

    /**
     * 获取订单结束之前需要填写的信息
     */
    private fun loadOrderModeList(response: GetAppOrderInfoResponse) {
        val request = GetOrderModeListRequest()
        // String templates turn a null value into the text "null", so these fields are never null.
        request.groupID = "${response.groupId}"
        request.platformID = "${status.userResponse.platformInfo?.platformID}"
        request.organizationID = "${status.userResponse.organizationInfo?.organizationID}"
        GetOrderModeListCall().request(request, OrderModeListCallback())
    }

    /**
     * 照片添加成功之后的回调
     */
    override fun showPhotoList(pathList: ArrayList<String>) {
        uploadPics(pathList)
    }

    /**
     * 显示照片
     */
    override fun showStatus(index: Int) {
        // Tapping the placeholder cell calls view2.onCancel; tapping a photo opens the browser at
        // that index over the whole list.
        if (picPaths[index] == "DEFAULT_ADD") {
            view2.onCancel()
        } else {
            context.startActivity(PhotoBrowseActivity.createIntent(context, picPaths, index))
        }
    }

    /**
     * 删除照片
     */
    override fun showFare(index: Int) {
        // Ignores out-of-range indexes. The same index is removed from both lists to keep ids and
        // URLs aligned.
        if (picPaths.size <= index) return
        finishOrder.picList.removeAt(index)
        picPaths.removeAt(index)
        // A full grid has no placeholder, so deleting from it brings the placeholder back. For
        // example, 5 URLs, delete index 2, leaves 4 URLs plus "DEFAULT_ADD".
        if (picPaths.size < 5 && picPaths[picPaths.size - 1] != "DEFAULT_ADD") {
            picPaths.add("DEFAULT_ADD")
        }
        view2.showOptions2(picPaths)
    }

    /**
     * Only records the value in finishOrder; it is sent at submit time.
     */
    override fun showPassengerCount(carStatus: Int) {
        finishOrder.carStatus = carStatus
    }

    override fun updateProgress(carHygiene: Int) {
        finishOrder.carHygiene = carHygiene
    }

    /**
     * 填写费用明细
     */
    override fun showDriverDetail(
        residualOil: Int,
        mileage: String,
        highSpeedPrice: String,
        roadPrice: String,
        parkingPrice: String,
        washingPrice: String,
        oilPrice: String,
        returnCarRemark: String,
    ) {
        // Each mode-list flag equal to 1 marks its field as required. The first empty required
        // field shows a toast and returns before anything is written into finishOrder.
        if (orderRequest == null) {
            if (orderModeList != null) {
                //是否必填 必填--1  非必填--0
                if (orderModeList!!.CurrentMile == 1) { //显示当前表显里程
                    if (mileage.isEmpty()) {
                        ToastUtils.toast("请填写当前表显里程")
                        return
                    }
                }

                if (orderModeList!!.RoadBridgeFee == 1) { //路桥费
                    if (roadPrice.isEmpty()) {
                        ToastUtils.toast("请填写路桥费")
                        return
                    }
                }

                if (orderModeList!!.PointFee == 1) { //停车费
                    if (parkingPrice.isEmpty()) {
                        ToastUtils.toast("请填写停车费")
                        return
                    }
                }

                if (orderModeList!!.CarWashingFee == 1) { //洗车费
                    if (washingPrice.isEmpty()) {
                        ToastUtils.toast("请填写洗车费")
                        return
                    }
                }

                if (orderModeList!!.RefuelingFee == 1) { //加油费
                    if (oilPrice.isEmpty()) {
                        ToastUtils.toast("请填写加油费")
                        return
                    }
                }

                if (orderModeList!!.BackRemark == 1) { //还车备注
                    if (returnCarRemark.isEmpty()) {
                        ToastUtils.toast("请填写还车备注")
                        return
                    }
                }

                if (orderModeList!!.FileUpload == 1) { //附件
                    if (finishOrder.picList.isEmpty()) {
                        ToastUtils.toast("请填写附件")
                        return
                    }
                }
            }
        }
        // Oil is kept both as the raw number and as percentage text, so 35 becomes "35%".
        finishOrder.residualOilInt = residualOil
        //剩余百分比
        finishOrder.residualOil = residualOil.toString() + "%"
        finishOrder.currentMile = mileage
        finishOrder.highSpeedFee =
            if (NullPointUtils.isEmpty(highSpeedPrice)) 0.0 else highSpeedPrice.toDouble()
        finishOrder.roadBridgeFee =
            if (NullPointUtils.isEmpty(roadPrice)) 0.0 else roadPrice.toDouble()
        finishOrder.pointFee =
            if (NullPointUtils.isEmpty(parkingPrice)) 0.0 else parkingPrice.toDouble()
        finishOrder.carWashingFee =
            if (NullPointUtils.isEmpty(washingPrice)) 0.0 else washingPrice.toDouble()
        finishOrder.refuelingFee = if (NullPointUtils.isEmpty(oilPrice)) 0.0 else oilPrice.toDouble()
        finishOrder.backRemark = returnCarRemark
        if (orderRequest != null) {
            // If OrderCorpFee is null the apply block is skipped and the request is sent without
            // the form values.
            orderRequest?.OrderCorpFee?.apply {
                this.PicList = finishOrder.picList
                this.VehicleOil = finishOrder.residualOilInt
                this.BackRemark = finishOrder.backRemark
                this.OrdeCurrentMile = finishOrder.currentMile
                this.CarHygiene = finishOrder.carHygiene
                this.CarStatus = finishOrder.carStatus
                this.PointFee = finishOrder.pointFee
                this.CarWashingFee = finishOrder.carWashingFee
                this.RefuelingFee = finishOrder.refuelingFee
                this.RoadBridgeFee = finishOrder.roadBridgeFee
            }
            PostNoOrderTripForUserProtocol().request(orderRequest!!, PostNoOrderCallback())
        } else {
            FinishOrderCall().request(finishOrder, FinishOrderCallback())
        }
    }

    /**
     * 查询订单信息
     */
    inner class AppOrderInfoCallback :
        RequestCallback<BaseJsonResponseCmd<GetAppOrderInfoResponse>>() {

        override fun onSuccess(data: BaseJsonResponseCmd<GetAppOrderInfoResponse>) {
            // Runs the second lookup only when the order info came back, chaining order info into
            // the mode list.
            data.data?.let { loadOrderModeList(it) }
        }

    }

    /**
     * 当前订单状态查询是否需要填写、上传相关信息用以结束行程
     */
    inner class OrderModeListCallback :
        RequestCallback<BaseJsonResponseCmd<GetOrderModeListResponse>>() {

        override fun onSuccess(data: BaseJsonResponseCmd<GetOrderModeListResponse>) {
            data.data?.let {
                // Storing the list here turns on the required-field checks in showDriverDetail.
                orderModeList = it
                view2.showOrderModeList(it)
            }
        }
    }

    /**
     * 代客下单接口 结束行程
     */
    inner class PostNoOrderCallback : RequestCallback<BaseJsonResponse<String>>() {
        override fun onSuccess(data: BaseJsonResponse<String>) {
            // Only a non-null result opens the order screen, posts FinishPassengersEvent and
            // closes this screen. Otherwise nothing happens.
            data.result?.let {
                context.startActivity(
                    TaxiOrderPresenter.createIntent(context, it, 0)
                )
                EventBus.getDefault().post(FinishPassengersEvent())
                finish2()
            }
        }
    }

    /**
     * 结束订单
     */
    inner class FinishOrderCallback : RequestCallback<BaseJsonResponseCmd<*>>() {

        override fun onSuccess(data: BaseJsonResponseCmd<*>) {
            // Shows the server's remark, closes this screen and asks listeners to refresh the
            // order info.
            ToastUtils.toast(data.remark)
            finish2()
            EventBus.getDefault().post(RefreshOrderInfoEvent())
        }
    }

    /**
     * Uploads photos one at a time. It removes the head of the caller's list and recurses on both
     * success and error, so three paths mean three uploads in order. Loading is hidden once the
     * list is empty.
     */
    private fun uploadPics(pathList: ArrayList<String>) {
        if (pathList.size == 0) {
            view2.hideLoading()
            return
        }
        val path = pathList.removeAt(0)
        UploadImageManager(context).uploadImage(path, object : UploadImageManager.UploadCallback {

            override fun onSuccess(uploadImgFileResponse: UploadImgFileResponse) {
                view2.hideLoading()
                val url = uploadImgFileResponse.url
                //处理完成的图片集合
                finishOrder.picList.add(uploadImgFileResponse.id)
                // The URL is inserted just before the last entry, keeping the placeholder at the
                // end.
                picPaths.add(picPaths.size - 1, url)
                // With 4 URLs plus the placeholder, one more upload makes 6 entries, so the last
                // one (the placeholder) is dropped and the grid shows 5 photos.
                if (picPaths.size > 5) {
                    picPaths.removeAt(picPaths.size - 1)
                }
                view2.showOptions2(picPaths)
                uploadPics(pathList)
            }

            override fun onError(msg: String) {
                view2.hideLoading()
                // A failed upload still moves on to the next path.
                uploadPics(pathList)
                ToastUtils.toast(msg)
            }

            override fun onStart() {
                view2.showLoading(false)
            }
        })
    }

    override fun getItemCount(): Int {
        // The placeholder is not counted as a photo. With 2 photos plus the placeholder the size
        // is 3, giving 5 - 2 = 3.
        return 5 - (picPaths.size - 1)
    }

    companion object {

        /**
         * Puts in the same keys that onViewCreated reads. Leaving request null makes the screen
         * submit through FinishOrderCall.
         */
        fun createIntent(
            context: Context?,
            orderNo: String?,
            request: PostNoOrderTripForUserRequest? = null,
        ): Intent {
            val intent = Intent(context, InternalReturnCarActivity::class.java)
            intent.putExtra("KEY_ORDER_NO", orderNo)
            intent.putExtra("KEY_REQUEST", request)
            return intent
        }
    }

}
