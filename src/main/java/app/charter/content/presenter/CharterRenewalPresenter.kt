/*
 * Runs the charter renewal form for one pool order, whose number arrives as an intent extra. On
 * creation it puts an add placeholder in the photo list, builds day choices 1 to 10, requests the
 * charter info and adds the regular package. The info callback may then add an overtime package
 * whose dates follow the last ordered day. Picked photos are uploaded one at a time, each success
 * adding a file ID to renewalRequest and a URL to photoPaths at matching positions. Entering the
 * renewal reason validates the form and submits renewalRequest, finishing the screen on success.
 */
package app.charter.content.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.charter.info.view.CharterCreateView
import app.charter.info.view.CharterDatePickerView
import app.charter.info.view.CharterPackageListView
import app.common.ui.UploadImageManager
import app.link.DateUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.PhotoPickerPresenter
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterOrderRenewalRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.ServiceDayList
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.info.CharterPackageInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.info.PackageDate
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.UploadImgFileResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.CharterInfoProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.CharterOrderRenewalProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.charter.CharterOrderRenewalActivity
import com.draritra.taxi.ry_trip_customer.show.impl.common.PhotoBrowseActivity
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils

class CharterRenewalPresenter(
    control: ActivityContext,
    view: WaitDialogView<*>
) : PhotoPickerPresenter<CharterPackageListView>(control, view), CharterDatePickerView {

    private var charterInfo: CharterInfoResponse? = null
    private var selectedPackage: CharterPackageInfo? = null
    /**
     * Uploaded URLs followed by DEFAULT_ADD while fewer than three are held; never more than three
     * entries.
     */
    private val photoPaths: ArrayList<String> = ArrayList()
    private var poolOrderNo: String? = ""

    private var renewalRequest: CharterOrderRenewalRequest = CharterOrderRenewalRequest()
    private var daysList: ArrayList<Int> = ArrayList()
    private var packageList: ArrayList<CharterPackageInfo> = ArrayList()

    override fun onViewCreated(savedInstanceState: Bundle?, view: View?) {
        super.onViewCreated(savedInstanceState, view)
        poolOrderNo = (context as Activity).intent.getStringExtra("KEY_POOL_ORDER_NO")
        // photoPaths starts empty, so the placeholder is always added here.
        if (photoPaths.size < 3) photoPaths.add(DEFAULT_ADD)
        view2.showListNames(photoPaths)

        var i = 0
        while (++i <= 10) {
            daysList.add(i)
        }
        view2.showListTitle(renewalRequest.renewalDay.toString() + "天")
        requestCharterInfo()
        addNormalPackage()
    }

    /**
     * Counts the placeholder as a used slot: one entry gives 3, two give 2, three give 1.
     */
    override fun getItemCount(): Int = 3 - (photoPaths.size - 1)

    override fun showPhotoList(pathList: ArrayList<String>) {
        uploadPhotos(pathList)
    }

    override fun onDatePhotoPreview(position: Int) {
        // Tapping the placeholder goes to view2.onCancel instead of opening the photo browser.
        if (photoPaths[position] == DEFAULT_ADD) {
            view2.onCancel()
        } else {
            context.startActivity(
                PhotoBrowseActivity.createIntent(
                    context, photoPaths, position
                )
            )
        }
    }

    override fun showPackageDates(list: ArrayList<PackageDate>) {
        // Does nothing without a selected package; otherwise it replaces that package's dates with
        // clones of the picked list, so later edits to list do not reach the package.
        selectedPackage?.let {
            it.packageDate = ArrayList()
            list.forEach { date -> it.packageDate.add(date.clone()) }
        }
    }

    override fun onDatePhotoDelete(position: Int) {
        if (photoPaths.size <= position) return
        // fileIds and photoPaths share indices because each upload adds to both at the same
        // position.
        renewalRequest.fileIds.removeAt(position)
        photoPaths.removeAt(position)
        // Deleting from a full list of three photos leaves two with no placeholder, so it is put
        // back at the end.
        if (photoPaths.size < 3 && photoPaths[photoPaths.size - 1] != DEFAULT_ADD) {
            photoPaths.add(DEFAULT_ADD)
        }
        view2.showListNames(photoPaths)
    }

    override fun onDatePhotoTextInput(renewalReason: String) {
        renewalRequest.auditRemark = renewalReason
        // The reason is stored on the request before validation, so it stays even when a later
        // check stops the submission.
        if (NullPointUtils.isEmpty(renewalRequest.auditRemark)) {
            ToastUtils.toast("请填写续期原因")
            return
        }

        // With only the regular package a selection is optional; once the overtime package exists,
        // one must be chosen.
        if (packageList.size > 1 && selectedPackage == null) {
            ToastUtils.toast("请选择套餐")
            return
        }

        // Rebuilt on every attempt so repeated submissions do not pile up days.
        renewalRequest.serviceDayList.clear()
        selectedPackage?.let {
            // Only a package with generated dates needs a chosen day; the regular package has none
            // and passes.
            if (it.packageDate.isEmpty().not()) {
                it.packageDate.forEach { date ->
                    if (date.isSelected) {
                        val list = ServiceDayList()
                        list.serviceDay = date.getSubmitDate()
                        renewalRequest.serviceDayList.add(list)
                    }
                }
                if (renewalRequest.serviceDayList.isEmpty()) {
                    ToastUtils.toast("请选择超时套餐的使用日期")
                    return
                }
            }
        }

        charterInfo?.let {
            renewalRequest.carPoolNo = it.carPoolNo
            // Any non-empty auditor string marks the renewal for audit and is sent as the auditors
            // list.
            if (it.auditor.length > 0) {
                renewalRequest.isAudit = true
                renewalRequest.auditorsList = it.auditor
            }
        }
        CharterOrderRenewalProtocol().request(
            renewalRequest, RenewalCallback()
        )
    }

    override fun onPackageSelected(position: Int) {
        // selectedPackage may be null here; picking the package whose name matches the current one
        // returns early, leaving date choices intact.
        selectedPackage.let {
            if (it?.packageName == packageList[position].packageName) return
        }

        packageList.forEach { it.isSelected = false }
        packageList[position].isSelected = true
        selectedPackage = packageList[position]

        // Switching packages clears every date selection in all packages.
        packageList.forEach { p -> p.packageDate.forEach { d -> d.isSelected = false } }
        view2.showPackageList(packageList)
    }

    override fun onPackageOptionsClick() {
        view2.showPackageOptions(packageList)
    }

    override fun onPackageDateClick() {
        selectedPackage?.let {
            if (it.packageDate.isEmpty()) {
                ToastUtils.toast("请选择超时套餐")
            } else {
                view2.showPackageItem(it)
            }
        } ?: ToastUtils.toast("请选择超时套餐")
    }

    override fun onRenewalDaysClick() {
        val stringList = ArrayList<String>()
        daysList.forEach { day -> stringList.add("${day}天") }
        view2.showRenewalDaysPicker(stringList)
    }

    override fun onRenewalDaysSelected(position: Int) {
        renewalRequest.renewalDay = daysList[position]
        view2.showListTitle(renewalRequest.renewalDay.toString() + "天")

        // Changing the day count regenerates dates for the second package so their number matches
        // the new renewalDay, then clears all date selections.
        if (packageList.size > 1) {
            fillPackageDates(packageList[1])
        }

        packageList.forEach { p -> p.packageDate.forEach { d -> d.isSelected = false } }
        view2.showPackageList(packageList)
    }

    private fun requestCharterInfo() {
        val request = CharterInfoRequest()
        request.carPoolOrderNo = poolOrderNo
        CharterInfoProtocol().request(request, CharterInfoCallback())
    }

    private fun addNormalPackage() {
        val info = CharterPackageInfo()
        info.packageName = "常规套餐"
        info.packageExplain = "日租包含9小时，超时费按30元/小时收取"
        packageList.add(info)
    }

    // One date per renewal day, counted on from the last ordered day.
    private fun fillPackageDates(packageInfo: CharterPackageInfo) {
        packageInfo.packageDate.clear()
        var i = 0
        // For renewalDay 3 and a last ordered day D, the dates D+1, D+2 and D+3 are added; with no
        // charter info or no ordered days the list stays empty.
        while (++i <= renewalRequest.renewalDay) {
            if (charterInfo != null && charterInfo!!.orderDayList != null &&
                charterInfo!!.orderDayList!!.isNotEmpty()) {
                val list = charterInfo!!.orderDayList!!
                // Parses the last entry's dateStr with the full timestamp pattern before adding i
                // days.
                val calendar = DateUtils.addDays(
                    DateUtils.parseCalendar(
                        list[list.size - 1].dateStr, "yyyy-MM-dd HH:mm:ss"
                    ), i
                )
                packageInfo.packageDate.add(PackageDate(DateUtils.formatCalendarDefault(calendar)))
            }
        }
    }

    // Uploads the paths one after another, consuming the list.
    private fun uploadPhotos(pathList: ArrayList<String>) {
        if (pathList.isEmpty()) {
            view2.hideLoading()
            return
        }
        // Removing the head mutates the caller's list, which is how each recursive call advances.
        val filePath = pathList.removeAt(0)
        UploadImageManager(context).uploadImage(filePath, object : UploadImageManager.UploadCallback {
            override fun onStart() {
                view2.showLoading(false)
            }

            override fun onError(msg: String) {
                view2.hideLoading()
                // A failed upload still moves on to the next path, so one error does not stop the
                // rest.
                uploadPhotos(pathList)
                ToastUtils.toast(msg)
            }

            override fun onSuccess(file: UploadImgFileResponse) {
                view2.hideLoading()
                val fileUrl = file.url
                renewalRequest.fileIds.add(file.id)
                // Inserting before the last entry keeps the placeholder at the end.
                photoPaths.add(photoPaths.size - 1, fileUrl)

                // Example: two photos plus placeholder is 3; a third upload makes 4, and dropping
                // the last entry removes the placeholder.
                if (photoPaths.size > 3) photoPaths.removeAt(photoPaths.size - 1)
                view2.showListNames(photoPaths)
                uploadPhotos(pathList)
            }
        })
    }

    private inner class RenewalCallback :
        RequestCallback<BaseJsonResponse<*>>() {
        override fun onSuccess(data: BaseJsonResponse<*>) {
            finish2()
        }
    }

    private inner class CharterInfoCallback :
        RequestCallback<BaseJsonResponse<CharterInfoResponse>>() {
        override fun onSuccess(data: BaseJsonResponse<CharterInfoResponse>) {
            // The result is also passed to the presenter registered for CharterCreateView.
            charterInfo = data.result
            (getPresenter(CharterCreateView::class.java) as CharterCreateView).showCharterInfo(data.result)

            charterInfo?.let { info ->
                view2.showCharterInfo(info)
                info.rule?.let {
                    // The overtime package is added only when both service type and fee are
                    // positive; the package list is shown whenever a rule is present.
                    if (it.queenOfDaughterKingdomServiceType > 0 &&
                        it.queenOfDaughterKingdomServiceFee > 0) {
                        val chartPackage = CharterPackageInfo()
                        chartPackage.packageName = "超时套餐"
                        fillPackageDates(chartPackage)
                        packageList.add(chartPackage)
                    }
                    view2.showPackageList(packageList)
                }
            }
        }
    }

    companion object {
        /**
         * Sentinel path marking the add slot in photoPaths; matched by string equality.
         */
        private const val DEFAULT_ADD = "DEFAULT_ADD"

        /**
         * Stores the order number under the key that onViewCreated reads back.
         */
        fun createIntent(context: Context?, orderNo: String?): Intent {
            val intent = Intent(context, CharterOrderRenewalActivity::class.java)
            intent.putExtra("KEY_POOL_ORDER_NO", orderNo)
            return intent
        }
    }
}
