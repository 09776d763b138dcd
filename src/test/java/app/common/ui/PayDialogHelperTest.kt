package app.common.ui

import android.app.Activity
import android.os.Looper
import app.init.AppContext
import app.init.AppInitializer
import com.briroria.ruyueuser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pay.core.PayCallback
import pay.core.request.PayRequest
import pay.core.request.WechatPayRequest
import pay.core.result.PayResponse
import pay.core.result.ResultCode
import testsupport.idleUntil
import java.time.Duration

/**
 * Paying with WeChat where the WeChat app is absent: the pay service answers not supported, the
 * waiting dialog closes, no waiting prompts follow, and nothing reports the order paid.
 */
@RunWith(RobolectricTestRunner::class)
class PayDialogHelperTest {

    @Test
    fun wechatAbsentEndsUnpaid() {
        // A start after the user has agreed: the pay SDKs are set up.
        AppContext.getPreferences().put(R.string.ry_sp_user_allow_private, true)
        AppInitializer(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        var response: PayResponse? = null
        val request = WechatPayRequest().apply {
            appId = "YOUR_WECHAT_APP_ID"
            prepayId = "wx-prepay-1"
        }
        PayDialogHelper(activity).requestPay(PayRequest(request), "正在支付", PayCallback { response = it })
        idleUntil { response != null }

        assertEquals(ResultCode.RESULT_UN_SUPPORT, response!!.code)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
        // The answer came at once: no waiting prompts and no "paid?" question follow it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        assertNull(ShadowToast.getLatestToast())
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
    }
}
