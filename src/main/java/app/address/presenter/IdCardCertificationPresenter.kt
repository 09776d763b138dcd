/*
 * Runs an ID-card certification form. A picked photo is uploaded, its URL is stored in one shared
 * CertificatesUploadRequest, and that side is then sent for recognition. The portrait side's name
 * and number go to a real-name check and are kept only if that check passes. The emblem side gives
 * an end date. Submitting is blocked until both URLs, the name and the number are set, and then
 * the result screen opens; when a saved status response is passed in, the form is pre-filled and
 * marked as modified.
 */
package app.address.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.common.ui.UploadImageManager
import app.common.ui.UploadImageManager.UploadCallback
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.PhotoPickerPresenter
import app.net.user.CertificatesUploadCall
import app.net.user.IDCardBackCall
import app.net.user.IDCardFaceCall
import app.net.user.SendtoCIDataCall
import app.ui.view.AddressSearchView
import app.ui.view.CouponView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.UploadImgFileResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.CertificatesUploadRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.IDCardFaceRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.SendToCIDataRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.CertificatesStatusResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.IdCardBackResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.IdCardFaceResponse
import com.draritra.taxi.ry_trip_customer.show.impl.user.IdCardCertificationActivity
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils

class IdCardCertificationPresenter(
    control: ActivityContext,
    view: WaitDialogView<*>
) : PhotoPickerPresenter<AddressSearchView>(control, view), CouponView {

    // 0: portrait side of the ID card, 1: national emblem side
    private var cardSide = 0
    /**
     * Set only when the screen opens with a saved status response. It is forwarded to the result
     * screen as its isModify flag.
     */
    private var modified = false
    /**
     * Shared by pre-fill, upload, recognition, the real-name check and submit. Each step fills its
     * own fields, and the submit guard reads all of them.
     */
    private var uploadRequest = CertificatesUploadRequest()

    /**
     * The checks run in order, so the first missing item decides the toast. With both URLs present
     * but no name or number, the user gets the real-name mismatch message, because those fields
     * are set only by a passing real-name check or by saved data.
     */
    override fun showCouponLoading() {
        if (NullPointUtils.isEmpty(uploadRequest.iDCardURL)) {
            ToastUtils.toast("请上传身份证人像页")
            return
        }
        if (NullPointUtils.isEmpty(uploadRequest.iDCardBackURL)) {
            ToastUtils.toast("请上传身份证国徽页")
            return
        }
        if (NullPointUtils.isEmpty(uploadRequest.name) || NullPointUtils.isEmpty(uploadRequest.iDCard)) {
            ToastUtils.toast("实名信息不一致，请上传本人身份证")
            return
        }
        // certType is forced to 1 on every submit.
        uploadRequest.certType = 1
        CertificatesUploadCall().request(
            uploadRequest,
            object : RequestCallback<BaseJsonResponseCmd<*>>() {

                override fun onResponse(data: BaseJsonResponseCmd<*>) {
                    // Opens the result screen with type 0, no fail reason and the modified flag,
                    // then calls finish2 on this screen.
                    context.startActivity(
                        IdCardResultPresenter.ResultIntentFactory.createIntent(
                            context,
                            0,
                            null,
                            modified
                        )
                    )
                    finish2()
                }
            }
        )
    }

    /**
     * Name and identity come from portrait recognition and may be null. The request's mobile field
     * is given the user's userId only when logged in.
     */
    private fun checkRealName(name: String?, identity: String?) {
        val request = SendToCIDataRequest()
        request.body.name = name
        request.body.identity = identity
        if (status.isLoggedIn()) {
            request.body.mobile = status.userResponse.userId
        }
        SendtoCIDataCall().request(
            request,
            object : RequestCallback<BaseJsonResponseCmd<String>>() {

                override fun onResponse(data: BaseJsonResponseCmd<String>) {
                    // Kotlin's nullable equals returns false for a null payload, so only an exact
                    // "0" counts as a mismatch. A mismatch leaves name and iDCard null, since they
                    // were cleared on upload, and this keeps submit blocked.
                    if (data.data.equals("0", false)) {
                        ToastUtils.toast("实名信息不一致，请上传本人身份证")
                    } else {
                        ToastUtils.toast("实名信息一致")
                        uploadRequest.name = name
                        uploadRequest.iDCard = identity
                        view2.showSearchAddress(name, identity, "")
                    }
                }
            }
        )
    }

    /**
     * Reads cardSide when it runs. uploadImage calls this right after storing the URL for that
     * same side, so the matching URL is sent.
     */
    private fun recognizeIdCard() {
        val request = IDCardFaceRequest()
        if (cardSide == 0) {
            request.url = uploadRequest.iDCardURL
            IDCardFaceCall().request(
                request,
                object : RequestCallback<BaseJsonResponseCmd<IdCardFaceResponse>>() {

                    override fun onResponse(data: BaseJsonResponseCmd<IdCardFaceResponse>) {
                        checkRealName(data.data?.name, data.data?.num)
                    }
                }
            )
        } else {
            request.url = uploadRequest.iDCardBackURL
            IDCardBackCall().request(
                request,
                object : RequestCallback<BaseJsonResponseCmd<IdCardBackResponse>>() {

                    override fun onResponse(data: BaseJsonResponseCmd<IdCardBackResponse>) {
                        // The back side supplies only the expiry. It is stored in iDCardTerm and
                        // shown with empty name and number arguments.
                        uploadRequest.iDCardTerm = data.data?.endDate
                        view2.showSearchAddress("", "", data.data?.endDate)
                    }
                }
            )
        }
    }

    /**
     * The loading indicator is shown on start and hidden on both error and success.
     */
    fun uploadImage(path: String?) {
        UploadImageManager(context).uploadImage(path, object : UploadCallback {

            override fun onError(msg: String) {
                view2.hideLoading()
                ToastUtils.toast(msg)
            }

            override fun onStart() {
                view2.showLoading(false)
            }

            override fun onSuccess(uploadImgFileResponse: UploadImgFileResponse) {
                view2.hideLoading()
                val url = uploadImgFileResponse.url
                if (cardSide == 0) {
                    uploadRequest.iDCardURL = url
                    // A new portrait voids the previous real-name result. Name and number stay
                    // null until checkRealName accepts the new card, and they stay null if it
                    // rejects it.
                    uploadRequest.name = null
                    uploadRequest.iDCard = null
                    view2.showSearchTip(url)
                } else {
                    uploadRequest.iDCardBackURL = url
                    view2.showSearchError(url)
                }
                recognizeIdCard()
            }
        })
    }

    /**
     * Selects the portrait side (0) for the next photo before calling view2.onCancel.
     * showCouponList does the same for side 1.
     */
    override fun showCouponEmpty() {
        cardSide = 0
        view2.onCancel()
    }

    override fun showCouponList() {
        cardSide = 1
        view2.onCancel()
    }

    /**
     * Only the first picked path is uploaded, and an empty list throws IndexOutOfBoundsException.
     */
    override fun showPhotoList(pathList: ArrayList<String>) {
        uploadImage(pathList[0])
    }

    override fun onViewCreated(bundle: Bundle?, root: View) {
        super.onViewCreated(bundle, root)
        var response: CertificatesStatusResponse? = null
        val intent = (context as Activity).intent
        if (!NullPointUtils.isEmpty(intent)) {
            // Reads the extra that createIntent stores under the same key. If it is absent,
            // response stays null and the form starts empty.
            response = intent.getSerializableExtra("KEY_RESPONSE") as CertificatesStatusResponse?
        }
        response?.let {
            // All five fields are copied, so a saved record passes the submit guard without any
            // new uploads.
            modified = true
            view2.showSearchSaved("修改身份证认证")
            uploadRequest.iDCardURL = it.iDCardURL
            uploadRequest.iDCardBackURL = it.iDCardBackURL
            uploadRequest.name = it.name
            uploadRequest.iDCard = it.iDCard
            uploadRequest.iDCardTerm = it.iDCardEnd
            view2.showSearchTip(it.iDCardURL)
            view2.showSearchError(it.iDCardBackURL)
            view2.showSearchAddress(it.name, it.iDCard, it.iDCardEnd)
        }
    }

    companion object IntentFactory {

        /**
         * Stores the response under KEY_RESPONSE for onViewCreated to read. A null response leaves
         * the screen in its empty state.
         */
        fun createIntent(context: Context?, response: CertificatesStatusResponse?): Intent {
            val intent = Intent(context, IdCardCertificationActivity::class.java)
            intent.putExtra("KEY_RESPONSE", response)
            return intent
        }
    }
}
