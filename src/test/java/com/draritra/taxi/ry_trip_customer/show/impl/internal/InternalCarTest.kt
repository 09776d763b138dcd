/*
 * Drives the company car screens under Robolectric against StubBackend's server, logging in as one
 * of three fixed phone numbers for each role. The state that earlier steps of a job would leave is
 * set up by calling the backend's Cmd endpoint directly; orderAwaitingAudit, orderAwaitingDispatch
 * and orderDispatched each run the step before them first. Every screen is built by hand from the
 * intent the previous screen started, and choices made on pages that are never built are posted on
 * EventBus in the form those pages would post. Most results are read back from the backend through
 * GetAppOrderInfo rather than from the screens, and any wait that needs a delayed task to run also
 * advances the main looper's clock.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.presenter.ApplicantNavigator
import app.home.presenter.ConsultingServicePresenter
import app.home.presenter.DataBoardPresenter
import app.home.presenter.MainMenuPresenter
import app.home.presenter.NoOrderPresenter
import app.home.presenter.OrderListPresenter
import app.home.presenter.SelfDriveApplyPresenter
import app.home.presenter.SupplementOrderPresenter
import app.home.presenter.TaskReportLauncher
import app.home.presenter.TaxiOrderPresenter
import app.init.AppContext
import com.briroria.ruyueuser.R
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.CreateSelfDriveOrderInMemoryRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetAppOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.InternalOrderListInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.QuestionInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.ChooseAddressEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalNoOrderAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerInfo
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.ConfirmPassengersEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.SelectApplicantEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.event.SelectDriverEvent
import com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment.InternalConsultingServiceFragment
import com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment.adapter.InternalCarUsageAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.server.State
import testsupport.StubBackend
import testsupport.idleUntil
import testsupport.tapUntil
import testsupport.logIn
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale

/**
 * Company cars: a request goes from the applicant to the auditor, the dispatcher and the driver,
 * who starts and returns the car; the data board counts the orders; questions go to the
 * consulting service. Members, cars and audit processes are the operator lists of the stand-in
 * backend (data.json's internal).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class InternalCarTest {

    /**
     * These are the phone numbers given to logIn; the auditor's number is also the one used as
     * dispatcher when the dispatch page is opened.
     */
    private val applicant = "13900000701"
    private val auditor = "13900000702"
    private val driver = "13900000703"
    /**
     * A getter, so each use gets the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Evaluated only so that StubBackend's server exists before the first request.
        StubBackend.server
    }

    /** The company car home, as the main screen opens it; it loads the user's groups. */
    private fun openHome() {
        // Cleared first, so the wait below can only pass on the value that this home loads.
        AppContext.getRepository().serviceCheck = null
        // The controller is dropped; the home is opened only for what it stores in the repository.
        Robolectric.buildActivity(InternalCarMainActivity::class.java, MainMenuPresenter.createIntent(app)).setup()
        idleUntil { AppContext.getRepository().serviceCheck != null }
    }

    private fun next(activity: Activity): Intent {
        // Peeks without taking the intent, then takes it; because nextStartedActivity removes it,
        // the next call waits for the intent after this one.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    private fun place(name: String, lat: Double, lng: Double) = PositionInfo().apply {
        addressName = name
        latitude = lat
        longitude = lng
    }

    /**
     * Searches depth first for a TextView whose whole text equals text and returns what
     * performClick returns; if that is false, the search goes on to later views.
     */
    private fun clickText(root: View, text: String): Boolean = when {
        root is TextView && root.text.toString() == text -> root.performClick()
        root is ViewGroup -> (0 until root.childCount).any { clickText(root.getChildAt(it), text) }
        else -> false
    }

    /**
     * Collects every NumberPicker under root in depth-first order; askFrom treats the first one as
     * the type wheel.
     */
    private fun wheels(root: View): List<NumberPicker> = when (root) {
        is NumberPicker -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { wheels(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Every adapter item is cast to InternalOrderListInfo, so a list holding any other item type
     * throws here.
     */
    private fun orderNos(list: RecyclerView) =
        (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as InternalOrderListInfo).orderNo }

    /** A view of the newest shown dialog that has it (a loading dialog may show over others). */
    private fun dialogView(id: Int): View =
        ShadowDialog.getShownDialogs().reversed().firstNotNullOf { it.findViewById<View>(id) }

    /** A Cmd-style call to the stand-in backend, for what earlier steps of a job leave behind. */
    private fun call(user: State.User, cmd: String, args: String): JsonObject {
        // Posts a form body to /corp.ashx: the command, the session key of the given user so that
        // the command runs as that user, and Args as URL-encoded JSON.
        val c = URL(StubBackend.server.url() + "/corp.ashx").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use {
            it.write("Cmd=$cmd&SessionKey=${user.sessionKey}&Args=${URLEncoder.encode(args, "UTF-8")}".toByteArray())
        }
        val answer = JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
        // Any Result other than 1 throws IllegalStateException carrying the backend's Remark, so a
        // setup step that fails stops the test here and not at some later assertion.
        check(answer["Result"].asInt == 1) { answer["Remark"].asString }
        return answer
    }

    /**
     * Runs as the first user in the server's state that holds a session key, which is not
     * necessarily the user logged in last.
     */
    private fun order(orderNo: String) = call(StubBackend.server.state.users.values.first { it.sessionKey != null },
        "GetAppOrderInfo", """{"OrderNo":"$orderNo"}""")["Data"].asJsonObject

    /**
     * Formatted in the default time zone; at 10:00, hoursAhead(3) gives 13:00 on the same day, and
     * a negative h gives a past time, as in aReportedTripIsSupplementedWithAnOrder.
     */
    private fun hoursAhead(h: Int) =
        SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(System.currentTimeMillis() + h * 3_600_000L)

    /** A request the applicant has filled in and submitted, waiting for the auditor. */
    private fun orderAwaitingAudit(): String {
        // logIn returns the user whose session key each call below sends.
        val user = logIn(applicant)
        // The OrderNo returned by this create call is the GUID that the three calls after it use.
        val no = call(user, "CreateSelfDriveOrderInMemory", """{"Model":{"Begining":"广州塔","End":"白云机场",
            "UseTime":"${hoursAhead(1)}","ExpectedEndTime":"${hoursAhead(3)}","OrderPaidType":11,"Name":"张申请",
            "Phone":"$applicant"}}""")["Data"].asJsonObject["OrderNo"].asString
        // The auditor named in the audit list here is the user who later finds this order and
        // passes it.
        call(user, "UpdateOrderInfo", """{"GUID":"$no","ApplyList":"$applicant","ApplyNames":"张申请",
            "Remark":"外出开会","AuditList":"$auditor","Auditor":"$auditor"}""")
        call(user, "PrepareSelfDriveOrder", """{"GUID":"$no","RuleID":"car-61"}""")
        call(user, "SubmitSelfDriveOrder", """{"GUID":"$no"}""")
        return no
    }

    private fun orderAwaitingDispatch(): String {
        val no = orderAwaitingAudit()
        // Passes the audit as the auditor; 1 is also the AuditStatus that the audit test waits for
        // after the pass button is used.
        call(logIn(auditor), "OrderAudit", """{"OrderNo":"$no","AuditStatus":1,"Remark":""}""")
        return no
    }

    private fun orderDispatched(): String {
        val no = orderAwaitingDispatch()
        // The plate and driver phone set here are the ones returningTheCarFinishesTheOrder sends
        // back when it starts the task.
        call(logIn(auditor), "ProgArtificial", """{"OrderNo":"$no","PlateNo":"粤A67890","Phone":"$driver"}""")
        return no
    }

    /** The commit screen for a request created in memory, as the request screen opens it. */
    private fun openCommit(): Activity {
        val user = logIn(applicant)
        // The home is opened before the commit screen so that its serviceCheck is in the
        // repository first.
        openHome()
        val request = CreateSelfDriveOrderInMemoryRequest().apply {
            model.name = "张申请"
            model.phone = applicant
            model.submitOrganizationID = 31
            // The create call sends no Name or Phone; those are set on the request object above.
            orderNo = call(user, "CreateSelfDriveOrderInMemory", """{"Model":{"Begining":"广州塔","End":"白云机场",
                "UseTime":"${hoursAhead(1)}","ExpectedEndTime":"${hoursAhead(2)}","OrderPaidType":11}}""")
                .get("Data").asJsonObject["OrderNo"].asString
        }
        return Robolectric.buildActivity(InternalCommitApplyActivity::class.java,
            ApplicantNavigator.buildIntent(app, request)).setup().get()
    }

    @Test
    fun aRequestForACarReachesTheAuditor() {
        logIn(applicant)
        openHome()
        val apply = Robolectric.buildActivity(InternalApplyCarActivity::class.java,
            SelfDriveApplyPresenter.createIntent(app)).setup().get()
        // Each event hands the form a place just as the address page would; the assertions
        // straight after it pass without any idling.
        EventBus.getDefault().post(ChooseAddressEvent("TYPE_GET_ON", place("广州塔", 23.106, 113.324)))
        EventBus.getDefault().post(ChooseAddressEvent("TYPE_GET_OFF", place("白云机场", 23.392, 113.299)))
        assertEquals("广州塔", apply.findViewById<TextView>(R.id.ry_tv_start_address).text.toString())
        assertEquals("白云机场", apply.findViewById<TextView>(R.id.ry_tv_end_address).text.toString())
        assertEquals("提交申请", apply.findViewById<TextView>(R.id.ry_btn_submit).text.toString())
        apply.findViewById<View>(R.id.ry_btn_submit).performClick()
        // The submit's intent is taken now, before the end time row is tapped, and built into the
        // commit screen below.
        val committing = next(apply)
        // Back on the form after the submit, the end time can still be picked.
        apply.findViewById<View>(R.id.ry_ll_end_time).performClick()
        // apply returns the dialog itself, so the check and the dismiss act on the same dialog.
        ShadowDialog.getLatestDialog().apply { assertTrue(isShowing) }.dismiss()

        val commit = Robolectric.buildActivity(InternalCommitApplyActivity::class.java, committing).setup().get()
        // Checks that the commit screen stays open after being set up from the form's intent.
        assertFalse(commit.isFinishing)
        commit.findViewById<View>(R.id.ry_ll_audit_process).performClick()
        // The audit process picker is confirmed on the choice it shows first.
        dialogView(R.id.ry_common_picker_submit).performClick()
        commit.findViewById<EditText>(R.id.ry_et_remark).setText("外出开会")
        commit.findViewById<View>(R.id.ry_tv_commit).performClick()

        val choose = Robolectric.buildActivity(InternalChooseCarActivity::class.java, next(commit)).setup().get()
        val cars = choose.findViewById<RecyclerView>(R.id.ry_rv_car_list)
        idleUntil { cars.childCount > 0 }
        cars.getChildAt(0).performClick()
        choose.findViewById<View>(R.id.ry_hide_boarding).performClick()
        // The order number reaches the test only as an extra of the intent that the car choice
        // starts.
        val orderNo = next(choose).getStringExtra("KEY_ORDER_NO")!!
        // Read from the backend, not from a screen.
        assertEquals("待审核", order(orderNo)["OrderStatusStr"].asString)

        logIn(auditor)
        val audits = Robolectric.buildActivity(InternalOrderListActivity::class.java,
            OrderListPresenter.createIntent(app, 1)).setup().get()
        val list = audits.findViewById<RecyclerView>(R.id.ry_recycler_view)
        // Waits on the adapter's data, because rows may not be laid out for every order it holds.
        idleUntil { orderNos(list).contains(orderNo) }
        // The driver's in-progress tab is not among the auditor's.
        assertEquals(View.GONE, audits.findViewById<View>(R.id.ry_rb_in_progress).visibility)
    }

    @Test
    fun theAuditorPassesTheRequestOnToDispatch() {
        val orderNo = orderAwaitingAudit()
        logIn(auditor)
        val page = Robolectric.buildActivity(InternalOrderInfoActivity::class.java,
            TaxiOrderPresenter.createIntent(app, orderNo, 1)).setup().get()
        val audit = page.findViewById<TextView>(R.id.ry_btn_audit)
        idleUntil { audit.visibility == View.VISIBLE }
        assertEquals("审核", audit.text.toString())
        audit.performClick()
        // The pass option is picked before confirming, in the dialog that the audit button opens.
        dialogView(R.id.ry_rb_pass).performClick()
        dialogView(R.id.ry_btn_confirm).performClick()
        // Polls the backend until the audit is stored, then reads the order once more for its
        // status text.
        idleUntil { order(orderNo)["AuditStatus"].asInt == 1 }
        assertEquals("待派车", order(orderNo)["OrderStatusStr"].asString)
    }

    @Test
    fun theDispatcherSendsACarAndADriver() {
        val orderNo = orderAwaitingDispatch()
        logIn(auditor)
        openHome()
        val page = Robolectric.buildActivity(InternalOrderInfoActivity::class.java,
            TaxiOrderPresenter.createIntent(app, orderNo, 2)).setup().get()
        val selectCar = page.findViewById<View>(R.id.ry_ll_select_car)
        // Waits for the order to load before the car row is used.
        idleUntil { page.findViewById<View>(R.id.ry_btn_dispatch).visibility == View.VISIBLE }
        selectCar.performClick()
        val cars = Robolectric.buildActivity(InternalChooseDispatchCarActivity::class.java, next(page)).setup().get()
        val list = cars.findViewById<RecyclerView>(R.id.ry_rv_car_list)
        idleUntil { list.childCount > 0 }
        // 筛选 opens the filter, whose 重置 clears it.
        val filter = cars.findViewById<TextView>(R.id.ry_tv_filter)
        assertEquals("筛选", filter.text.toString())
        filter.performClick()
        // dialogView returns a View, so it is cast here to read its text.
        assertEquals("重置", (dialogView(R.id.ry_tv_reset) as TextView).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        (0 until list.childCount).map { list.getChildAt(it) }.first {
            // The car is found by the plate in its row text, so the order of the rows does not
            // matter.
            it.findViewById<TextView>(R.id.ry_tv_taxi_gearbox_and_type).text.contains("粤A12345")
        }.performClick()
        cars.findViewById<View>(R.id.ry_btn_confirm).performClick()
        // The driver page hands its choice back the same way.
        EventBus.getDefault().post(SelectDriverEvent(arrayListOf(PassengerInfo().apply {
            name = "李司机"
            phone = driver
        })))
        // The page shows 派车 only after the car choice and the posted driver have come back to it.
        assertEquals("派车", page.findViewById<TextView>(R.id.ry_btn_dispatch).text.toString())
        page.findViewById<View>(R.id.ry_btn_dispatch).performClick()
        idleUntil { order(orderNo)["DispatchStatus"].asInt == 2 }
        // The plate picked on the car list and the phone from the posted driver are what the
        // backend stores.
        assertEquals("粤A12345", order(orderNo)["PlateNo"].asString)
        assertEquals(driver, order(orderNo)["DriverPhone"].asString)
    }

    @Test
    fun theDriverStartsTheTaskFromTheTaskList() {
        val orderNo = orderDispatched()
        logIn(driver)
        val tasks = Robolectric.buildActivity(InternalOrderListActivity::class.java,
            OrderListPresenter.createIntent(app, 3)).setup().get()
        val list = tasks.findViewById<RecyclerView>(R.id.ry_recycler_view)
        idleUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()
        val task = Robolectric.buildActivity(InternalTaskInfoActivity::class.java, next(tasks)).setup().get()
        val start = task.findViewById<View>(R.id.ry_btn_dispatch_action)
        // The start button shows only once the task has loaded.
        idleUntil { start.visibility == View.VISIBLE }
        start.performClick()
        // Polls until the start is stored, then checks the status text that results.
        idleUntil { order(orderNo)["DispatchStatus"].asInt == 3 }
        assertEquals("行程中", order(orderNo)["OrderStatusStr"].asString)
    }

    @Test
    fun returningTheCarFinishesTheOrder() {
        val orderNo = orderDispatched()
        // Starts the task directly, with the plate and phone that orderDispatched set, instead of
        // through the task screen.
        call(logIn(driver), "DriverStart", """{"OrderNo":"$orderNo","Phone":"$driver","PlateNo":"粤A67890"}""")
        // The dispatcher's page of the order in use offers 还车.
        logIn(auditor)
        val page = Robolectric.buildActivity(InternalOrderInfoActivity::class.java,
            TaxiOrderPresenter.createIntent(app, orderNo, 2)).setup().get()
        val returnCar = page.findViewById<TextView>(R.id.ry_btn_return_car)
        // Waits for the plate, which shows once the order has loaded, before reading the button
        // text.
        idleUntil { page.findViewById<TextView>(R.id.ry_tv_plate_no).text.isNotEmpty() }
        assertEquals("还车", returnCar.text.toString())
        returnCar.performClick()
        val form = Robolectric.buildActivity(InternalReturnCarActivity::class.java, next(page)).setup().get()
        assertEquals("提交", form.findViewById<TextView>(R.id.ry_btn_submit).text.toString())
        form.findViewById<EditText>(R.id.ry_et_mileage).setText("12345")
        form.findViewById<EditText>(R.id.ry_et_current_mile).setText("12345")
        form.findViewById<EditText>(R.id.ry_et_remark).setText("车况良好")
        form.findViewById<View>(R.id.ry_btn_submit).performClick()
        // Polls until the backend stores the return, then checks that the remark typed on the form
        // reached it.
        idleUntil { order(orderNo)["OrderResult"].asInt == 8 }
        assertEquals("车况良好", order(orderNo)["BackRemark"].asString)
    }

    @Test
    fun aDriverReportsATaskWithItsCarAndDriver() {
        // The user is kept for the token that the trip query sends.
        val user = logIn(driver)
        openHome()
        val form = Robolectric.buildActivity(InternalTaskReportingActivity::class.java,
            TaskReportLauncher.createIntent(app)).setup().get()
        // Each address row opens the address page, which hands the place back.
        form.findViewById<View>(R.id.ry_ll_start_address).performClick()
        // Only takes the address page's intent so that the next one can be found; that page is
        // never built, and its choice is posted instead.
        next(form)
        EventBus.getDefault().post(ChooseAddressEvent("TYPE_GET_ON", place("广州塔", 23.106, 113.324)))
        form.findViewById<View>(R.id.ry_ll_end_address).performClick()
        next(form)
        EventBus.getDefault().post(ChooseAddressEvent("TYPE_GET_OFF", place("白云机场", 23.392, 113.299)))
        // The task types arrive from the backend; until then the row offers no picker.
        tapUntil(form.findViewById(R.id.ry_ll_task_type)) {
            // A shown picker with a submit view means the task types have arrived; until then the
            // row is tapped again.
            ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.ry_common_picker_submit) != null }
        }
        dialogView(R.id.ry_common_picker_submit).performClick()

        form.findViewById<View>(R.id.ry_iv_take_photo).performClick()
        val cars = Robolectric.buildActivity(InternalChooseTaskCarActivity::class.java, next(form)).setup().get()
        val list = cars.findViewById<RecyclerView>(R.id.ry_recycler_view)
        idleUntil {
            // Advances the clock by 100 ms on each check, so that delayed loads can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            list.childCount > 0
        }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.ry_tv_plate_no).text == "粤A24680" }.performClick()
        // Confirms the car on the car page; the form is still built, so the test goes on with it.
        cars.findViewById<View>(R.id.ry_show_notice).performClick()
        form.findViewById<View>(R.id.ry_iv_choose_photo).performClick()
        // Only the class of the driver page is checked; the driver is then posted the way that
        // page would hand it back.
        assertEquals(InternalDriverInfoActivity::class.java.name, next(form).component!!.className)
        EventBus.getDefault().post(SelectDriverEvent(arrayListOf(PassengerInfo().apply { name = "李司机"; phone = driver })))
        form.findViewById<EditText>(R.id.ry_et_remark).setText("送文件")
        form.findViewById<View>(R.id.ry_btn_submit).performClick()
        // The form finishes once the backend accepts the report.
        idleUntil { form.isFinishing }

        // The report is read back through the REST route with the user's token header, not through
        // the Cmd endpoint, and the trip is found by the remark typed.
        val trips = URL(StubBackend.server.url() + "/api/WeChat/NoOrder/GetListOfNoOrderTripForUser?plateNo=" +
            URLEncoder.encode("粤A24680", "UTF-8")).openConnection() as HttpURLConnection
        trips.setRequestProperty("authorization", user.token)
        val trip = JsonParser.parseString(trips.inputStream.reader().readText()).asJsonObject["result"].asJsonArray
            .map { it.asJsonObject }.first { it["Remark"].asString == "送文件" }
        assertEquals("广州塔", trip["Begining"].asString)
        assertEquals("白云机场", trip["End"].asString)
    }

    @Test
    fun aReportedTripIsSupplementedWithAnOrder() {
        val user = logIn(driver)
        // Records a trip for the plate that ran from three hours ago to one hour ago, so that the
        // no-order list has a trip to supplement.
        call(user, "NewTaxiRecordTask", """{"PlateNo":"粤A24680","StartTime":"${hoursAhead(-3)}",
            "EndTime":"${hoursAhead(-1)}","TaskType":1,"GroupingTemplateName":"公务用车"}""")
        openHome()
        val list = Robolectric.buildActivity(InternalNoOrderActivity::class.java, NoOrderPresenter.newIntent(app)).setup().get()
        val trips = list.findViewById<RecyclerView>(R.id.ry_recycler_view).adapter as InternalNoOrderAdapter
        // The list loads as the page opens; a search (after a pause in typing) narrows it to the plate.
        list.findViewById<EditText>(R.id.ry_edt_input_plate_no).setText("粤A24680")
        // Each check advances the clock by 100 ms, so the search that waits for a pause in typing
        // gets to run.
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            trips.data.any { it.PlateNo == "粤A24680" }
        }
        val trip = trips.data.first { it.PlateNo == "粤A24680" }

        // The supplement screen is built with the trip object taken from the list's data.
        val supplement = Robolectric.buildActivity(InternalSupplementOrderActivity::class.java,
            SupplementOrderPresenter.createIntent(app, trip)).setup().get()
        EventBus.getDefault().post(ChooseAddressEvent("TYPE_GET_ON", place("广州塔", 23.106, 113.324)))
        EventBus.getDefault().post(ChooseAddressEvent("TYPE_GET_OFF", place("白云机场", 23.392, 113.299)))
        supplement.findViewById<View>(R.id.ry_btn_submit).performClick()

        val commit = Robolectric.buildActivity(InternalCommitApplyActivity::class.java, next(supplement)).setup().get()
        assertFalse(commit.isFinishing)
        // Waits for the group to load before the choices are posted.
        idleUntil { commit.findViewById<TextView>(R.id.ry_tv_group).text.isNotEmpty() }
        // The applicant, driver and passenger pages hand their choices back this way.
        val passenger = PassengerInfo().apply { name = "赵乘客"; phone = "13900000704" }
        // The same passenger is posted as the applicant and as the confirmed passenger.
        EventBus.getDefault().post(SelectApplicantEvent(arrayListOf(passenger)))
        EventBus.getDefault().post(SelectDriverEvent(arrayListOf(PassengerInfo().apply { name = "李司机"; phone = driver })))
        EventBus.getDefault().post(ConfirmPassengersEvent(arrayListOf(passenger)))
        commit.findViewById<View>(R.id.ry_ll_audit_process).performClick()
        dialogView(R.id.ry_common_picker_submit).performClick()
        commit.findViewById<EditText>(R.id.ry_et_remark).setText("补录外出")
        commit.findViewById<View>(R.id.ry_tv_commit).performClick()

        // Here the commit leads to the return form rather than to a car choice.
        val form = Robolectric.buildActivity(InternalReturnCarActivity::class.java, next(commit)).setup().get()
        form.findViewById<EditText>(R.id.ry_et_remark).setText("车况良好")
        form.findViewById<View>(R.id.ry_btn_submit).performClick()
        // The order number comes from the extra of the intent that the return form starts.
        val orderNo = next(form).getStringExtra("KEY_ORDER_NO")!!
        assertEquals("补录", order(orderNo)["OrderSubTypeStr"].asString)
        assertEquals("粤A24680", order(orderNo)["PlateNo"].asString)
    }

    @Test
    fun theDataBoardCountsTheRequestsAwaitingAudit() {
        // Adds one order awaiting audit, so the count checked below is at least 1 even when other
        // orders exist.
        orderAwaitingAudit()
        logIn(auditor)
        val board = Robolectric.buildActivity(InternalDataBoardActivity::class.java,
            DataBoardPresenter.createIntent(app)).setup().get()
        val usage = board.findViewById<RecyclerView>(R.id.ry_rv_car_usage).adapter as InternalCarUsageAdapter
        // Waits until all 4 usage rows have arrived; the first row is compared with >= 1 because
        // other tests' orders may be counted as well.
        idleUntil { usage.data.size == 4 }
        assertEquals(true, usage.data[0].number >= 1)
    }

    @Test
    fun aConsultingQuestionIsSentAndWaitsForItsReply() {
        logIn(applicant)
        // Asked from the list's waiting page, which the form covers until it is sent.
        val list = Robolectric.buildActivity(InternalConsultingServiceActivity::class.java,
            ConsultingServicePresenter.createIntent(app)).setup()
        // The waiting page is opened first, so the form is opened from it (page 2) and the answer
        // is looked for in that same page.
        list.get().findViewById<View>(R.id.ry_rb_wait_replied).performClick()
        askFrom(list, 2, "加班用车怎么报销？")
        idleUntil { pageOf(list, 2).data.any { (it as QuestionInfo).Titles == "加班用车怎么报销？" } }
    }

    @Test
    fun aQuestionAskedFromTheCommonQuestionsShowsWhenTheWaitingPageIsFirstOpened() {
        logIn(applicant)
        val list = Robolectric.buildActivity(InternalConsultingServiceActivity::class.java,
            ConsultingServicePresenter.createIntent(app)).setup()
        // Asked from page 1 before the waiting page has ever been opened.
        askFrom(list, 1, "周末能用公司车吗？")
        list.get().findViewById<View>(R.id.ry_rb_wait_replied).performClick()
        idleUntil { pageOf(list, 2).data.any { (it as QuestionInfo).Titles == "周末能用公司车吗？" } }
    }

    /**
     * Finds the page by the KEY_TYPE argument of its fragment; first throws when no fragment holds
     * that type.
     */
    private fun page(list: ActivityController<InternalConsultingServiceActivity>, type: Int) =
        list.get().supportFragmentManager.fragments.filterIsInstance<InternalConsultingServiceFragment>()
            .first { it.arguments!!.getInt("KEY_TYPE") == type }

    private fun pageOf(list: ActivityController<InternalConsultingServiceActivity>, type: Int) =
        page(list, type).binding.ryIncludeList.recyclerView.adapter as BaseQuickAdapter<*, *>

    /** Asks [question] from the list's page of [from] and comes back to the list. */
    private fun askFrom(list: ActivityController<InternalConsultingServiceActivity>, from: Int, question: String) {
        page(list, from).binding.ryBtnToConsultingService.performClick()
        val form = Robolectric.buildActivity(InternalToConsultingServiceActivity::class.java, next(list.get())).setup().get()
        // The list is paused and stopped while the form covers it and restarted at the end, so it
        // goes through the lifecycle it would when the form opens and closes.
        list.pause().stop()
        val type = form.findViewById<TextView>(R.id.ry_tv_file_name)
        // The types arrive from the backend; until then the picker offers none and is closed.
        tapUntil(form.findViewById(R.id.ry_ll_entry)) {
            // An empty first value on the first wheel means the types have not arrived, so the
            // picker is dismissed and the row tapped again; otherwise 确定 is clicked, and a slash
            // in the row text shows that a type was picked.
            val picker = ShadowDialog.getLatestDialog()
            val first = wheels(picker.window!!.decorView).first()
            if (first.displayedValues[0].isEmpty()) picker.dismiss() else clickText(picker.window!!.decorView, "确定")
            type.text.contains("/")
        }
        form.findViewById<EditText>(R.id.ry_edt_input).setText(question)
        form.findViewById<EditText>(R.id.ry_edt_remark).setText("晚上十点后打车")
        form.findViewById<View>(R.id.ry_btn_confirm).performClick()
        // The form finishes only once the question has been sent.
        idleUntil { form.isFinishing }
        list.restart().resume()
    }

    @Test
    fun aRequestWithoutAReasonIsNotSent() {
        val commit = openCommit()
        commit.findViewById<View>(R.id.ry_ll_audit_process).performClick()
        dialogView(R.id.ry_common_picker_submit).performClick()
        // No remark has been typed, so the commit is refused with a toast and no screen is
        // started.
        commit.findViewById<View>(R.id.ry_tv_commit).performClick()
        assertEquals("请输入用车事由", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(commit).peekNextStartedActivity())
    }

    @Test
    fun aRequestWithoutPassengersIsNotSent() {
        val commit = openCommit()
        // This row opens the passenger page, which shows one row at first.
        commit.findViewById<View>(R.id.ry_ll_hide_service_page).performClick()
        val passengers = Robolectric.buildActivity(InternalPassengerInfoActivity::class.java, next(commit)).setup().get()
        val chosen = passengers.findViewById<RecyclerView>(R.id.ry_rv_passengers)
        idleUntil { chosen.childCount == 1 }
        // Tapping the only row and finishing is expected to leave the commit with no passenger.
        chosen.getChildAt(0).performClick()
        passengers.findViewById<View>(R.id.ry_btn_finish).performClick()
        commit.findViewById<EditText>(R.id.ry_et_remark).setText("外出开会")
        commit.findViewById<View>(R.id.ry_tv_commit).performClick()
        assertEquals(app.getString(R.string.ry_internal_tv_passenger_hint), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRequestEndingBeforeItStartsIsRefused() {
        logIn(applicant)
        openHome()
        // A request passed to the form as if applied for again, whose end time is an hour before
        // its start.
        val again = GetAppOrderInfoResponse().apply {
            useTime = "2099-01-01 10:00:00"
            exceptEndTime = "2099-01-01 09:00:00"
            begining = "广州塔"
            end = "白云机场"
        }
        val apply = Robolectric.buildActivity(InternalApplyCarActivity::class.java,
            SelfDriveApplyPresenter.createIntent(app, again)).setup().get()
        // The form shows the passed request's start place right after setup.
        assertEquals("广州塔", apply.findViewById<TextView>(R.id.ry_tv_start_address).text.toString())
        apply.findViewById<View>(R.id.ry_btn_submit).performClick()
        // The refusal comes as a toast, which is waited for, and no screen is started.
        idleUntil { ShadowToast.getTextOfLatestToast() == "结束时间须晚于开始时间" }
        assertNull(shadowOf(apply).peekNextStartedActivity())
    }
}
