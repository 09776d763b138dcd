/*
 * Drives a two-sided driving-licence certification screen. The user picks a photo, which is
 * uploaded; the returned URL is stored in one shared CertificatesUploadRequest and shown on the
 * view, and the same page is then sent for recognition. The side field decides which page an
 * upload and its recognition belong to. showProfileError sets it to the front page and
 * showProfileSaved to the back page, each before calling view2.onCancel. onViewCreated prefills
 * the request from a CertificatesStatusResponse carried in the launching intent, and
 * showProfileLoading submits the request once both page URLs are present.
 */
package app.address.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.common.ui.UploadImageManager
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.PhotoPickerPresenter
import app.net.user.CertificatesUploadCall
import app.net.user.LicenseBackCall
import app.net.user.LicenseFaceCall
import app.ui.view.AddressEditView
import app.ui.view.ProfileView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.UploadImgFileResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.CertificatesUploadRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.IDCardFaceRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.CertificatesStatusResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.LicenseFaceResponse
import com.draritra.taxi.ry_trip_customer.show.impl.user.DriverCardCertificationActivity
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils

class DriverCardCertificationPresenter(control: ActivityContext, view: WaitDialogView<*>) :
    PhotoPickerPresenter<AddressEditView>(control, view), ProfileView {

    // 0: front page of the licence is being picked, 1: back page
    private var side: Int = 0
    /**
     * Set only when the launching intent carried a status with a non-empty license, and passed on
     * to the result screen after a successful submit.
     */
    private var existingLicense = false

    /**
     * Shared by prefill, upload, recognition and submit. Each step overwrites its own fields, so a
     * later front-page recognition replaces the prefilled name and licence data.
     */
    private val uploadRequest: CertificatesUploadRequest = CertificatesUploadRequest()

    companion object {
        // The response goes under the same KEY_RESPONSE key that onViewCreated reads back, so the
        // two must change together.
        fun createIntent(context: Context?, response: CertificatesStatusResponse?): Intent {

            return Intent(context, DriverCardCertificationActivity::class.java).apply {
                putExtra("KEY_RESPONSE", response)
            }
        }
    }

    override fun showProfileLoading() {
        // The front URL is checked before the back one, so with both missing only the front-page
        // message shows and nothing is sent.
        if (NullPointUtils.isEmpty(uploadRequest.licenseURL)) {
            ToastUtils.toast("请上传驾驶证正页")
        } else if (NullPointUtils.isEmpty(uploadRequest.licenseBackURL)) {
            ToastUtils.toast("请上传驾驶证副页")
        } else {
            // certType is filled only here, at submit time, after both URLs have been found
            // non-empty.
            uploadRequest.certType = 2
            CertificatesUploadCall().request(uploadRequest, SubmitCallback())
        }
    }

    override fun showProfileError() {
        // Must be set before the picker result arrives, because the upload callback reads side
        // when the upload finishes, not when it starts.
        side = 0
        view2.onCancel()
    }

    override fun showProfileSaved() {
        side = 1
        view2.onCancel()
    }

    override fun showPhotoList(pathList: ArrayList<String>) {
        // Only the first picked path is uploaded.
        uploadImage(pathList[0])
    }

    private fun uploadImage(url: String) {
        UploadImageManager(context).uploadImage(url, object : UploadImageManager.UploadCallback {
            override fun onStart() {
                view2.showLoading(false)
            }

            override fun onError(msg: String) {
                view2.hideLoading()
                ToastUtils.toast(msg)
            }

            override fun onSuccess(uploadImgFileResponse: UploadImgFileResponse) {
                view2.hideLoading()
                val imgUrl = uploadImgFileResponse.url
                // Example: with side 1 the URL goes to licenseBackURL and
                // view2.showAddressPhoneError, and recognition then goes to LicenseBackCall.
                if (side == 0) {
                    uploadRequest.licenseURL = imgUrl
                    view2.showAddressNameError(imgUrl)
                } else {
                    uploadRequest.licenseBackURL = imgUrl
                    view2.showAddressPhoneError(imgUrl)
                }
                // Recognition runs after the URL is stored because recognizeLicense reads the URL
                // back from uploadRequest, not from imgUrl.
                recognizeLicense()
            }
        })
    }

    override fun onViewCreated(savedInstanceState: Bundle?, root: View) {
        super.onViewCreated(savedInstanceState, root)

        // The cast assumes the presenter's context is an Activity and throws otherwise.
        val intent = (context as Activity).intent
        val serializableExtra =
            if (NullPointUtils.isEmpty(intent) || NullPointUtils.isEmpty(
                    intent.getSerializableExtra("KEY_RESPONSE")
                )
            ) {
                null
            } else {
                intent.getSerializableExtra("KEY_RESPONSE") as CertificatesStatusResponse
            }

        // Prefill happens only when the status carries a non-empty license. A status without one
        // leaves every request field empty, so both pages must be uploaded before submit.
        if (!NullPointUtils.isEmpty(serializableExtra) && !NullPointUtils.isEmpty(
                serializableExtra?.license
            )
        ) {
            existingLicense = true
            view2.showAddressSaved("修改驾驶证认证")
            uploadRequest.licenseURL = serializableExtra?.licenseURL
            uploadRequest.licenseBackURL = serializableExtra?.licenseBackURL
            uploadRequest.name = serializableExtra?.name
            uploadRequest.license = serializableExtra?.license
            uploadRequest.licenseModelName = serializableExtra?.licenseModelName
            uploadRequest.firstTakeLicense = serializableExtra?.firstTakeLicense
            // The status's licenseEnd is stored as licenseTerm, the same field FaceFrontCallback
            // fills from endDate.
            uploadRequest.licenseTerm = serializableExtra?.licenseEnd
            view2.showAddressNameError(serializableExtra?.licenseURL)
            view2.showAddressPhoneError(serializableExtra?.licenseBackURL)

            view2.showAddressDetail(
                serializableExtra?.name,
                serializableExtra?.license,
                serializableExtra?.licenseModelName,
                serializableExtra?.firstTakeLicense, serializableExtra?.licenseEnd
            )
        }
    }

    private inner class SubmitCallback : RequestCallback<BaseJsonResponseCmd<*>>() {

        override fun onSuccess(data: BaseJsonResponseCmd<*>) {
            // The result screen is opened before finish2 closes this one, with existingLicense
            // passed along.
            context.startActivity(
                IdCardResultPresenter.createIntent(
                    context,
                    1,
                    null, existingLicense
                )
            )
            finish2()
        }
    }

    private fun recognizeLicense() {
        val recongnizeRequest = IDCardFaceRequest()
        if (side == 0) {
            recongnizeRequest.url = uploadRequest.licenseURL
            LicenseFaceCall().request(recongnizeRequest, FaceFrontCallback())
        } else {
            recongnizeRequest.url = uploadRequest.licenseBackURL
            LicenseBackCall().request(recongnizeRequest, FaceBackCallback())
        }
    }

    private inner class FaceFrontCallback :
        RequestCallback<BaseJsonResponseCmd<LicenseFaceResponse>>() {
        override fun onSuccess(data: BaseJsonResponseCmd<LicenseFaceResponse>) {
            // Each value is null when the response has no data, and a null still overwrites any
            // prefilled value.
            uploadRequest.name = data.data?.name
            uploadRequest.license = data.data?.num
            uploadRequest.licenseModelName = data.data?.vehicleType
            uploadRequest.firstTakeLicense = data.data?.issueDate
            uploadRequest.licenseTerm = data.data?.endDate
            view2.showAddressDetail(
                data.data?.name,
                data.data?.num,
                data.data?.vehicleType,
                data.data?.issueDate,
                data.data?.endDate
            )
        }
    }

    private inner class FaceBackCallback :
        RequestCallback<BaseJsonResponseCmd<*>>() {
        override fun onSuccess(data: BaseJsonResponseCmd<*>) {
        }
    }
}
