/*
 * Exercises the taxi order details page on orders created straight through the request protocols
 * rather than through the call page. Each test logs in, creates an order and opens the details
 * once its pick-up address shows. It then drives the menu, cancel or address pages with Screens
 * and waits on the details page for the result. The results of both create requests go through one
 * shared callback into `created`. Cancel reasons reach the test through EventBus, and only the
 * cancel test registers for them.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapFragment
import com.amap.api.maps.model.LatLng
import app.net.callback.ResponseCallback
import app.taxi.fixaddress.TaxiOrderDetailPresenter
import com.briroria.ruyueuser.R
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.QrcodeCreateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiUserCreateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiUserCreateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.QrcodeCreateProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.TaxiUserCreateProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.event.OrderCancelReasonEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.server.TaxiApi
import testsupport.StubBackend
import testsupport.idleUntil
import testsupport.idleUntilAnswered
import testsupport.logIn

/**
 * A taxi order's details: its row of controls says what each does; cancelled with a reason picked
 * from the list; the pick-up moved on the map, within the range the backend allows only; the
 * destination of a trip under way changed to a place found by name.
 */
@RunWith(RobolectricTestRunner::class)
class TaxiOrderDetailsActivityTest {
    /**
     * Built per test instance; its constructor sets up the app and location before any test body
     * runs.
     */
    private val screens = Screens()
    /**
     * Fed only while this object is registered on EventBus, which happens in
     * orderIsCancelledWithAReason alone.
     */
    private val reasons = ArrayList<OrderCancelReasonEvent>()

    /**
     * The default thread mode delivers on the posting thread, so an event posted from a click is
     * already here when performClick returns.
     */
    @Subscribe
    fun onReason(event: OrderCancelReasonEvent) {
        reasons.add(event)
    }

    @After
    fun tearDown() {
        // Unregisters before the screens are closed.
        EventBus.getDefault().unregister(this)
        screens.closeAll()
    }

    /**
     * Shared by order() and the qr-code tests; each test reads created[0], the first answer to
     * arrive.
     */
    private val created = ArrayList<TaxiUserCreateResponse>()

    /**
     * A success whose result is null throws here instead of adding to the list.
     */
    private val createdCallback = object : ResponseCallback<BaseJsonResponse<TaxiUserCreateResponse>>() {
        override fun onSuccess(data: BaseJsonResponse<TaxiUserCreateResponse>) {
            created.add(data.result!!)
        }
    }

    /** An order from 广州塔 to 广州南站 as the call-a-taxi page sends it, instant. */
    private fun order(): String {
        val request = TaxiUserCreateRequest().apply {
            onCity = "广州市"
            onAddress = "广州塔"
            onAddrLat = 23.106414
            onAddrLng = 113.324553
            offAddressList = arrayListOf(OffAddressList().apply {
                cityName = "广州市"; address = "广州南站"; addrLat = 22.988731; addrLng = 113.269453
            })
            schedulingId = 100
            schedulingName = "出租车"
            runType = 1
            useTime = "2026-12-17 08:00:00"
        }
        // The request is sent through the protocol directly, without going through any page.
        TaxiUserCreateProtocol().request(request, createdCallback)
        idleUntil { created.isNotEmpty() }
        // The order number from the first create answer, which is what openDetails needs.
        return created[0].orderNo
    }

    private fun openDetails(orderNo: String): Activity {
        val details = screens.open(TaxiOrderDetailsActivity::class.java,
            TaxiOrderDetailPresenter.createIntent(RuntimeEnvironment.getApplication(), orderNo))
        val start = details.findViewById<TextView>(R.id.ry_tv_start_address)
        // A non-empty pick-up address is what the tests take as the details having loaded.
        idleUntil { start.text.isNotEmpty() }
        return details
    }

    @Test
    fun orderIsCancelledWithAReason() {
        // Registered before the order exists, so that no reason event posted later is missed.
        EventBus.getDefault().register(this)
        logIn("13800000711")
        val details = openDetails(order())
        // The cancel reasons, asked for when the page opens, have come.
        idleUntilAnswered()
        details.findViewById<View>(R.id.ry_tv_cancel_order).performClick()
        // The cancel control starts the reason page; the test waits for its intent before opening
        // it.
        idleUntil { shadowOf(details).peekNextStartedActivity() != null }

        val page = screens.next(details, OrderCancelReasonActivity::class.java)
        val groups = page.findViewById<RecyclerView>(R.id.ry_rv_cancel_reason)
        // The stub answers with two reason groups; tapping a group's name expands its own list of
        // reasons.
        screens.framesUntil { groups.childCount == 2 }
        groups.getChildAt(0).findViewById<View>(R.id.ry_order_cancel_class_name).performClick()
        val children = groups.getChildAt(0).findViewById<RecyclerView>(R.id.ry_recycler_child)
        screens.framesUntil { children.childCount == 2 }
        children.getChildAt(0).performClick()
        // Confirming posts the chosen reason, so the assertion below needs no wait.
        page.findViewById<View>(R.id.ry_btn_confirm).performClick()

        // single() also fails if the reason arrived twice.
        assertEquals("临时有事，不需要用车了", reasons.single().reason)
        val status = details.findViewById<TextView>(R.id.ry_tv_order_status)
        // The status before the cancel is kept so the wait ends on a change, not on whatever text
        // is already there.
        val waiting = status.text.toString()
        screens.framesUntil { status.text.toString() != waiting }
        assertEquals("乘客取消", status.text.toString())
    }

