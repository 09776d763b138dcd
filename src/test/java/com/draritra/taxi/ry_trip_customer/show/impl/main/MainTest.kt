package com.draritra.taxi.ry_trip_customer.show.impl.main

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.init.AppContext
import app.main.presenter2.MoreMenuPresenter
import app.presenter.contract.MenuItemClickListener
import com.briroria.ruyueuser.R
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.StubBackend
import testsupport.idleUntil
import testsupport.located
import testsupport.logIn

/**
 * The main screen's tabs, the home menu, the company-car entry of a company user, and a screen's
 * lifecycle reaching its presenters.
 */
@RunWith(RobolectricTestRunner::class)
class MainTest {

    @Before
    fun setUp() {
        StubBackend.server
    }

    @Test
    fun mainHasItsThreeTabsAndHomeOpensTheMoreMenu() {
        logIn("13800000003")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(3, main.findViewById<TabLayout>(R.id.ry_tab_layout).tabCount)

        // The home menu comes from the backend's configuration; its last entry is "more".
        val menu = main.findViewById<RecyclerView>(R.id.ry_rv_menu)
        idleUntil {
            menu.measure(0, 0); menu.layout(0, 0, 1080, 1000)
            menu.childCount == 7
        }
        menu.getChildAt(6).performClick()
        assertEquals(MoreMenuActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aCompanyUserFindsTheCompanyCarEntryOnHome() {
        // The next start renews the kept session, and with it the user's roles.
        located()
        logIn("13900000701")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleUntil {
            // The stand-in offers a newer version: postponing it goes on.
            ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
            AppContext.getRepository().getUserStore().getUserResponse().isCorpUser == 1
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ry_iv_internal_car).visibility)
    }

    @Test
    fun presentersHearEachStepOfTheirScreen() {
        // The base activity posts each step to the presenters on the main looper.
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        val controller = Robolectric.buildActivity(MoreMenuActivity::class.java).create().start()
        idle()
        val presenter = controller.get().presenterDispatcher.getPresenter(MenuItemClickListener::class.java) as MoreMenuPresenter
        assertTrue(EventBus.getDefault().isRegistered(presenter))
        controller.resume()
        idle()
        assertTrue(presenter.isVisible)
        controller.pause()
        idle()
        assertFalse(presenter.isVisible)
        controller.stop().destroy()
        idle()
        assertFalse(EventBus.getDefault().isRegistered(presenter))
    }
}
