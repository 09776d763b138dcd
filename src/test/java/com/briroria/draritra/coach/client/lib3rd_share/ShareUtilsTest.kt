/*
 * Runs a WeChat web-page share through ShareUtils after the app starts with the user's consent
 * recorded. The test checks that the share is routed to the WeChat SDK path and is answered not
 * supported. It also checks that the answer arrives before requestShare returns.
 */
package com.briroria.draritra.coach.client.lib3rd_share

import app.init.AppContext
import app.init.AppInitializer
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.ShareRequest
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.wechat.WechatShareWebPages
import com.briroria.draritra.coach.client.lib3rd_share.bean.response.ShareResponse
import com.briroria.draritra.coach.client.lib3rd_share.bean.response.ShareResult
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.ShareType
import com.briroria.draritra.coach.client.lib3rd_share.impl.wechat.WechatShareUtils
import com.briroria.ruyueuser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A WeChat share after a start with the user's consent goes to the WeChat SDK, which finds no
 * WeChat app here and answers not supported.
 */
@RunWith(RobolectricTestRunner::class)
class ShareUtilsTest {

    @Test
    fun wechatShareReachesTheSdk() {
        // The consent flag must be stored before AppInitializer runs. It is what makes the start
        // set up the SDKs, as the isInit check shows.
        AppContext.getPreferences().put(R.string.ry_sp_user_allow_private, true)
        AppInitializer(RuntimeEnvironment.getApplication())
        // Without this the share could fail for lack of setup rather than for the missing WeChat
        // app.
        assertTrue(WechatShareUtils.INSTANCE.isInit)

        var response: ShareResponse? = null
        val page = WechatShareWebPages().apply {
            url = "https://vendor.example/share"
            title = "分享"
            scene = 0
        }
        // response is read straight after this call with no looper idling, so the callback must
        // run before requestShare returns.
        ShareUtils.requestShare(ShareRequest(page)) { response = it }

        // The page type routes the share to WECHAT_SDK. The result is RESULT_UN_SUPPORT because no
        // WeChat app is installed.
        assertEquals(ShareType.WECHAT_SDK, response!!.type)
        assertEquals(ShareResult.RESULT_UN_SUPPORT, response!!.result)
    }
}
