/*
 * Shows a group's passengers as expandable group and child nodes, fetched by group id, keyword and
 * driver flag, and keeps at most one passenger selected. The intent supplies the group id and a
 * type. Confirming posts a SelectDriverEvent with the selection and, for types 1 to 3, opens a
 * follow-up screen; any other type finishes. Selection is held twice, in the node flags and in
 * selectedPassengers, and each change updates both. GroupUsersCallback re-flags nodes after
 * keyword searches by matching passenger ids, and EventBus subscriptions toggle the selection or
 * close the screen.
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
import app.mvp.presenter.LoadingPresenter
import app.mvp.contract.BaseView
import app.passenger.select.PassengerGroupNode
import app.passenger.select.PassengerInfoNode
import app.trip.view.PayView
import app.trip.view.PassengerListView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetReqGroupUsersRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetReqGroupUsersResponse
import com.draritra.taxi.ry_trip_customer.show.impl.internal.InternalDriverInfoActivity
import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerInfo
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.FinishPassengersEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.ResetSelectionEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.SelectDriverEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.SelectPassengerInfoEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DriverInfoPresenter(
    control: ActivityContext,
    view: WaitDialogView<*>
) : ContentPresenter<PassengerListView>(control, view), PayView {

    /**
     * Defaults to 0 when the intent has no group id.
     */
    private var groupId = 0
    private val groupNodes: MutableList<PassengerGroupNode> = ArrayList()
    private val selectedPassengers: ArrayList<PassengerInfo> = ArrayList()
    private var keyWord: String = ""
    /**
     * Sent as the request's isDriver: 1 after setPayEnabled(true), otherwise -1.
     */
    private var driverId = -1
    /**
     * Picks the follow-up screen after confirmation; defaults to 1.
     */
    private var type = 1
    /**
     * Debounced keyword search: loads 500 ms after the last showPayTitle call with isRefresh true,
     * so the current selection is re-marked in the new nodes.
     */
    private val handler: Handler = Handler {
        loadGroupUsers(true)
        false
    }

    override fun refreshContent() {
        // Posts the selection, which may be empty, before launching; a type outside 1 to 3 only
        // finishes the screen. hidePayDetail runs the same flow.
        EventBus.getDefault().post(SelectDriverEvent(selectedPassengers))
        when (type) {
            1 -> {
                context.startActivity(TaxiOrderPresenter.createIntent(context, "", 2))
            }
            2 -> {
                context.startActivity(TaskReportLauncher.createIntent(context))
            }
            3 -> {
                context.startActivity(ApplicantNavigator.buildIntent(context, null))
            }
            else -> finish2()
        }
    }

    override fun setPayEnabled(on: Boolean) {
        // Switching the driver flag drops the selection and reloads with isRefresh false, so no
        // node comes back flagged.
        driverId = if (on) 1 else -1
        selectedPassengers.clear()
        view.showPassengerList(selectedPassengers)
        loadGroupUsers(false)
    }

    override fun setPayMode(position: Int) {
        // position indexes selectedPassengers and must be in range or the lookup throws. Every
        // node whose info equals that passenger is unflagged together with its group before
        // removal, and each group's childNode must be non-null.
        for (group in groupNodes) {
            for (second in group.childNode!!) {
                val info = second as PassengerInfoNode
                if (info.info == selectedPassengers[position]) {
                    group.isSelected = false
                    info.isSelected = false
                }
            }
        }
        selectedPassengers.removeAt(position)
        view.showPassengerList(selectedPassengers)
        view.clearPassengerList()
    }

    override fun hidePayDetail() {
        EventBus.getDefault().post(SelectDriverEvent(selectedPassengers))
        when (type) {
            1 -> {
                context.startActivity(TaxiOrderPresenter.createIntent(context, "", 2))
            }
            2 -> {
                context.startActivity(TaskReportLauncher.createIntent(context))
            }
            3 -> {
                context.startActivity(ApplicantNavigator.buildIntent(context, null))
            }
            else -> finish2()
        }
    }

    override fun showPayTitle(text: String) {
        handler.removeMessages(1)
        keyWord = text
        handler.sendEmptyMessageDelayed(1, 500)
    }

    public override fun onViewCreated(savedInstanceState: Bundle?, view: View?) {
        super.onViewCreated(savedInstanceState, view)
        val intent = (context as Activity).intent
        // Keys match those written by newIntent.
        groupId = intent.getIntExtra("KEY_GROUP_ID", 0)
        type = intent.getIntExtra("KEY_TYPE", 1)
        loadGroupUsers(false)
    }

    private fun loadGroupUsers(isRefresh: Boolean) {
        // A fresh request is built each time from the current keyword, driver flag and group id;
        // isRefresh only decides whether the selected passengers are matched against the result.
        val request = GetReqGroupUsersRequest()
        request.keyWord = keyWord
        request.isDriver = driverId
        request.groupId = groupId
        GetReqGroupUsersCall().request(request, GroupUsersCallback(isRefresh))
    }

    inner class GroupUsersCallback(private val isRefresh: Boolean) :
        RequestCallback<BaseJsonResponseCmd<GetReqGroupUsersResponse>>() {

        override fun onSuccess(data: BaseJsonResponseCmd<GetReqGroupUsersResponse>) {
            data.data?.let {
                // An empty group list clears the nodes and shows the empty list before returning.
                if (it.passengerGroupList.isEmpty()) {
                    groupNodes.clear()
                    view.showPassengerNodes(groupNodes)
                    return
                }
                // Nodes are rebuilt from scratch, so earlier node objects and their flags are
                // discarded.
                groupNodes.clear()
                for (item in it.passengerGroupList) {
                    val passengerInfoList: MutableList<PassengerInfo> = ArrayList()
                    passengerInfoList.addAll(item.passengerList)
                    val childNodes: MutableList<BaseNode> = ArrayList()
                    for (info in passengerInfoList) {
                        val childNode = PassengerInfoNode(info)
                        if (isRefresh) {
                            // Linear search of selectedPassengers for the first entry with this
                            // info's id. With 3 selected, size is 2 and i runs 0, 1, 2, stopping
                            // after i = 2 because id 3 exceeds size. A match flags the node and
                            // replaces the stored entry with the new info, so setPayMode's
                            // equality check compares against the object the node now holds.
                            var i = 0
                            val size = selectedPassengers.size - 1
                            if (size >= 0) {
                                while (true) {
                                    val id = i + 1
                                    if (info.id == selectedPassengers[i].id) {
                                        childNode.isSelected = true
                                        selectedPassengers[i] = info
                                        break
                                    }
                                    if (id > size) {
                                        break
                                    }
                                    i = id
                                }
                            }
                        }
                        childNodes.add(childNode)
                    }
                    val groupNode = PassengerGroupNode(item, childNodes)
                    // Groups always start collapsed after a load.
                    groupNode.isExpanded = false
                    groupNodes.add(groupNode)
                }
                view.showPassengerNodes(groupNodes)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectPassengerInfoEvent) {
        // Only events of type 2 are handled here.
        if (event.type != 2) {
            return
        }
        // Read before the loop below, which clears every node's flag, including this node's own
        // flag when it belongs to groupNodes, and would lose the state being toggled.
        val wasSelected = event.passengerSecondNode.isSelected
        for (group in groupNodes) {
            for (second in group.childNode!!) {
                val info = second as PassengerInfoNode
                group.isSelected = false
                info.isSelected = false
            }
        }
        // Together with the reset above this gives single selection: tapping the selected node
        // leaves none selected, and tapping another leaves only that one.
        event.passengerSecondNode.isSelected = !wasSelected
        // The list is rebuilt so that it holds at most this one passenger.
        selectedPassengers.clear()
        if (event.passengerSecondNode.isSelected) {
            selectedPassengers.add(event.passengerSecondNode.info)
        } else {
            selectedPassengers.remove(event.passengerSecondNode.info)
        }
        view.showPassengerList(selectedPassengers)
        view.clearPassengerList()
    }

    /**
     * Both of these events only close this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: FinishPassengersEvent) {
        finish2()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ResetSelectionEvent) {
        finish2()
    }

    companion object {
        /**
         * type selects the follow-up screen in refreshContent and hidePayDetail.
         */
        fun newIntent(context: Context?, groupId: Int, type: Int): Intent {
            val intent = Intent(context, InternalDriverInfoActivity::class.java)
            intent.putExtra("KEY_GROUP_ID", groupId)
            intent.putExtra("KEY_TYPE", type)
            return intent
        }
    }
}
