/*
 * Drives a screen that edits a trip order's use-car reason. It collects a remark, up to five
 * uploaded images and an ordered list of via points, then sends them in one
 * ModifyOrderRemarkRequest for the order number passed through createIntent. A "DEFAULT_ADD"
 * marker trails the image URLs while there are fewer than five, and uploads run one after another.
 * Each upload's file id is added to modifyRequest.fileIds together with its URL, so both lists are
 * indexed alike. Via points are picked on another screen and arrive as ChooseAddressEvent;
 * editIndex decides whether each result is appended or replaces an entry.
 */
package app.home.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.info.RoadWay
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.ModifyOrderRemarkRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.UploadImgFileResponse
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.ChooseAddressEvent
import com.draritra.taxi.ry_trip_customer.show.impl.common.PhotoBrowseActivity
import com.draritra.taxi.ry_trip_customer.show.impl.internal.InternalUseCarReasonActivity
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.RefreshOrderInfoEvent
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils

import app.api.call.ModifyOrderRemarkCall
import app.charter.content.presenter.ChooseAddressPresenterImpl
import app.common.ui.UploadImageManager
import app.mvp.context.ActivityContext
import app.mvp.base.WaitDialogView
import app.mvp.presenter.PhotoPickerPresenter
import app.trip.view.LocationView
import app.trip.view.ServiceSelectView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UseCarReasonPresenter(control: ActivityContext, view: WaitDialogView<*>) :
    PhotoPickerPresenter<LocationView>(control, view),
    ServiceSelectView {

    /**
     * Takes orderNo and userName on creation, fileIds during uploads, and roadWays and remark on
     * submit.
     */
    private var modifyRequest = ModifyOrderRemarkRequest()

    private val imagePaths = arrayListOf<String>()

    /**
     * Via points in route order; they become roadWays only when the remark is submitted.
     */
    private var viaPositions = arrayListOf<PositionInfo>()

    /**
     * -1 means the next picked address is appended; any other value is the via index to replace,
     * and it is reset to -1 once used.
     */
    private var editIndex = -1


    override fun refresh() {
        // Resets editIndex so the address that comes back is added rather than overwriting one.
        editIndex = -1
        openAddressPicker()
    }

    override fun showPhotoList(pathList: ArrayList<String>) {
        uploadNextImage(pathList)
    }

    override fun onViewCreated(savedInstanceState: Bundle?, rootView: View?) {
        super.onViewCreated(savedInstanceState, rootView)
        // Reads the order number that createIntent put under "KEY_ORDER_NO"; it may be null.
        modifyRequest.orderNo = (context as Activity).intent.getStringExtra("KEY_ORDER_NO")
        // userName is set only for a logged-in user and stays unset otherwise.
        if (status.isLoggedIn()) {
            modifyRequest.userName = status.userResponse.name
        }
        if (imagePaths.size < 5) {
            imagePaths.add("DEFAULT_ADD")
        }
        view.showLocationNames(imagePaths)
    }


    override fun showSelectedName(remark: String) {
        // An empty remark stops submission with a prompt; via points and images are not checked.
        if (NullPointUtils.isEmpty(remark)) {
            ToastUtils.toast("请输入用车事由")
            return
        }
        // Rebuilt from scratch on each submit so a retry does not duplicate route entries.
        modifyRequest.roadWays.clear()
        viaPositions.forEachIndexed { index, positionInfo ->
            run {
                // desIndex counts from one: the first via point gets 1, the third gets 3.
                val index = index + 1
                val roadWay = RoadWay()
                roadWay.desIndex = index
                roadWay.end = positionInfo.addressName
                roadWay.edLat = positionInfo.latitude
                roadWay.edLon = positionInfo.longitude
                modifyRequest.roadWays.add(roadWay)
            }
        }
        modifyRequest.remark = remark
        ModifyOrderRemarkCall().request(modifyRequest, RemarkSubmitCallback())
    }

    /**
     * 点击图片：默认图则选择图片，否则预览
     */
    override fun setCheckedIndex(position: Int) {
        // A preview opens with the full list, marker included, at the tapped position.
        if (imagePaths[position] == "DEFAULT_ADD") {
            view.onCancel()
        } else {
            context.startActivity(PhotoBrowseActivity.createIntent(context, imagePaths, position))
        }
    }

    override fun onItemClick(index: Int) {
        // Remembers which via point is being changed so that onMessage writes the picked address
        // there.
        editIndex = index
        openAddressPicker()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChooseAddressEvent?) {
        event?.let {
            // Only events of type "TYPE_VIA", the type openAddressPicker requests, are handled,
            // and a null positionInfo is ignored.
            if (it.type == "TYPE_VIA") {
                event.positionInfo?.run {
                    if (editIndex == -1) {
                        viaPositions.add(this)
                    } else {
                        viaPositions[editIndex] = this
                        editIndex = -1
                    }
                    view.showLocations(viaPositions)
                }
            }
        }
    }

    private fun uploadNextImage(pathList: ArrayList<String>) {
        if (pathList.size == 0) {
            view.hideLoading()
            return
        }
        val imagePath = pathList.removeAt(0)
        UploadImageManager(context).uploadImage(imagePath, object : UploadImageManager.UploadCallback {
                override fun onError(msg: String) {
                    view.hideLoading()
                    uploadNextImage(pathList)
                    ToastUtils.toast(msg)
                }

                override fun onStart() {
                    view.showLoading(false)
                }

                override fun onSuccess(uploadImgFileResponse: UploadImgFileResponse) {
                    view.hideLoading()
                    val url = uploadImgFileResponse.url
                    // The file id goes into fileIds just as the URL goes before the marker, so
                    // fileIds[i] matches imagePaths[i].
                    modifyRequest.fileIds.add(uploadImgFileResponse.id)
                    imagePaths.add(imagePaths.size - 1, url)
                    // With a fifth image the list holds six entries; dropping the last one removes
                    // the marker and leaves five images.
                    if (imagePaths.size > 5) {
                        imagePaths.removeAt(imagePaths.size - 1)
                    }
                    view.showLocationNames(imagePaths)
                    uploadNextImage(pathList)
                }
            })

    }

    /**
     * 删除指定位置的图片
     */
    override fun setEnabledCount(position: Int) {
        if (imagePaths.size <= position) {
            return
        }
        // Removes the same index from fileIds and imagePaths so the two stay aligned.
        modifyRequest.fileIds.removeAt(position)
        imagePaths.removeAt(position)
        if (imagePaths.size < 5 && imagePaths[imagePaths.size - 1] != "DEFAULT_ADD") {
            imagePaths.add("DEFAULT_ADD")
        }
        view.showLocationNames(imagePaths)
    }

    /**
     * 剩余可选图片数量（最多五张）
     */
    override fun getItemCount(): Int {
        // Free slots, assuming the marker is last: three images plus marker gives 5 - (4 - 1) = 2.
        return 5 - (imagePaths.size - 1)
    }

    override fun showItemAt(index: Int) {
        // Removing a via point shifts later ones down, which changes the desIndex each one gets on
        // submit.
        viaPositions.removeAt(index)
        view.showLocations(viaPositions)
    }

    /**
     * Opens the address chooser with type "TYPE_VIA", the same type onMessage accepts from
     * ChooseAddressEvent.
     */
    private fun openAddressPicker() {
        (context).startActivity(
            ChooseAddressPresenterImpl.newIntentSelectCommon(
                context,
                "TYPE_VIA",
                true
            )
        )
    }

    inner class RemarkSubmitCallback :
        RequestCallback<BaseJsonResponseCmd<*>>() {
        /**
         * After a successful submit the screen closes and a RefreshOrderInfoEvent is posted so
         * subscribers can reload the order.
         */
        override fun onSuccess(data: BaseJsonResponseCmd<*>) {
            ToastUtils.toast(data.remark)
            finish2()
            EventBus.getDefault().post(RefreshOrderInfoEvent())
        }
    }

    companion object {
        /**
         * orderNo may be null; it is stored under "KEY_ORDER_NO", which onViewCreated reads back.
         */
        fun createIntent(context: Context, orderNo: String?): Intent {
            val intent =
                Intent(
                    context,
                    InternalUseCarReasonActivity::class.java
                )
            intent.putExtra("KEY_ORDER_NO", orderNo)
            return intent
        }
    }
}
