/*
 * Checks that LoadingView.configure writes a size into the view's layout params: 200 by 255 for a
 * radius argument of 100 and the other arguments given.
 */
package com.draritra.taxi.ry_trip_customer.show.common

import android.graphics.Color
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadingViewTest {

    @Test
    fun configureSizesTheViewFromRadiusAndText() {
        val view = LoadingView(RuntimeEnvironment.getApplication(), null)
        // The params start at 0 by 0, so the sizes asserted below can only come from configure.
        view.layoutParams = ViewGroup.LayoutParams(0, 0)
        view.configure(100, 15, Color.WHITE, Color.RED, Color.RED, Color.GRAY, 20, 30)
        assertEquals(200, view.layoutParams.width)
        assertEquals(255, view.layoutParams.height)
    }
}
