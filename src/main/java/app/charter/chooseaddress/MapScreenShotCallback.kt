/*
 * Receives the map screenshot requested by the share tap and hands the bitmap to the main view's
 * presenter through showQrCode.
 */
package app.charter.chooseaddress

import android.graphics.Bitmap

import com.amap.api.maps.AMap

class MapScreenShotCallback(
    private val mainView: AccessibleTaxiMainView
) : AMap.OnMapScreenShotListener {
    override fun onMapScreenShot(bitmap: Bitmap?) {
        mainView.presenter.showQrCode(bitmap)
    }

    // Only the single-argument callback is used.
    override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
    }
}
