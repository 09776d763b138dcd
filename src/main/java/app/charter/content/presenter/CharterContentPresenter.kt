/*
 * Drives a charter car-list screen. It reads a CarListRequest from the launching Activity, fetches
 * paged car lists through CarListProtocol, and pushes taxi types and models to the view. Five
 * pieces of state are shared by the UI callbacks, the response callback and the EventBus handler:
 * carListRequest, pageNo, taxiTypeId, taxiTypes and taxiTypeModels. A refresh response replaces
 * both lists, while a non-refresh response appends models. Choosing a model saves a rule and then
 * opens the confirm screen, and selecting a tab loads details. onViewCreated must run first,
 * because it loads carListRequest from the intent.
 */
package app.charter.content.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.charter.info.view.CharterCarListView
import app.charter.info.view.CharterDetailView
import app.charter.info.view.CharterTypeView
import app.link.DialogUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info.TaxiType
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info.TaxiTypeModel
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CarListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterSaveRuleRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.DetailsByIdRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CarListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.DetailsByIdResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.CarListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.CharterSaveRuleProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter.DetailsByIdProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.charter.CarListActivity
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.QueryCarListEvent
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CharterContentPresenter(control: ActivityContext, view: WaitDialogView<*>) : ContentPresenter<CharterDetailView>(control, view), CharterTypeView {
    /**
     * Type id sent with every list request; 0 on first load and after a QueryCarListEvent.
     */
    var taxiTypeId = 0
    private var taxiTypes: ArrayList<TaxiType>? = null
    private var taxiTypeModels: ArrayList<TaxiTypeModel>? = null
    var carListRequest = CarListRequest()
    /**
     * Page sent with the next list request; reset to 1 on a type change or a new query.
     */
    var pageNo = 1
    companion object IntentFactory {
        // Opens the car list screen with the given request as extra.
        fun createIntent(context: Context?, carListRequest: CarListRequest?): Intent {
            return Intent(context, CarListActivity::class.java).apply {
                // The key must match the one onViewCreated reads back.
                putExtra("KEY_REQUEST", carListRequest)
            }
        }
    }

    /**
     * Out-of-range positions and re-tapping the already selected type do nothing. Otherwise
     * selection becomes exclusive. For example, with types [A selected, B] and position 1, A is
     * cleared, B is set, and page 1 of B's cars is requested.
     */
    override fun onTypeSelected(position: Int) {
        if (!ListUtils.checkPositionRight(position, taxiTypes)) {
            return
        }
        val selected = taxiTypes?.get(position)?.isSelected ?: false
        if (!selected) {
            taxiTypes?.forEach {
                it.isSelected = false
            }
            taxiTypes?.get(position)?.isSelected = true
            view.showTaxiTypes(taxiTypes)

            pageNo = 1
            taxiTypeId = taxiTypes?.get(position)?.taxiTypeId!!
            // Cleared first, because the non-refresh callback appends to this list instead of
            // replacing it.
            taxiTypeModels?.clear()
            requestCarList(false, taxiTypeId)
        }
    }

    override fun onViewCreated(b: Bundle?, v: View?) {
        super.onViewCreated(b, v)

        // Requires the intent to carry a CarListRequest under KEY_REQUEST, as createIntent puts
        // it.
        carListRequest = ((context as Activity).intent.getSerializableExtra("KEY_REQUEST")) as CarListRequest
        (getPresenter(CharterCarListView::class.java) as CharterCarListView).requestCarList(carListRequest)
        // First load is a refresh, so the response fills both taxiTypes and taxiTypeModels.
        requestCarList(true, taxiTypeId)
        view.submitCreateRequest(charterRequest)
    }

    /**
     * Writes type and page into the shared carListRequest in place, then sends it.
     */
    private fun requestCarList(isRefresh: Boolean, typeId: Int) {
        carListRequest.taxiTypeId = typeId
        carListRequest.page = pageNo
        CarListProtocol()
                .request(carListRequest, CarListCallback(isRefresh))
    }

    /**
     * Advances one page and appends its models; for example, pageNo 1 becomes 2 and the page-2
     * models are added to the list.
     */
    override fun clearSelection() {
        pageNo++
        requestCarList(false, taxiTypeId)
    }

    /**
     * Only sets the view's loading state; no request is sent here.
     */
    override fun refreshList() {
        view.setLoading(true)
    }

    /**
     * Invalid positions are ignored. The rule request copies trip fields from charterRequest:
     * useDays becomes days and useTime becomes departureTime. The chosen model goes to the
     * callback so it can open the confirm screen.
     */
    override fun showTabIndex(positionS: Int) {
        if (!ListUtils.checkPositionRight(positionS, taxiTypeModels)) {
            return
        }

        val model = taxiTypeModels?.get(positionS)
        val baseRequest = CharterSaveRuleRequest().apply {
            accountStatus = charterRequest.accountStatus
            id = model?.id
            onAddrLat = charterRequest.onAddrLat
            onAddrLng = charterRequest.onAddrLng
            days = charterRequest.useDays
            offAddressList = charterRequest.offAddressList
            offCity = charterRequest.offCity
            offAddress = charterRequest.offAddress
            offAddrLat = charterRequest.offAddrLat
            offAddrLng = charterRequest.offAddrLng
            departureTime = charterRequest.useTime
        }
        CharterSaveRuleProtocol().request(baseRequest, UserCreateCallback(model))
    }

    /**
     * No position check; id stays unset when taxiTypeModels is null.
     */
    override fun selectTab(positionS: Int) {
        val baseRequest = DetailsByIdRequest().apply {
            accountStatus = charterRequest.accountStatus
            onAddrLat = charterRequest.onAddrLat
            onAddrLng = charterRequest.onAddrLng
            days = charterRequest.useDays
            offCity = charterRequest.offCity
            offAddress = charterRequest.offAddress
            offAddrLat = charterRequest.offAddrLat
            offAddrLng = charterRequest.offAddrLng
            taxiTypeModels?.get(positionS)?.let {
                id = it.id
            }
            offAddressList = charterRequest.offAddressList
            departureTime = charterRequest.useTime
        }
        DetailsByIdProtocol().request(baseRequest, DetailsCallback())
    }

    inner class CarListCallback(val isRefresh: Boolean) : RequestCallback<BaseJsonResponse<CarListResponse>>() {

        /**
         * Error code 1401 shows the server message in a dialog and returns false; other errors use
         * the base handling.
         */
        override fun onInterceptError(msg: ErrorMsg?): Boolean {
            if (msg != null && msg.errCode == 1401) {
                DialogUtils.showDialog(msg.errMsg, null, context, "我知道了", null)
                return false
            }
            return super.onInterceptError(msg)
        }

        /**
         * Re-shows the lists already held so the view matches the current state after a failure.
         */
        override fun onError(msg: ErrorMsg?) {
            super.onError(msg)
            view.showTaxiTypes(taxiTypes)
            view.showTaxiTypeModels(taxiTypeModels)
        }

        override fun onSuccess(data: BaseJsonResponse<CarListResponse>) {
            if (isRefresh) {
                taxiTypes = data.result?.taxiType
                taxiTypeModels = data.result?.taxiModel
                // Only the first type is marked selected; taxiTypeId is not changed here.
                taxiTypes?.firstOrNull()?.isSelected = true
                view.showTaxiTypes(taxiTypes)
                view.showTaxiTypeModels(taxiTypeModels)
            } else {
                data.result?.taxiModel?.let {
                    taxiTypeModels?.addAll(it)
                }
                view.showTaxiTypeModels(taxiTypeModels)

                // A count below 20 hides the progress view. For example, a count of 12 hides it,
                // while a count of 20 leaves it shown.
                if (data.result?.count!! < 20) {
                    view.hideProgress()
                }
            }
        }

    }

    inner class UserCreateCallback(val model: TaxiTypeModel?) : RequestCallback<BaseJsonResponse<*>>() {

        override fun onSuccess(data: BaseJsonResponse<*>) {
            // Records the model id as the rule id before the confirm screen opens.
            charterRequest.ruleId = model?.id.toString()
            context.startActivity(CharterConfirmPresenter.createIntent(context, model))
        }
    }

    inner class DetailsCallback : RequestCallback<BaseJsonResponse<DetailsByIdResponse>>() {

        override fun onSuccess(data: BaseJsonResponse<DetailsByIdResponse>) {
            // A null result is skipped, so the view is not updated.
            data.result?.apply {
                view.showDetails(this)
            }
        }
    }

    /**
     * Priority 100, delivered on the posting thread. The handler fully resets paging, type and
     * lists, then reloads as a refresh with the event's request.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.POSTING)
    fun onMessage(event: QueryCarListEvent) {
        carListRequest = event.carListRequest
        pageNo = 1
        taxiTypeId = 0
        taxiTypes?.clear()
        taxiTypeModels?.clear()
        requestCarList(true, taxiTypeId)
        view.setLoading(false)
        view.submitCreateRequest(charterRequest)
        // Consumed here, so lower-priority subscribers don't get the event.
        EventBus.getDefault().cancelEventDelivery(event)
    }
}
