/*
 * Drives CarManagementActivity against StubBackend. Each test logs in with its own phone number
 * and opens the page. It then clicks the add button, waits for the AddPlateNoFragment tagged
 * "tag", fills the plate boxes in turn and confirms. A whole plate ends up as the first row of the
 * list. A plate with an empty middle box brings up a toast, and the dialog stays attached.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge

import android.widget.EditText
import android.widget.TextView
import app.charge.presenter.PlateNoPresenter
import com.briroria.ruyueuser.R
import com.draritra.taxi.ry_trip_customer.show.impl.charge.fragment.AddPlateNoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testsupport.StubBackend
import testsupport.idleUntil
import testsupport.logIn

/**
 * The user's cars: a plate typed into the add dialog is kept and listed; one with an empty box in
 * its middle is refused.
 */
@RunWith(RobolectricTestRunner::class)
class CarManagementActivityTest {

    /**
     * The boxes in order: province first, then plate boxes 1 to 7. typed[i] goes into boxes[i].
     */
    private val boxes = listOf(R.id.ry_edt_province, R.id.ry_edt_plate_1, R.id.ry_edt_plate_2, R.id.ry_edt_plate_3,
        R.id.ry_edt_plate_4, R.id.ry_edt_plate_5, R.id.ry_edt_plate_6, R.id.ry_edt_plate_7)

    @Before
    fun setUp() {
        // Reads StubBackend.server so the server is in place before any page is built.
        StubBackend.server
    }

    /** The user's cars with the add dialog open, [typed] put into the boxes in turn and confirmed. */
    private fun addPlate(phone: String, typed: List<String>): CarManagementActivity {
        logIn(phone)
        val page = Robolectric.buildActivity(CarManagementActivity::class.java,
            PlateNoPresenter.newIntent(RuntimeEnvironment.getApplication(), null)).setup().get()
        page.binding.addCarButton.performClick()
        // The dialog fragment's view only exists once the fragment transaction has run on the
        // looper, so the test waits for it.
        idleUntil { page.supportFragmentManager.findFragmentByTag("tag")?.view != null }
        val dialog = page.supportFragmentManager.findFragmentByTag("tag") as AddPlateNoFragment
        // More than eight entries would throw IndexOutOfBoundsException. Fewer leave the remaining
        // boxes empty.
        typed.forEachIndexed { i, c -> dialog.requireView().findViewById<EditText>(boxes[i]).setText(c) }
        dialog.requireView().findViewById<TextView>(R.id.ry_btn_confirm).performClick()
        return page
    }

    @Test
    fun addedPlateIsListed() {
        // "粤A12345" splits into seven one-character strings: the province box gets 粤 and plate
        // boxes 1 to 6 get the rest, leaving box 7 empty. An empty box at the end is accepted.
        val page = addPlate("13800138101", "粤A12345".map { it.toString() })

        val list = page.binding.refreshLayout.recyclerView
        // The list loads from the server, so the test waits until row 0's plate text reads the
        // full plate.
        idleUntil {
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.ry_tv_plate_no)?.text?.toString() == "粤A12345"
        }
    }

    @Test
    fun aPlateWithAnEmptyBoxInItsMiddleIsRefused() {
        // Box 3 is left empty between filled boxes on both sides.
        val page = addPlate("13800138102", listOf("粤", "A", "1", "", "2", "3", "4", "5"))
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast())
        // After the refusal the dialog is still attached under its tag.
        assertNotNull(page.supportFragmentManager.findFragmentByTag("tag"))
    }
}
