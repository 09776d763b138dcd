/*
 * Drives the vehicle-plate management screen: it loads the user's bound plates from the server,
 * marks one as selected, and handles adding, editing, deleting and picking a plate. onViewCreated
 * reads the starting selection from the launching intent. Each refresh clears plateList and calls
 * loadPlateList, which hands the result to the view. The add and edit dialogs send their result
 * back as an UpdateCarResultEvent to onMessage, which chooses between add and update; every
 * successful change closes its dialog and refreshes the list. Picking a plate, or leaving through
 * refreshContent, posts a SelectCarResultEvent and finishes the screen.
 */
package app.charge.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.fragment.app.FragmentActivity

import app.charge.billing.contract.BillingListPresenter
import app.charge.billing.contract.PlateNoListView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.net.callback.ResponseCallback
import app.ui.dialog.CommonChargeDialog

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetBillPlateNoListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetBillPlateNoListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.AddPlateNoProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.DelPlateNoProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.GetBillPlateNoListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.UpdatePlateNoProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.charge.CarManagementActivity
import com.draritra.taxi.ry_trip_customer.show.impl.charge.event.SelectCarResultEvent
import com.draritra.taxi.ry_trip_customer.show.impl.charge.event.UpdateCarResultEvent
import com.draritra.taxi.ry_trip_customer.show.impl.charge.fragment.AddPlateNoFragment
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 管理绑定车辆-controller
 */
