/*
 * Checks the order tab's list of all orders. Orders are first created through the same protocol
 * classes the screens use, and create waits for each answer. allOrders then opens the main screen
 * on its second page and picks the OrderListFragment whose KEY_ORDER_TYPE is 1. It lets the first
 * load settle and lays the list out at a fixed size, so the tests can read the adapter's data and
 * click real rows.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.order.fragment

import android.os.Looper
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.net.callback.ResponseCallback
import com.briroria.ruyueuser.R
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.PlaceChargeOrderIndividualRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.CreateOfficialVehiclesApplyRequest
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge.PlaceChargeOrderIndividualProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.official.CreateOfficialVehiclesApplyProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.charge.ChargeConfirmNewActivity
import com.draritra.taxi.ry_trip_customer.show.impl.main.MainActivity
import com.draritra.taxi.ry_trip_customer.show.impl.official.OfficialVehiclesApplyDetailActivity
import com.draritra.taxi.ry_trip_customer.show.impl.order.fragment.adapter.OrderListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StubBackend
import testsupport.idleUntil
import testsupport.logIn
import java.time.Duration

/**
 * The order tab's list of all orders: orders of every kind the user created, newest first, each
 * opening its own details; an empty list shows its empty state; loading more appends the next page.
 */
@RunWith(RobolectricTestRunner::class)
class OrderListFragmentTest {

    @Before
    fun backend() {
        // Evaluated before each test only for its side effect. The value is discarded, and the
        // backend exists before any request is sent.
        StubBackend.server
    }

    /** Sends an order the way its screen does and waits for the backend's answer. */
    private fun create(send: (ResponseCallback<BaseJsonResponse<Any>>) -> Unit) {
        // Set only by onSuccess. A request that never succeeds leaves it false, and the outcome is
        // then up to idleUntil.
        var answered = false
        send(object : ResponseCallback<BaseJsonResponse<Any>>() {
            override fun onSuccess(data: BaseJsonResponse<Any>) {
                answered = true
            }
        })
        idleUntil { answered }
    }

    private fun applyForOfficialCar(remark: String) = create {
        CreateOfficialVehiclesApplyProtocol().request(CreateOfficialVehiclesApplyRequest().apply {
            underAddress = "广州南站"
            paidWallet = 102
            budgetName = "市场部"
            auditRemark = remark
        }, it)
    }

    /** Opens the main screen on its order tab and gives the list of all orders once it has loaded. */
    private fun allOrders(): RecyclerView {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<ViewPager2>(R.id.ry_view_pager).currentItem = 1
        // Runs the main looper so the pager attaches its fragments before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The tab can hold more than one OrderListFragment. Only the one with KEY_ORDER_TYPE 1 is
        // the list of all orders.
        val list = activity.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>()
            .first { it.requireArguments().getInt("KEY_ORDER_TYPE") == 1 }
        val refresh = list.getBinding().ryLayoutList.refreshLayout
        val recycler = list.getBinding().ryLayoutList.recyclerView
        // The adapter's isUseEmpty flag is the sign that the first load has finished, even when
        // orders were found.
        idleUntil { (recycler.adapter as OrderListAdapter).isUseEmpty }
        // Lets the first load's refresh settle, and lays the list out so that its rows exist.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Exact sizes make the list lay out its rows. Without them
        // findViewHolderForAdapterPosition finds no holder.
        refresh.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
        refresh.layout(0, 0, 480, 800)
        return recycler
    }

    @Test
    fun ordersOfTwoKindsAreListedNewestFirstAndOpenTheirDetails() {
        logIn("13800000301")
        create {
            PlaceChargeOrderIndividualProtocol().request(
                PlaceChargeOrderIndividualRequest(qrCodeContent = "RYCHARGE:440106001001"), it)
        }
        // Puts more than a second between the two creation times, so newest-first has a single
        // order.
        Thread.sleep(1100)
        applyForOfficialCar("拜访客户")

        val recycler = allOrders()
        val orders = (recycler.adapter as OrderListAdapter).data
        assertEquals(2, orders.size)
        // The charge order, created first, sits last with isEleOrder 1. The official application,
        // created second, sits first with 0.
        assertEquals(1, orders[1].isEleOrder)
        assertEquals(0, orders[0].isEleOrder)

        val app = shadowOf(RuntimeEnvironment.getApplication())
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Read from the application's shadow, where the row clicks record their starts.
        val official = app.nextStartedActivity
        assertEquals(OfficialVehiclesApplyDetailActivity::class.java.name, official.component!!.className)
        assertEquals(orders[0].orderNo, official.getStringExtra("KEY_ORDER_NO"))
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val charge = app.nextStartedActivity
        assertEquals(ChargeConfirmNewActivity::class.java.name, charge.component!!.className)
        // A charge row opens with its sysOrderNo, while an official row opens with its orderNo.
        assertEquals(orders[1].sysOrderNo, charge.getStringExtra("KEY_ORDER_NO"))
    }

    @Test
    fun emptyListShowsItsEmptyState() {
        logIn("13800000302")

        val recycler = allOrders()

        assertEquals(0, (recycler.adapter as OrderListAdapter).data.size)
        assertNotNull(recycler.findViewById(R.id.ry_tv_none_data_text))
    }

    @Test
    fun loadMoreAppendsTheNextPage() {
        logIn("13800000303")
        // One more than the first page of 20 shown below, so exactly one order is left for the
        // next page.
        repeat(21) { applyForOfficialCar("申请$it") }

        val recycler = allOrders()
        val adapter = recycler.adapter as OrderListAdapter
        assertEquals(20, adapter.data.size)
        // The list's pull-up, as the refresh layout hands it to the listener the view set.
        val refresh = recycler.parent as SmartRefreshLayout
        // The listener sits in a private field of SmartRefreshLayout. Calling it directly stands
        // in for the pull-up gesture.
        val loadMore = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener")
        loadMore.isAccessible = true
        (loadMore.get(refresh) as OnLoadMoreListener).onLoadMore(refresh)
        idleUntil {
            // Each check advances the main looper by 200 ms, so posted work and the answer can
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            adapter.data.size > 20
        }

        // Twenty-one distinct order numbers mean every application appears once the second page is
        // added.
        assertEquals(21, adapter.data.map { it.orderNo }.toSet().size)
    }
}
