/*
 * Drives a screen for picking passengers from a group. onViewCreated reads the group and template
 * ids that createIntent stores, then requests the group's users. The callback rebuilds
 * passengerNodes as a two-level tree of group nodes and passenger nodes for the view. Keyword
 * input is debounced through the handler, and showLoading switches the driver filter and empties
 * the selection. EventBus messages toggle a single selected passenger or finish the screen, while
 * hideDialog and submitSelection post selectedPassengers and start ApplicantNavigator's intent.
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
import app.trip.view.PassengerView
import app.trip.view.TripStatusView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetReqGroupUsersRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetReqGroupUsersResponse
import com.draritra.taxi.ry_trip_customer.show.impl.internal.InternalApplicantInfoActivity
import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerInfo
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.FinishPassengersEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.ResetSelectionEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.SelectApplicantEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.SelectPassengerInfoEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ApplicantPresenter(
    control: ActivityContext,
    view: WaitDialogView<*>
) : ContentPresenter<PassengerView>(control, view), TripStatusView {

    companion object {
        /**
         * The extra keys must match the ones read in onViewCreated. If the template id is missing,
         * the !! there throws.
         */
        fun createIntent(
            context: Context?,
            groupId: Int,
            groupingTemplateId: String
        ): Intent {
            val intent = Intent(context, InternalApplicantInfoActivity::class.java)
            intent.putExtra("KEY_GROUP_ID", groupId)
            intent.putExtra("KEY_TEMPLATE_ID", groupingTemplateId)
            return intent
        }
    }

    private var groupId = 0
    private var keyword = ""
    /**
     * Sent as isDriver: 1 after showLoading(true), -1 at start and after showLoading(false).
     */
    private var driverFilter = -1
    private var groupingTemplateId = ""
    /**
     * Replaced wholesale on every non-null response.
     */
    private var passengerNodes: ArrayList<PassengerGroupNode> = arrayListOf()
    /**
     * Shared by the event handlers, the response callback and the submit methods. Type 3 events
     * leave it with at most one entry.
     */
    private var selectedPassengers: ArrayList<PassengerInfo> = arrayListOf()

    //输入停止500毫秒后按关键字重新查询,保留已选乘客
    private val handler = Handler {
        // Passes true so the callback re-marks passengers that are already in selectedPassengers.
        requestGroupUsers(true)
        false
    }

    override fun showMessage(keyword: String) {
        // Dropping the pending message restarts the 500 ms wait. Typing "a" then "b" within that
        // window sends one request, for "ab".
        handler.removeMessages(1)
        this.keyword = keyword
        handler.sendEmptyMessageDelayed(1, 500)
    }

    /**
     * tripStatus is used as an index into selectedPassengers and must lie in 0 until size, or the
     * lookups and removeAt throw.
     */
    override fun setTripStatus(tripStatus: Int) {
        //取消指定位置已选乘客的选中状态,并将其从已选集合中移除
        passengerNodes.forEach {
            val children = it.childNode!!
            children.forEachIndexed { _, baseNode ->
                run {
                    val thisSecondNode = baseNode as PassengerInfoNode
                    // Compares with PassengerInfo equality, while the callback matches by id and
                    // stores the fresh object in the list, so this compares against the info the
                    // current nodes hold.
                    if (thisSecondNode.info == selectedPassengers[tripStatus]) {
                        //selected=false 表示一级节点 取消选中状态
                        it.selected = false
                        thisSecondNode.selected = false
                    }
                }
            }
        }
        // Removed only after the scan, because the scan reads the entry at this index.
        selectedPassengers.removeAt(tripStatus)
        view2.showPassengers(selectedPassengers)
        view2.clearPassengers()
    }

    override fun showLoading(show: Boolean) {
        // Changing the filter drops the selection and requests with false, so no node comes back
        // selected.
        driverFilter = if (show) 1 else -1
        selectedPassengers.clear()
        view2.showPassengers(selectedPassengers)
        requestGroupUsers(false)
    }

    /**
     * Does the same as submitSelection: posts the current list, then opens the intent built by
     * ApplicantNavigator.
     */
    override fun hideDialog() {
        EventBus.getDefault().post(SelectApplicantEvent(selectedPassengers))
        context.startActivity(
            ApplicantNavigator.buildIntent(
                context,
                null
            )
        )
    }

    fun submitSelection() {
        EventBus.getDefault().post(SelectApplicantEvent(selectedPassengers))
        context.startActivity(
            ApplicantNavigator.buildIntent(
                context,
                null
            )
        )
    }

    /**
     * result is true only for keyword searches. It makes the callback mark already-selected
     * passengers in the new tree.
     */
    private inner class GroupUsersCallback(
        private val result: Boolean
    ) : RequestCallback<BaseJsonResponseCmd<GetReqGroupUsersResponse>>() {

        public override fun onSuccess(data: BaseJsonResponseCmd<GetReqGroupUsersResponse>) {
            val response: GetReqGroupUsersResponse? = data.data
            // A null payload leaves the nodes and the view as they were.
            response ?: return
            val list = response.passengerGroupList
            list.run {
                // An empty result clears the nodes and shows the empty list before returning.
                if (list.isEmpty()) {
                    passengerNodes.clear()
                    view2.showPassengerNodes(passengerNodes)
                    return
                }
                passengerNodes.clear()
                list.forEach { passengerGroupInfo ->
                    run {
                        // Declared nullable but is never null here, so the ?. calls always run.
                        val passengerInfoList: MutableList<PassengerInfo>? = mutableListOf()
                        passengerInfoList?.addAll(passengerGroupInfo.passengerList)
                        //组装二级节点集合
                        val secondNodeList = ArrayList<BaseNode>()
                        passengerInfoList?.forEach {
                            run {
                                val passengerSecondNode = PassengerInfoNode(it)
                                if (result) {
                                    // Linear scan by id. If the selected ids are [7] and passenger
                                    // 7 arrives, the node is marked, entry 0 is swapped for the
                                    // fresh object, and the loop stops at the first match.
                                    for (i in  0 .. selectedPassengers.size-1) {
                                        if (it.id == selectedPassengers[i].id) {
                                            passengerSecondNode.selected=true
                                            selectedPassengers[i] = it
                                            break
                                        }
                                    }
                                }

                                secondNodeList.add(passengerSecondNode)
                            }
                        }
                        //组装一级节点
                        val passengerGroupNode = PassengerGroupNode(passengerGroupInfo, secondNodeList)
                        // Every group node starts hidden, whatever its children's state.
                        passengerGroupNode.visible = false
                        passengerNodes.add(passengerGroupNode)
                    }
                }
                view2.showPassengerNodes(passengerNodes)
            }
        }
    }

    /**
     * Reads keyword, driverFilter, groupId and groupingTemplateId at call time, so later field
     * changes affect only later requests.
     */
    private fun requestGroupUsers(result: Boolean) {
        val request = GetReqGroupUsersRequest()
        request.keyWord = keyword
        request.isDriver = driverFilter
        request.groupId = groupId
        request.groupingTemplateId = groupingTemplateId
        GetReqGroupUsersCall().request(request, GroupUsersCallback(result))
    }

    override fun onViewCreated(savedInstanceState: Bundle?, view: View?) {
        super.onViewCreated(savedInstanceState, view)
        val activity = context as Activity
        val intent = activity.intent
        groupId = intent.getIntExtra("KEY_GROUP_ID", 0)
        // Throws if the extra is absent, for example when the activity was not started through
        // createIntent.
        groupingTemplateId = intent.getStringExtra("KEY_TEMPLATE_ID")!!
        requestGroupUsers(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectPassengerInfoEvent) {
        when (event.type) {
            // Only type 3 is handled; other types do nothing.
            3 -> {
                // Captured before the loop below clears every node, including this one.
                val wasSelected = event.passengerSecondNode.selected
                passengerNodes.forEach {
                    val children = it.childNode!!
                    children.forEachIndexed { _, baseNode ->
                        run {
                            val thisSecondNode = baseNode as PassengerInfoNode
                            //selected=false 表示一级节点 取消选中状态
                            it.selected = false
                            thisSecondNode.selected = false
                        }
                    }
                }
                // The net effect is single selection. With A selected, tapping A leaves nothing
                // selected. Then tapping B selects only B and the list becomes [B].
                event.passengerSecondNode.selected = !wasSelected
                selectedPassengers.clear()
                if (event.passengerSecondNode.selected) {
                    selectedPassengers.add(event.passengerSecondNode.info)
                } else {
                    // The list was just cleared, so this removal finds nothing.
                    selectedPassengers.remove(event.passengerSecondNode.info)
                }
                view2.showPassengers(selectedPassengers)
                view2.clearPassengers()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: FinishPassengersEvent) {
        // Both event types close the screen the same way.
        finish2()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ResetSelectionEvent) {
        finish2()
    }

}
