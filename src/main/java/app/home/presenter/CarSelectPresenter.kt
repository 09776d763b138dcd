/*
 * Lets the user pick one vehicle for a task and passes its plate number back through the event
 * bus. onViewCreated reads the NewTaxiRecordTaskRequest that createIntent stored in the Intent, so
 * later loads can send its group id. Pages of cars are fetched into carList through one reused
 * GetPlateNoListRequest, which holds the keyword, page number and ids between calls. showPrompt
 * debounces keyword changes, dismissDialog restarts from page one, showSuccess asks for the next
 * page, setDialogType keeps a single selection, and showNotice posts the chosen plate and closes
 * the screen.
 */
package app.home.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.net.callback.ResponseCallback
import app.api.call.GetPlateNoListCall
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.trip.view.CarListView
import app.trip.view.DialogView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.info.CarInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetPlateNoListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.NewTaxiRecordTaskRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetPlateNoListResponse
import com.draritra.taxi.ry_trip_customer.show.impl.internal.InternalChooseTaskCarActivity
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.SelectCarEvent
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import org.greenrobot.eventbus.EventBus

class CarSelectPresenter(control: ActivityContext, view: WaitDialogView<*>) :
    ContentPresenter<CarListView>(control, view), DialogView {
    companion object launcher {
        fun createIntent(context: Context, request: NewTaxiRecordTaskRequest): Intent {
            return with(Intent(context, InternalChooseTaskCarActivity::class.java)) {
                // The extra key must match the one onViewCreated reads back.
                putExtra("KEY_REQUEST", request)
                this
            }
        }
    }

    private var taskRequest: NewTaxiRecordTaskRequest? = null

    /**
     * Shared by every load, so pageNumber and keyWord carry over between calls; a new search goes
     * through dismissDialog to reset paging.
     */
    private var plateNoRequest = GetPlateNoListRequest()//请求
    /**
     * Holds every page fetched since the last reset; setDialogType receives positions in this
     * list.
     */
    private var carList = ArrayList<CarInfo>()//数据

    fun loadPlateNumbers() {
        plateNoRequest.platformID = status.userResponse.platformInfo?.platformID.toString()
        plateNoRequest.organizationID = status.userResponse.organizationInfo?.organizationID.toString()
        plateNoRequest.groupID = taskRequest?.groupId.toString()

        GetPlateNoListCall().request(
            plateNoRequest,
            object : ResponseCallback<BaseJsonResponseCmd<GetPlateNoListResponse>>() {
                override fun onSuccess(data: BaseJsonResponseCmd<GetPlateNoListResponse>) {
                    // New rows are appended after earlier pages; a null body adds nothing, but the
                    // current list is still shown.
                    data.data?.data?.let { carList.addAll(it) }
                    view.showCarInfos(carList)
                    // A reply with fewer than 20 rows, for example 7, triggers showCarInfoLoading;
                    // 20 or more does not.
                    if ((data.data?.data?.size ?: 0) < 20) {
                        view.showCarInfoLoading()
                    }
                }
            })
    }

    /**
     * Whatever message arrives, the handler reloads from page one through dismissDialog.
     */
    private val handler = Handler { msg ->
        dismissDialog()
        false
    }

    /**
     * 设置搜索关键字，500 毫秒后刷新列表
     *
     * @param prompt 关键字
     */
    override fun showPrompt(prompt: String) {
        // Because the pending message is removed first, typing A and then AB within 500 ms gives a
        // single reload with keyword AB.
        handler.removeMessages(1)
        plateNoRequest.keyWord = prompt
        handler.sendEmptyMessageDelayed(1, 500)
    }

    /**
     * 从第一页重新加载车辆列表
     */
    override fun dismissDialog() {
        carList.clear()
        plateNoRequest.pageNumber = 1
        loadPlateNumbers()
    }

    /**
     * 从 Intent 中读取任务请求
     */
    override fun onViewCreated(bundle: Bundle?, view: View?) {
        super.onViewCreated(bundle, view)
        // The cast requires the context to be an Activity; a missing extra leaves taskRequest
        // null.
        taskRequest =
            (activityContext as Activity).intent.getSerializableExtra("KEY_REQUEST") as NewTaxiRecordTaskRequest?
    }

    override fun showSuccess() {
        // Compares the total loaded so far, not the last page's size: with 20 cars loaded it
        // requests page 2.
        if (carList.size < 20) {
            view.showCarInfoLoading()
        } else {
            plateNoRequest.pageNumber++
            loadPlateNumbers()
        }
    }

    override fun setDialogType(type: Int) {
        // Out-of-range positions and taps on the car that is already selected are ignored, so the
        // list is redrawn only when the choice changes.
        if (ListUtils.checkPositionRight(type, carList) && !carList[type].isSelected) {
            for (carInfo in carList) {
                carInfo.isSelected = false
            }
            carList[type].isSelected = true
            view.showCarInfos(
                carList
            )
        }
    }

    override fun showNotice() {
        var plateNum = ""
        // If several cars were marked selected, the last one in the list wins.
        for (carInfo in carList) {
            if (carInfo.isSelected) {
                plateNum = carInfo.plateNo
            }
        }
        // With nothing selected the user is prompted to choose a car and the screen stays open.
        if (NullPointUtils.isEmpty(plateNum)) {
            ToastUtils.toast("请选择车辆")
            return
        }
        // The event carries only the plate string; finish2 then closes this screen.
        EventBus.getDefault().post(SelectCarEvent(plateNum))
        finish2()
    }
}
