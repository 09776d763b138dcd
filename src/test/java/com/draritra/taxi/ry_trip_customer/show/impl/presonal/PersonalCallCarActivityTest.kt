/*
 * Checks that a car called for another person is made out to that person, both on the call page
 * and in the order details the page opens. passenger() must run before the activity is built,
 * because it sets up the login, location, user flags and emergency contact that the page reads.
 * The test then posts both addresses through EventBus and waits for the cost rules to load. Next
 * it fills the passenger dialog and reads the label, taps the time row, and drives the activity
 * that the tap starts.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.presonal

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.init.AppContext
import app.net.callback.ResponseCallback
import app.taxi.online.presenter.TaxiOrderPresenter
import com.briroria.ruyueuser.R
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.AddEmergencyContactRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.PlatformInfo
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.AddEmergencyContactProtocol
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.ChooseAddressEvent
import com.draritra.taxi.ry_trip_customer.show.impl.official.OfficialVehiclesOrderDetailActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.idleUntil
import testsupport.located
import testsupport.logIn

/** Personal call-car: a car called for someone else is made out to them and shows as such. */
@RunWith(RobolectricTestRunner::class)
class PersonalCallCarActivityTest {

    /**
     * A getter, so each use reads the Robolectric application afresh rather than holding one
     * instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A passenger with an emergency contact and recording allowed, as calling a car needs. */
    private fun passenger(phone: String) {
        located()
        logIn(phone)
        // The user response is edited in place after logIn, so the flags land on the logged-in
        // account's data.
        AppContext.getRepository().getUserStore().getUserResponse().apply {
            platformInfo = PlatformInfo().apply { platformID = 1 }
            recordingAuthorizationType = 1
        }
        // Set only in onSuccess; on a failed request it stays false and idleUntil below keeps
        // waiting on it.
        var added = false
        AddEmergencyContactProtocol().request(AddEmergencyContactRequest().apply {
            contactName = "妈妈"
            contactPhone = "13912345678"
            userAccount = phone
        }, object : ResponseCallback<BaseJsonResponse<Any>>() {
            override fun onSuccess(data: BaseJsonResponse<Any>) {
                added = true
            }
        })
        idleUntil { added }
    }

    private fun place(name: String, lat: Double, lng: Double) = PositionInfo().apply {
        addressName = name
        address = name
        cityName = "广州市"
        latitude = lat
        longitude = lng
    }

    @Test
    fun carCalledForSomeoneElseIsTheirs() {
        passenger("13800000911")
        // setup() takes the page through create, start and resume before any address is posted.
        val page = Robolectric.buildActivity(PersonalCallCarActivity::class.java, TaxiOrderPresenter.createIntent(app)).setup().get()
        // The first argument tells the page which end the place is for; the second post supplies
        // the drop-off.
        EventBus.getDefault().post(ChooseAddressEvent("TYPE_GET_ON", place("广州东站", 23.1505, 113.3249)))
        EventBus.getDefault().post(ChooseAddressEvent("TYPE_GET_OFF", place("广州塔", 23.1066, 113.3245)))
        // The test waits until the cost-rules list holds data before going on to pick the
        // passenger.
        idleUntil { (page.findViewById<RecyclerView>(R.id.ry_rv_rules_cost).adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }

        page.findViewById<View>(R.id.ry_tv_passenger).performClick()
        // The form is found by position: child 0 is the name field, 1 the phone field, 2 the
        // confirm control, so reordering that layout breaks these casts.
        val form = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (form.getChildAt(0) as EditText).setText("李四")
        (form.getChildAt(1) as EditText).setText("13700000000")
        form.getChildAt(2).performClick()
        // The label carries the phone number with a prefix, not the name typed into the form.
        assertEquals("代叫13700000000", page.findViewById<TextView>(R.id.ry_tv_passenger).text.toString())

        assertEquals(listOf("即刻出发", "即刻出发", "预约出发"),
            listOf(R.id.ry_tv_time, R.id.ry_tv_type_time, R.id.ry_tv_type_other).map { page.findViewById<TextView>(it).text.toString() })
        assertEquals("安全中心", page.findViewById<TextView>(R.id.ry_btn_confirm).text.toString())
        // Tapping the time row starts the next activity, which the test then opens with the intent
        // it recorded.
        page.findViewById<View>(R.id.ry_ll_time).performClick()
        idleUntil { shadowOf(page).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off Robolectric's queue, while the peek above only
        // looks at it.
        val detail = Robolectric.buildActivity(OfficialVehiclesOrderDetailActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // The details show the phone masked, keeping the first three and last four digits.
        idleUntil { detail.findViewById<TextView>(R.id.ry_tv_passenger).text.toString().startsWith("137****0000") }
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ry_tv_other_passenger).visibility)
    }
}
