/*
 * Drives a consultation form. It loads the consultation categories and lets the user pick one in a
 * two-level picker. It keeps up to five uploaded image URLs and submits title, content, category
 * and images in one request. imagePaths is shared by every image method: real URLs come first, and
 * while there are fewer than five a trailing "DEFAULT_ADD" marker stands for the add slot. Picked
 * files are uploaded one at a time, and each is inserted before that marker. consultRequest takes
 * the category when the picker fires, and showConfirmText completes and sends it.
 */
package app.home.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.github.gzuliyujiang.wheelpicker.LinkagePicker
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.ConsultBusinessNewRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.ConsultFileList
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetConsultTypeListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.ConsultTypeProvider
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.UploadImgFileResponse
import com.draritra.taxi.ry_trip_customer.show.impl.common.PhotoBrowseActivity
import com.draritra.taxi.ry_trip_customer.show.impl.internal.InternalToConsultingServiceActivity
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils

import app.net.callback.ResponseCallback
import app.api.call.ConsultBusinessNewCall
import app.api.call.GetConsultTypeListCall
import app.common.ui.UploadImageManager
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.PhotoPickerPresenter
import app.trip.view.ConfirmView
import app.trip.view.UploadView

/**
 * 咨询服务：选择问题分类、上传图片并提交咨询
 */
class ConsultFormPresenter(control: ActivityContext, view: WaitDialogView<*>) :
    PhotoPickerPresenter<UploadView>(control, view),
    ConfirmView {

    /**
     * Image grid contents: uploaded URLs in upload order, followed by the "DEFAULT_ADD" marker
     * whenever there are fewer than five of them.
     */
    private val imagePaths = arrayListOf<String>()

    /**
     * Holds only categories whose EnumStatus is 1, added when the list request succeeds; until
     * then the picker has nothing to offer.
     */
    private var consultTypes = arrayListOf<GetConsultTypeListResponse>()

    /**
     * Built up across calls: ConsultType from the picker, then Titles, Contents and
     * ConsultFileList at submit time.
     */
    private var consultRequest = ConsultBusinessNewRequest()

    override fun onViewCreated(savedInstanceState: Bundle?, rootView: View?) {
        super.onViewCreated(savedInstanceState, rootView)
        // Adds the marker so an empty grid still shows one tile to tap.
        if (imagePaths.size < 5) {
            imagePaths.add("DEFAULT_ADD")
        }
        view.showCompanyList(imagePaths)
        loadConsultTypes()
    }

    override fun showProgressValue(position: Int) {
        // Tapping the marker goes to view.onCancel(); tapping a real image opens the browser at
        // that position with the whole list, marker included.
        if (imagePaths[position] == "DEFAULT_ADD") {
            view.onCancel()
        } else {
            context.startActivity(
                PhotoBrowseActivity.createIntent(
                    context,
                    imagePaths,
                    position
                )
            )
        }
    }

    override fun showPayEntry() {
        val provider = ConsultTypeProvider(consultTypes)
        val picker = LinkagePicker(context as Activity)
        picker.setTitle("选择问题分类")
        picker.setData(provider)
        // second is null when the chosen first-level category has no second level, and then the
        // first-level ID is stored. Otherwise the ID of the matching SecondList entry is stored,
        // found by taking the first index and then the second index within it. The label shown is
        // "first/second" or just "first".
        picker.setOnLinkagePickedListener { first, second, _ ->
            second?.run {
                view.showFileName("$first/$second")
                consultRequest.ConsultType = (consultTypes[provider.findFirstIndex(first)].ConsultTypeList[provider.findSecondIndex(provider.findFirstIndex(first), second)] as GetConsultTypeListResponse.SecondList).ID
            } ?: run {
                view.showFileName("$first")
                consultRequest.ConsultType = consultTypes[provider.findFirstIndex(first)].ID
            }
        }
        picker.show()
    }

    override fun showCouponCount(position: Int) {
        // Positions past the end are ignored.
        if (imagePaths.size <= position) {
            return
        }
        imagePaths.removeAt(position)
        // Puts the marker back if it was missing: with five images and no marker, deleting one
        // leaves four whose last entry is a URL, so the marker is appended.
        if (imagePaths.size < 5 && imagePaths[imagePaths.size - 1] != "DEFAULT_ADD") {
            imagePaths.add("DEFAULT_ADD")
        }

        view.showCompanyList(imagePaths)
    }

    override fun getItemCount(): Int {
        // Counts free slots assuming the last entry is the marker: two images plus marker gives 5
        // - (3 - 1) = 3.
        return 5 - (imagePaths.size - 1)
    }

    override fun showPhotoList(pathList: ArrayList<String>) {
        uploadNextImage(pathList)
    }

    override fun showConfirmText(title: String, content: String) {
        consultRequest.Titles = title
        consultRequest.Contents = content
        // Cleared first so a repeated submit rebuilds the file list instead of appending the same
        // URLs again; the marker is skipped.
        consultRequest.ConsultFileList.clear()
        imagePaths.forEach {
            if (it != "DEFAULT_ADD") {
                run {
                    val item = ConsultFileList()
                    item.FileURL = it
                    consultRequest.ConsultFileList.add(item)
                }
            }
        }
        ConsultBusinessNewCall().request(consultRequest, object : ResponseCallback<BaseJsonResponseCmd<*>>() {
            override fun onSuccess(data: BaseJsonResponseCmd<*>) {
                // On success the server's remark is shown and the screen is closed.
                ToastUtils.toast(data.remark)
                finish2()
            }
        })
    }

    private fun loadConsultTypes() {
        GetConsultTypeListCall().request(object :
            ResponseCallback<BaseJsonResponseCmd<ArrayList<GetConsultTypeListResponse>>>() {
            override fun onSuccess(data: BaseJsonResponseCmd<ArrayList<GetConsultTypeListResponse>>) {
                // data.data may be null, in which case nothing is added.
                data.data?.forEach {
                    if (it.EnumStatus == 1) {
                        consultTypes.add(it)
                    }
                }
            }
        })
    }

    private fun uploadNextImage(pathList: ArrayList<String>) {
        // Ends the chain once every path has been taken; the list passed in is emptied as the
        // uploads proceed.
        if (pathList.size == 0) {
            view.hideLoading()
            return
        }
        val imagePath = pathList.removeAt(0)
        UploadImageManager(context).uploadImage(
            imagePath,
            object : UploadImageManager.UploadCallback {
                // A failed file does not stop the rest: the next path is tried and the error
                // message shown.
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
                    // Inserts before the last entry, the marker. With four images plus marker, a
                    // fifth URL makes six entries and the marker is dropped, leaving five images
                    // and no add slot.
                    imagePaths.add(imagePaths.size - 1, url)
                    if (imagePaths.size > 5) {
                        imagePaths.removeAt(imagePaths.size - 1)
                    }
                    view.showCompanyList(imagePaths)
                    uploadNextImage(pathList)
                }
            })
    }

    companion object {

        /**
         * Builds a plain intent for InternalToConsultingServiceActivity with no extras.
         */
        fun createIntent(context: Context): Intent {
            val intent =
                Intent(
                    context,
                    InternalToConsultingServiceActivity::class.java
                )
            return intent
        }
    }
}
