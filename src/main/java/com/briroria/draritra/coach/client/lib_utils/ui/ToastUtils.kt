package com.briroria.draritra.coach.client.lib_utils.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Short toasts from anywhere, once init has been given the application. A toast asked for off the
 * main thread is posted to it; an empty message shows nothing.
 */
object ToastUtils {

    private var context: Context? = null
    private val handler = Handler(Looper.getMainLooper())

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun toast(msg: String?) {
        show(msg, false)
    }

    @JvmStatic
    fun toast(@StringRes resId: Int) {
        context?.let { show(it.getString(resId), false) }
    }

    @JvmStatic
    fun toastInCenter(msg: String?) {
        show(msg, true)
    }

    private fun show(msg: String?, center: Boolean) {
        val ctx = context ?: return
        if (msg.isNullOrEmpty()) {
            return
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { show(msg, center) }
            return
        }
        val toast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT)
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0)
        }
        toast.show()
    }
}
