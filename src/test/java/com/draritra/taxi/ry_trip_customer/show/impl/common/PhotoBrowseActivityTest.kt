package com.draritra.taxi.ry_trip_customer.show.impl.common

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.briroria.ruyueuser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Browsing two photos of a form: the pager holds both (not the form's add tile) and opens on the
 * one tapped; a tap closes it.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoBrowseActivityTest {

    private fun photo(name: String, color: Int): String {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    @Test
    fun browseTwoPhotos() {
        // As the forms pass them: their add tile last.
        val paths = arrayListOf(photo("a.png", Color.RED), photo("b.png", Color.BLUE), "DEFAULT_ADD")
        val intent = PhotoBrowseActivity.createIntent(RuntimeEnvironment.getApplication(), paths, 1)
        val activity = Robolectric.buildActivity(PhotoBrowseActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<ViewPager>(R.id.ry_view_pager)

        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        pager.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }
}
