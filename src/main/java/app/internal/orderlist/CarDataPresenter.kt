/*
 * Loads vehicle statistics and a paged vehicle list for one view. Creating the view starts both
 * loads, and onLoadMore asks for the next page through the shared request. Each list reply is
 * appended to vehicles, and the whole list is shown again. A RefreshDataEvent of type 1 reloads
 * the statistics and starts the list over from its first page.
 */
package app.internal.orderlist

import android.os.Bundle
import android.view.View
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.BasePresenter
import app.ui.internal.view.LoadMoreListener
import app.ui.internal.view.VehicleStatisticsView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetListOfVehRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetListOfVehResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetStatisticsDataOfVehResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetStatisticsDataOfVehResponse.CarUsageInfo
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.internal.GetListOfVehProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.internal.GetStatisticsDataOfVehProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.RefreshDataEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment.InternalCarDataFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 车辆统计数据
 */
class CarDataPresenter(control: ActivityContext, view: WaitDialogView<*>) : BasePresenter<VehicleStatisticsView>(control, view), LoadMoreListener {
    /**
     * Shared across every list request, so pageIndex carries over between calls; onLoadMore
     * advances it and a refresh puts it back to the first page.
     */
    private val request = GetListOfVehRequest()
    /**
     * Read once at construction, before onLoadMore can change it, so a refresh restores whatever
     * page index a new request starts with.
     */
    private val firstPageIndex = request.pageIndex
    private var vehicles: ArrayList<GetListOfVehResponse> = ArrayList()
    /**
     * Counts refreshes; each list callback remembers the value it was made with and ignores its
     * reply once this has moved on.
     */
    private var listGeneration = 0
    private fun loadVehicles() {
        val protocol = GetListOfVehProtocol()
        protocol.request(request, VehicleListCallback())
    }

    private fun loadStatistics() {
        val protocol = GetStatisticsDataOfVehProtocol()
        protocol.request(VehicleStatisticsCallback())
    }

    public override fun onViewCreated(arguments: Bundle?, view: View?) {
        super.onViewCreated(arguments, view)
        loadStatistics()
        loadVehicles()
    }

    public override fun onLoadMore() {
        request.pageIndex = request.pageIndex + 1
        loadVehicles()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: RefreshDataEvent) {
        // Other event types are ignored. The clear, the page reset and the bump all run before
        // loadVehicles, so the new callback records the new generation.
        if (event.type == 1) {
            loadStatistics()
            vehicles.clear()
            request.pageIndex = firstPageIndex
            listGeneration++
            loadVehicles()
        }
    }

    companion object Factory {
        fun createFragment(): InternalCarDataFragment {
            return InternalCarDataFragment()
        }
    }

    private inner class VehicleListCallback : RequestCallback<BaseJsonResponse<ArrayList<GetListOfVehResponse>>>() {
        /**
         * Set when loadVehicles constructs the callback, so it holds the generation current at
         * request time.
         */
        private val requestGeneration = listGeneration
        override fun onSuccess(response: BaseJsonResponse<ArrayList<GetListOfVehResponse>>) {
            // Example: page 3 is requested, a refresh moves listGeneration from 0 to 1, and the
            // late page-3 reply still holds 0, so it is dropped instead of being appended to the
            // cleared list.
            if (requestGeneration != listGeneration) return
            val vehicleList = response.result
            vehicleList?.apply {
                vehicles.addAll(this)
                // True when this page held at least 10 vehicles; a page of 7 passes false.
                view2.setLoading(this.size >= 10)
            }
            // Runs even when result is null, showing the list gathered so far.
            view2.showVehicleList(vehicles)
        }
    }

    private inner class VehicleStatisticsCallback : RequestCallback<BaseJsonResponse<GetStatisticsDataOfVehResponse?>>() {
        override fun onSuccess(response: BaseJsonResponse<GetStatisticsDataOfVehResponse?>) {
            val dataResponse = response.result
            dataResponse?.apply {
                val carUsages = ArrayList<CarUsageInfo>()
                var i = 0
                // Builds exactly three entries, each given its index: 0 takes
                // CountOfNormalTerminal, 1 CountOfUnusualTerminalDoubtfully and 2
                // CountOfUnusualTerminal.
                while (i < 3) {
                    val usage = CarUsageInfo(i)
                    when (i) {
                        0 ->
                            usage.number = CountOfNormalTerminal
                        1 ->
                            usage.number = CountOfUnusualTerminalDoubtfully
                        2 ->
                            usage.number = CountOfUnusualTerminal
                    }
                    carUsages.add(usage)
                    i++
                }
                view2.showCarUsage(carUsages)
                // A null result skips both calls, so the view gets neither usage nor statistics.
                view2.showStatistics(this)
            }
        }
    }
}
