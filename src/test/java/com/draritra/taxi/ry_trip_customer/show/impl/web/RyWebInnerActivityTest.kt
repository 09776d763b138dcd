/*
 * Opens the inner web screen on a page of the test backend and checks that the WebView loaded that
 * URL. It then calls the bridge object registered under "xunxin" as the page's script would, with
 * a setTitle action, callback id cb1 and JSON arguments. The main looper is idled after each step
 * so the load and the bridge's posted work run.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.web

import android.os.Looper
import android.webkit.WebView
import app.web.bridge.WebBridge
import app.web.launcher.WebPagePresenter
import com.briroria.ruyueuser.R
import com.draritra.taxi.ry_trip_customer.show.common.TopView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StubBackend

/**
 * The in-app web page: it loads the page it was opened with, and a page's bridge call (through
 * the JavaScript interface the page calls) sets the screen's title and is answered.
 */
@RunWith(RobolectricTestRunner::class)
class RyWebInnerActivityTest {

    @Test
    fun bridgeCallSetsTheTitle() {
        val url = StubBackend.server.url() + "/web/agreement/agreementList.html"
        // The title passed in is the string "null", so the title checked later can only come from
        // the bridge call.
        val intent = WebPagePresenter.createWebIntentWithTitle(RuntimeEnvironment.getApplication(), "null", url)
        val activity = Robolectric.buildActivity(RyWebInnerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.findViewById<WebView>(R.id.ry_web_activity_webview_inner)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        val page = shadowOf(webView).getJavascriptInterface("xunxin") as WebBridge.JsBridgeInterface
        page.doNativeOpt("setTitle", "cb1", "{\"title\":\"法律条款\"}")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("法律条款", activity.findViewById<TopView>(R.id.ry_top_title).title)
        // The reply goes back to the page as a javascript: URL loaded into the same WebView, so
        // lastLoadedUrl now holds the callback, starting with the action name and callback id.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("javascript:jsObject.nativeCallBack('setTitle', 'cb1'"))
    }
}