    @Test
    fun orderRowSaysWhatEachControlDoes() {
        logIn("13800000714")
        val details = openDetails(order())
        // The ids are matched in order with the expected labels, so both lists must keep the same
        // order.
        val row = listOf(R.id.ry_tv_cancel_order, R.id.ry_tv_call_driver, R.id.ry_tv_send_message, R.id.ry_tv_customer, R.id.ry_tv_screenshot)
        assertEquals(listOf("取消订单", "联系司机", "发送消息", "联系客服", "分享行程"),
            row.map { details.findViewById<TextView>(it).text.toString() })
        assertEquals("重新叫车", details.findViewById<TextView>(R.id.ry_btn_reorder).text.toString())
    }

    /** On the details' more menu, the entry named [name] tapped. */
    private fun menu(details: Activity, name: String) {
        details.findViewById<View>(R.id.ry_iv_more).performClick()
        val menu = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.ry_rv_menu)
        // Menu rows are bound over frames, so the wait lasts until a row with that text exists
        // before one is picked.
        screens.framesUntil { (0 until menu.childCount).any { menu.getChildAt(it).findViewById<TextView>(R.id.ry_tv_menu_text).text == name } }
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.ry_tv_menu_text).text == name }.performClick()
        // Every entry used here opens another page; the test waits for its intent.
        idleUntil { shadowOf(details).peekNextStartedActivity() != null }
    }

    @Test
    fun pickUpIsMovedWithinItsFenceOnly() {
        logIn("13800000713")
        // A qr-code order that carries its own pick-up point, whose answer goes to the shared
        // list.
        QrcodeCreateProtocol().request(QrcodeCreateRequest().apply {
            qrcode = "RYTAXI1003"; onCity = "广州市"; onAddress = "广州塔"; onAddrLat = 23.106414; onAddrLng = 113.324553
        }, createdCallback)
        idleUntil { created.isNotEmpty() }
        val details = openDetails(created[0].orderNo)
        menu(details, "修改起点")

        val page = screens.next(details, TaxiFixAddressStartActivity::class.java)
        // The map is taken from the platform fragment manager's TextureMapFragment, then moved
        // directly.
        val map = (page.fragmentManager.findFragmentById(R.id.ry_fm_main_map) as TextureMapFragment).map
        val confirm = page.findViewById<View>(R.id.ry_btn_confirm)
        // Dragged about 1.1 km north: outside the 500 m the backend allows.
        map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(23.116414, 113.324553)))
        // After each camera move the page disables or enables confirm, so the test waits for that
        // state rather than for the move.
        screens.framesUntil { !confirm.isEnabled }
        // Dragged back to about 100 m from the pick-up: within it.
        map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(23.107314, 113.324553)))
        screens.framesUntil { confirm.isEnabled }
        // The address shown for the accepted spot; the details' pick-up must later end with it.
        val moved = page.findViewById<TextView>(R.id.ry_tv_sub_address).text.toString()
        confirm.performClick()
        // Confirming opens a dialog whose submit sends the change; the page finishes once that is
        // done.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ry_btn_submit).performClick()
        idleUntil { page.isFinishing }

        val start = details.findViewById<TextView>(R.id.ry_tv_start_address)
        screens.framesUntil { start.text.endsWith(moved) }
    }

    @Test
    fun destinationOfATripUnderWayIsChanged() {
        logIn("13800000712")
        // This order is created from the code alone, with no pick-up given.
        QrcodeCreateProtocol().request(QrcodeCreateRequest().apply { qrcode = "RYTAXI1002" }, createdCallback)
        idleUntil { created.isNotEmpty() }
        val orderNo = created[0].orderNo
        // The stub backend moves the order on before the details open, so the page loads it in
        // that later state.
        TaxiApi.driver(StubBackend.server, orderNo, 5)

        val details = openDetails(orderNo)
        menu(details, "修改终点")

        val page = screens.next(details, TaxiFixAddressEndActivity::class.java)
        // Typing starts the place search; its results fill the list over the next frames.
        page.findViewById<EditText>(R.id.ry_et_search).setText("广州东站")
        val found = page.findViewById<RecyclerView>(R.id.ry_rv_address)
        screens.framesUntil { found.childCount > 0 }
        found.getChildAt(0).performClick()
        // Picking a result opens a confirm dialog, and the test waits until its submit control
        // exists.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ry_btn_submit) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ry_btn_submit).performClick()
        idleUntil { page.isFinishing }

        val end = details.findViewById<TextView>(R.id.ry_tv_end_address)
        // The details show the picked place's name exactly, not a longer address.
        idleUntil { end.text.toString() == "广州东站" }
    }
}