class PlateNoPresenter(
    control: ActivityContext,
    view: WaitDialogView<*>
) :
    ContentPresenter<PlateNoListView>(control, view), BillingListPresenter {

    companion object {
        /**
         * Puts the current plate under KEY_PLATE_NO, the same key onViewCreated reads, so the list
         * opens with that plate marked; a null plate is allowed.
         */
        fun newIntent(context: Context?, selectPlateNo: String?): Intent {
            return Intent(context, CarManagementActivity::class.java)
                .apply {
                    putExtra("KEY_PLATE_NO", selectPlateNo)
                }
        }
    }

    /**
     * Holds the last add or edit dialog shown, so the success callbacks of addPlateNo and
     * updatePlateNo can dismiss it; each new show replaces it.
     */
    private var dialogFragment: AddPlateNoFragment? = null
    /**
     * The shared list query: queryByKeyword sets its plateNo, and every loadPlateList sends it
     * unchanged.
     */
    private var request = GetBillPlateNoListRequest()
    private var plateList = arrayListOf<GetBillPlateNoListResponse>()
    /**
     * Starts empty and is overwritten in onViewCreated; loadPlateList resets it to the first plate
     * when the server list does not contain it.
     */
    private var selectedPlateNo: String? = ""

    /**
     * An empty id in the new dialog makes onMessage route its result to addPlateNo.
     */
    override fun showPlateEmpty() {
        dialogFragment = AddPlateNoFragment.newInstance(
            "添加车辆",
            "",
            ""
        )
        dialogFragment?.show(
            (getContext() as FragmentActivity).supportFragmentManager,
            "tag"
        )
    }

    override fun refreshContent() {
        super.refreshContent()
        // The current selection is posted before finishing, so leaving this way still reports a
        // plate.
        EventBus.getDefault().post(
            SelectCarResultEvent(selectedPlateNo)
        )
        finish2()
    }

    /**
     * 添加车
     */
    fun addPlateNo(newPlateNo: String) {
        // A fresh request is built so the keyword filter held in the request field stays
        // untouched.
        GetBillPlateNoListRequest().apply {
            plateNo = newPlateNo
        }.let {
            AddPlateNoProtocol().request(it, object :
                RequestCallback<BaseJsonResponse<Any?>>() {
                override fun onSuccess(result: BaseJsonResponse<Any?>) {
                    dialogFragment?.dismiss()
                    ToastUtils.toastInCenter(result.getMessage())
                    refresh()
                }
            })
        }
    }

    /**
     * On success it closes the confirm dialog, shows the server message and reloads. Only
     * onSuccess is handled here, so this code never dismisses the dialog when the call fails.
     */
    fun deletePlate(plate: GetBillPlateNoListResponse, dialog: CommonChargeDialog) {
        // The request is built from the plate captured when the dialog opened.
        val response = GetBillPlateNoListRequest().apply {
            id = plate.id
            plateNo = plate.plateNo
        }
        DelPlateNoProtocol().request(response, object : RequestCallback<BaseJsonResponse<Any?>>() {
            override fun onSuccess(result: BaseJsonResponse<Any?>) {
                dialog.dismiss()
                ToastUtils.toastInCenter(result.getMessage())
                refresh()
            }
        })
    }

    /**
     * 获取车牌号列表
     */
    fun loadPlateList() {
        GetBillPlateNoListProtocol().request(
            request,
            object :
                ResponseCallback<BaseJsonResponse<ArrayList<GetBillPlateNoListResponse>>>() {
                // On error the list is not sent to the view; the empty state is shown instead.
                override fun onError(msg: ErrorMsg?) {
                    super.onError(msg)
                    view.showEmpty2()
                }

                // Example: with selectedPlateNo "B" and result [A, B], B stays selected; with "C",
                // the selection moves to A. A null or empty result leaves plateList as it was,
                // which is empty after refresh, so the view gets an empty list.
                override fun onSuccess(result: BaseJsonResponse<ArrayList<GetBillPlateNoListResponse>>) {
                    result.result?.let {
                        if (it.isNotEmpty()) {
                            var flag = false
                            it.forEach {
                                if (it.plateNo == selectedPlateNo) {
                                    flag = true
                                }
                            }
                            if (!flag) {
                                selectedPlateNo = it[0].plateNo
                            }
                            it.forEach {
                                it.isSelected = it.plateNo == selectedPlateNo
                            }
                            plateList = it
                        }
                    }
                    view.showPlateNoList(plateList)
                }
            })
    }

    /**
     * 编辑车牌
     */
    fun updatePlateNo(id: String, newPlateNo: String) {
        // This local request hides the field, so editing does not change the list query.
        val request = GetBillPlateNoListRequest()
        request.id = id
        request.plateNo = newPlateNo
        UpdatePlateNoProtocol().request(request, object :
            RequestCallback<BaseJsonResponse<Any?>>() {
            override fun onSuccess(result: BaseJsonResponse<Any?>) {
                dialogFragment?.dismiss()
                ToastUtils.toastInCenter(result.getMessage())
                refresh()
            }
        })
    }

    /**
     * 删除车牌
     */
    override fun setSelectedIndex(selectedIndex: Int) {
        // The delete prompt opens only for a position that ListUtils.checkPositionRight accepts.
        if (ListUtils.checkPositionRight(selectedIndex, plateList)) {
            val plate = plateList[selectedIndex]
            val dialog = CommonChargeDialog(getContext())
            val text = "确认删除 ${plateList[selectedIndex].plateNo} ?"
            val spannableString = SpannableString(text)
            val color =
                getContext().resources.getColor(R.color.ry_color_333333_ff)
            // Each span runs from index 4 to length minus 1. For plate "ABC123" the text has 13
            // characters, so indices 4 to 11, " ABC123 ", are styled and the final "?" is not.
            spannableString.setSpan(
                ForegroundColorSpan(color),
                4,
                spannableString.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                4,
                spannableString.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The true flag makes the size 20 dip.
            spannableString.setSpan(
                AbsoluteSizeSpan(20, true),
                4,
                spannableString.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            dialog.showSpannableContent(
                "提示",
                spannableString,
                "确认",
                object : CommonChargeDialog.ChargeListener {
                    override fun onConfirm() {
                        // Deletes the plate captured when the prompt opened, not whatever sits at
                        // that index later.
                        deletePlate(plate, dialog)
                    }

                    override fun onCancel() {
                    }
                })
        }
    }

    /**
     * 编辑车
     */
    override fun removeItem(position: Int) {
        if (ListUtils.checkPositionRight(position, plateList)) {
            // The dialog is filled with the plate's id; onMessage treats a non-empty id as an
            // update.
            dialogFragment = AddPlateNoFragment.newInstance(
                "修改车辆",
                plateList[position].id,
                plateList[position].plateNo
            )
            dialogFragment?.show(
                (getContext() as FragmentActivity).supportFragmentManager,
                "tag"
            )
        }
    }

    override fun queryByKeyword(keyword: String) {
        // An empty keyword is sent as a single space, not as an empty string.
        request.plateNo = if (keyword.isEmpty()) " " else keyword
        refresh()
    }

    override fun refresh() {
        // Clearing first means loadPlateList starts from an empty list, so a null or empty result
        // shows nothing old.
        plateList.clear()
        loadPlateList()
    }

    override fun onViewCreated(savedInstanceState: Bundle?, view: View?) {
        super.onViewCreated(savedInstanceState, view)
        // The context must be an Activity. If the extra is missing, getStringExtra returns null,
        // and loadPlateList then selects the first plate.
        selectedPlateNo = (getContext() as Activity).intent.getStringExtra("KEY_PLATE_NO")
    }

    /**
     * A position outside the list posts an empty plate; in both cases the screen finishes.
     */
    override fun onItemClick(position: Int) {
        if (ListUtils.checkPositionRight(position, plateList)) {
            EventBus.getDefault().post(
                SelectCarResultEvent(plateList[position].plateNo)
            )
        } else {
            EventBus.getDefault().post(
                SelectCarResultEvent("")
            )
        }
        finish2()
    }

    /**
     * 添加/编辑车 回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(result: UpdateCarResultEvent) {
        // An empty id comes from the add dialog; any other id comes from the edit dialog.
        if (result.id.isEmpty()) {
            addPlateNo(result.plateNo)
        } else {
            updatePlateNo(result.id, result.plateNo)
        }
    }

}
