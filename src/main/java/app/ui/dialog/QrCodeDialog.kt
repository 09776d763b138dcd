/*
 * Shows a QR code generated from a string in a centred dialog sized to its content. Window params
 * are applied once in the constructor. showQrCode builds the bitmap through
 * QrcodeOptUtils.createQRCode with a size of 100, puts it in the image view and shows the dialog,
 * dismissing it first if it is already visible. Back presses and outside touches close it.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.QrcodeOptUtils
import com.briroria.ruyueuser.R

/**
 * 扫描二维码弹出对话框
 */
class QrCodeDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    private lateinit var qrCodeImage: AppCompatImageView

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_qrcode_show)
        qrCodeImage = findViewById(R.id.ry_dialog_qrcode)
        applyWindowParams()
    }

    fun showQrCode(qrcodeUrl: String) {
        val size = 100
        // The bitmap is built again on every call and replaces the previous image.
        val bitmap = QrcodeOptUtils.createQRCode(qrcodeUrl, size)
        qrCodeImage.setImageBitmap(bitmap)
        if (isShowing) {
            dismiss()
        }
        show()
    }

    private fun applyWindowParams() {
        if (!NullPointUtils.isEmpty(window)) {
            val params = window!!.attributes
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.alpha = 1f
            params.gravity = Gravity.CENTER
            window!!.attributes = params
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }
}
