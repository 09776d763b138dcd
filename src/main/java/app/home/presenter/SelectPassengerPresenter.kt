/*
 * Drives a passenger-picking screen. It reads a group id and an already-chosen passenger list from
 * the launching intent, requests that group's users filtered by keyword and a driver flag, and
 * rebuilds group and child tree nodes whose selection marks follow the chosen list. That list,
 * selectedPassengers, is the shared state: search results, EventBus tap events, manual additions
 * and removals by position all edit it and then push it back to the view. Confirming posts the
 * list in a ConfirmPassengersEvent and closes the screen.
 */
package app.home.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.api.call.GetReqGroupUsersCall
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.passenger.select.PassengerGroupNode
import app.passenger.select.PassengerInfoNode
import app.trip.view.InvoiceView
import app.trip.view.PassengerSelectView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetReqGroupUsersRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetReqGroupUsersResponse
import com.draritra.taxi.ry_trip_customer.show.impl.internal.InternalPassengerInfoActivity
import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerInfo
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.ConfirmPassengersEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.SelectPassengerGroupEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.SelectPassengerInfoEvent
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectPassengerPresenter(
    control: ActivityContext,
    view: WaitDialogView<*>,
) : ContentPresenter<PassengerSelectView>(control, view), InvoiceView {

    companion object Launcher {

        /**
         * The two extra keys must match the ones onViewCreated reads, which needs the passenger
         * list to be present.
         */
        fun createIntent(
            context: Context?,
            groupId: Int,
            passengers: ArrayList<PassengerInfo>,
        ): Intent {
            val intent = Intent(context, InternalPassengerInfoActivity::class.java)
            intent.putExtra("KEY_GROUP_ID", groupId)
            intent.putExtra("KEY_PASSENGER_LIST", passengers)
            return intent
        }

    }

    /**
     * Set by showInvoiceForm; while true, refreshContent only leaves this mode instead of closing
     * the screen.
     */
    var inEditMode = false

    var groupId = 0

    var groupNodes = ArrayList<PassengerGroupNode>()

    var selectedPassengers = ArrayList<PassengerInfo>()

    var keyword = ""

    /**
     * Sent as isDriver: -1 by default, 1 after setInvoiceEnabled(true).
     */
    var driverFilter = -1

    // Debounces keyword searches: the request runs when the delayed message arrives
    private val handler = Handler {
        // Every message that reaches this handler fires a request; showInvoiceTitle is the only
        // sender, using what = 1.
        requestGroupUsers()
        false
    }

    override fun refreshContent() {
        if (inEditMode) {
            inEditMode = false
            getView().setSelectAll(inEditMode)
        } else {
            finish2()
        }
    }

    /**
     * The request is built from the current groupId, keyword and driverFilter, so those fields
     * must be set before calling.
     */
    fun requestGroupUsers() {
        val req = GetReqGroupUsersRequest()
        req.groupId = groupId
        req.keyWord = keyword
        req.isDriver = driverFilter
        val call = GetReqGroupUsersCall()
        call.request(req, GroupUsersCallback())
    }

    inner class GroupUsersCallback :
        RequestCallback<BaseJsonResponseCmd<GetReqGroupUsersResponse>>()
    {
        override fun onSuccess(data: BaseJsonResponseCmd<GetReqGroupUsersResponse>) {
            // A null payload changes nothing, and the previous nodes stay on screen.
            data.data?.let { response ->
                val passengerGroups = response.passengerGroupList
                // An empty result clears the displayed groups and returns early.
                if (passengerGroups.isEmpty()) {
                    groupNodes.clear()
                    getView().showSelectNodes(groupNodes)
                    return
                }
                groupNodes.clear()
                for (passengerGroup in passengerGroups) {
                    val passengers = ArrayList<PassengerInfo>()
                    for (passenger in passengerGroup.passengerList) {
                        passengers.add(passenger)
                    }
                    val childNodes: MutableList<BaseNode> = arrayListOf()
                    // Counts this group's children that matched a chosen passenger, so the group
                    // can be marked when all of them match.
                    var selectCount = 0
                    for (passenger in passengers) {
                        val passengerInfoNode = PassengerInfoNode(passenger)
                        if (!selectedPassengers.isEmpty()) {
                            for (index in selectedPassengers.indices) {
                                // Matching is by phone, not by object. The chosen entry is then
                                // replaced with the server's object, so later equality checks in
                                // setInvoiceType and the event handlers compare against the same
                                // info the nodes hold. For example, a manually added entry with
                                // phone X becomes the server's passenger X.
                                if (passenger.phone == selectedPassengers[index].phone) {
                                    selectCount += 1
                                    passengerInfoNode.isSelected = true
                                    selectedPassengers[index] = passenger
                                    break
                                }
                            }
                        }
                        childNodes.add(passengerInfoNode)
                    }
                    val groupNode = PassengerGroupNode(passengerGroup, childNodes)
                    // A group shows as selected only when every child is selected; a group with no
                    // passengers is not marked selected.
                    if (childNodes.isNotEmpty() && childNodes.size == selectCount) {
                        groupNode.isSelected = true
                    }
                    groupNodes.add(groupNode)
                }
                getView().showSelectNodes(groupNodes)
                getView().showSelectablePassengers(selectedPassengers)
            }
        }
    }

    override fun setInvoiceEnabled(enabled: Boolean) {
        // The chosen list is cleared before the new request, so no earlier choice gets marked
        // again in the refreshed nodes.
        driverFilter = if (enabled) 1 else -1
        selectedPassengers.clear()
        getView().showSelectablePassengers(selectedPassengers)
        requestGroupUsers()
    }

    override fun showInvoiceForm() {
        inEditMode = true
        getView().setSelectAll(inEditMode)
    }

    /**
     * position indexes selectedPassengers and must be in range, or the lookup and removeAt throw.
     * Each node whose info equals that entry is unchecked, along with its group, before the entry
     * is removed.
     */
    override fun setInvoiceType(position: Int) {
        for (group in groupNodes) {
            for (passenger in group.childNode!!) {
                passenger as PassengerInfoNode
                if (passenger.info == selectedPassengers[position]) {
                    group.isSelected = false
                    passenger.isSelected = false
                }
            }
        }
        selectedPassengers.removeAt(position)
        getView().showSelectablePassengers(selectedPassengers)
        // The view refreshes after both the list and the node flags are updated.
        getView().clearSelection()
    }

    override fun hideInvoice() {
        // The same list instance is posted, then the screen closes.
        EventBus.getDefault().post(ConfirmPassengersEvent(selectedPassengers))
        finish2()
    }

    override fun showInvoiceTitle(str: String) {
        // Each call cancels the pending search and schedules a new one 500 ms later. Typing three
        // characters 200 ms apart therefore sends a single request, 500 ms after the last
        // keystroke.
        handler.removeMessages(1)
        keyword = str
        handler.sendEmptyMessageDelayed(1, 500L)
    }

    override fun onViewCreated(savedInstanceState: Bundle?, rootView: View?) {
        super.onViewCreated(savedInstanceState, rootView)
        (getContext() as Activity).let {
            val intent = it.intent
            groupId = intent.getIntExtra("KEY_GROUP_ID", 0)
            val passengers = intent.getParcelableArrayListExtra<PassengerInfo>("KEY_PASSENGER_LIST")
            // A missing list extra throws here, because of the non-null assertion.
            selectedPassengers = passengers!!
        }
        requestGroupUsers()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectPassengerInfoEvent) {
        when(event.type) {
            1 -> {
                // Only type 1 is handled. The child's flag flips, and its info is added to or
                // removed from the chosen list.
                event.passengerSecondNode.isSelected = !event.passengerSecondNode.isSelected
                if (event.passengerSecondNode.isSelected) {
                    selectedPassengers.add(event.passengerSecondNode.info)
                } else {
                    selectedPassengers.remove(event.passengerSecondNode.info)
                }
                getView().showSelectablePassengers(selectedPassengers)
                // Every group's flag is recomputed as the AND of its children's flags. A group
                // with an empty child list keeps its old flag.
                for (group in groupNodes) {
                    val childNodes = group.childNode!!
                    if (!NullPointUtils.isEmpty(childNodes)) {
                        var isSelected = true
                        for (child in childNodes) {
                            child as PassengerInfoNode
                            isSelected = isSelected and child.isSelected
                        }
                        group.isSelected = isSelected
                    }
                }
                getView().clearSelection()
            }
        }
    }

    override fun showInvoiceInfo(name: String, phone: String, id: String) {
        // A blank name shows a toast and adds nothing; phone and id are not checked. The new entry
        // belongs to no node until a later search matches its phone.
        if (NullPointUtils.isEmpty(name)) {
            ToastUtils.toast("请输入姓名")
            return
        }
        val info = PassengerInfo()
        info.name = name
        info.phone = phone
        info.id = id
        selectedPassengers.add(info)
        getView().showSelectablePassengers(selectedPassengers)
        getView().showSelectEmpty()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectPassengerGroupEvent) {
        when(event.type) {
            1 -> {
                // Toggling a group sets every child to the group's new state. Selecting adds only
                // children not already in the list, found by equality, so nothing is duplicated.
                // Deselecting removes the first equal entry for each child.
                event.passengerBaseNode.isSelected = !event.passengerBaseNode.isSelected
                val childNodes = event.passengerBaseNode.childNode!!
                if (!NullPointUtils.isEmpty(childNodes)) {
                    for (child in childNodes) {
                        child as PassengerInfoNode
                        child.isSelected = event.passengerBaseNode.isSelected
                        if (event.passengerBaseNode.isSelected) {
                            var exist = false
                            for (info in selectedPassengers) {
                                if (info == child.info) {
                                    exist = true
                                }
                            }
                            if (!exist) selectedPassengers.add(child.info)
                        } else {
                            selectedPassengers.remove(child.info)
                        }
                    }
                }
                // The node flags were changed in place, so the view is told to redraw before the
                // list is shown again.
                getView().clearSelection()
                getView().showSelectablePassengers(selectedPassengers)
            }
        }
    }

}
