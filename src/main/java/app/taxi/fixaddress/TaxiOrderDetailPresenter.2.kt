package app.taxi.fixaddress

import android.graphics.Bitmap
import app.ui.dialog.CommonDialog
import com.amap.api.maps.AMap

class TaxiOrderDetailPresenter {


    /**
     * Only the single-argument screenshot callback passes the bitmap on to showQrCode; the
     * overload with the extra int does nothing.
     */
    internal class MapScreenshotListener(private val presenter: TaxiOrderDetailPresenter) : AMap.OnMapScreenShotListener {
        override fun onMapScreenShot(bitmap: Bitmap) {
            presenter.showQrCode(bitmap)
        }

        override fun onMapScreenShot(bitmap: Bitmap, i: Int) {

        }

    }

    internal class DialogDismissListener(private val dialog: CommonDialog) : CommonDialog.CommonDialogListener {

        override fun dismissDialog() {
            dialog.dismiss()
        }

        override fun onCancel() {

        }
    }

}
