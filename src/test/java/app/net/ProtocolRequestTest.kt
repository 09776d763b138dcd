/*
 * Sends the app's own protocol requests to a MockWebServer. The ruyue.server system property
 * points requests at it. The tests check what goes out: GET with the body as query, a form-encoded
 * Cmd POST, and a JSON body. They also check how answers come back: on the main looper, with
 * server refusals reaching onError. Each test queues canned responses in order and reads the sent
 * request with takeRequest. It then idles the main looper until the callback has run.
 */
package app.net

import android.os.Looper
import app.api.call.GetAppOrderInfoCall
import app.init.AppContext
import app.net.callback.ResponseCallback
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetAppOrderInfoRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetAppOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.request.GetSildersRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.GetSildersResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiUserCreateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiUserCreateResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.UserResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.main.GetSildersProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.TaxiUserCreateProtocol
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Requests of the app's own protocols against a local server, which lib_net's setting
 * (ruyue.server) puts in place of the hosts the protocols name.
 */
@RunWith(RobolectricTestRunner::class)
class ProtocolRequestTest {
    /**
     * A fresh server for each test instance. setUp starts it and tearDown shuts it down.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // The property must be set before any request is built, so requests go to this server and
        // not to the hosts the protocols name.
        System.setProperty("ruyue.server", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // The property is cleared before shutdown, so no later test is pointed at a server that is
        // gone.
        System.clearProperty("ruyue.server")
        server.shutdown()
    }

    /**
     * Saves a user in the store. Requests sent after this carry T1 as the Authorization header and
     * U1/S1 as user id and session key.
     */
    private fun logIn() {
        AppContext.getRepository().getUserStore().saveUserResponse(UserResponse().apply {
            userId = "U1"
            sessionKey = "S1"
            token = "T1"
        })
    }

    /** Runs the main looper, where the answers are delivered, until one has come. */
    private fun awaitAnswer(answered: () -> Boolean) {
        // Polls for up to 5 seconds, sleeping 10 ms and then running all queued main-looper work
        // each round. On timeout it returns quietly, and the assertion that follows fails instead.
        val end = System.currentTimeMillis() + 5000
        while (!answered() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun getSendsTheBodyAsQueryAndTheTokenOnlyWhenLoggedIn() {
        // MockWebServer answers in queue order: the first response goes to the logged-out request,
        // the second to the logged-in one.
        server.enqueue(MockResponse().setBody("""{"code":1,"result":[{"Title":"a"}]}"""))
        server.enqueue(MockResponse().setBody("""{"code":1,"result":[]}"""))
        // Records the looper each onSuccess ran on, so the test can check that delivery happens on
        // the main thread.
        val answers = mutableListOf<Looper?>()
        val callback = object : ResponseCallback<BaseJsonResponse<ArrayList<GetSildersResponse>?>>() {
            override fun onSuccess(data: BaseJsonResponse<ArrayList<GetSildersResponse>?>) {
                answers.add(Looper.myLooper())
            }
        }

        GetSildersProtocol().request(GetSildersRequest(), callback)
        // Waits up to 5 seconds for the request to arrive. The !! fails the test if none came.
        val out = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("GET", out.method)
        assertEquals("/api/WeChat/Publish/GetSilders", out.requestUrl!!.encodedPath)
        // The request object's own field shows up as a query parameter, since a GET has no body.
        assertEquals("1", out.requestUrl!!.queryParameter("source"))
        // Before logIn there is no saved user, so no Authorization header is sent.
        assertNull(out.getHeader("Authorization"))

        logIn()
        GetSildersProtocol().request(GetSildersRequest(), callback)
        val loggedIn = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("T1", loggedIn.getHeader("Authorization"))
        // Once logged in, the user id is also added to the query.
        assertEquals("U1", loggedIn.requestUrl!!.queryParameter("UserId"))

        awaitAnswer { answers.size == 2 }
        // Both answers, one per request, must have run on the main looper.
        assertEquals(listOf(Looper.getMainLooper(), Looper.getMainLooper()), answers)
    }

    @Test
    fun cmdCallPostsArgsAndDefaultsAsForm() {
        // Logs in first so the form carries SessionKey and UserId.
        logIn()
        server.enqueue(MockResponse().setBody("""{"Cmd":"GetAppOrderInfo","Result":1,"Data":{}}"""))
        var answer: BaseJsonResponseCmd<GetAppOrderInfoResponse>? = null

        GetAppOrderInfoCall().request(GetAppOrderInfoRequest().apply { orderNo = "N1" },
            object : ResponseCallback<BaseJsonResponseCmd<GetAppOrderInfoResponse>>() {
                override fun onSuccess(data: BaseJsonResponseCmd<GetAppOrderInfoResponse>) {
                    answer = data
                }
            })

        val out = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", out.method)
        assertEquals("/Management/RyCarPassenger/RyCarPassengerOrderManagement.ashx", out.path)
        // The body is form-encoded. Putting it after a placeholder URL's "?" lets HttpUrl decode
        // it as a query string.
        val form = ("http://h/?" + out.body.readUtf8()).toHttpUrl()
        assertEquals("GetAppOrderInfo", form.queryParameter("Cmd"))
        // RequestSource and ChannelId are filled in by the call itself. The test never sets them.
        assertEquals("4", form.queryParameter("RequestSource"))
        assertEquals("3", form.queryParameter("ChannelId"))
        assertEquals("S1", form.queryParameter("SessionKey"))
        assertEquals("U1", form.queryParameter("UserId"))
        // The request's fields travel as a JSON string in Args, with orderNo sent under the key
        // OrderNo.
        assertEquals("N1", JSONObject(form.queryParameter("Args")!!).getString("OrderNo"))

        awaitAnswer { answer != null }
        // The answer's cmd is read from the response's Cmd field.
        assertEquals("GetAppOrderInfo", answer!!.cmd)
    }

    @Test
    fun serverRefusalReachesOnErrorWithItsErrorMsg() {
        // The server answers with a code other than the success code 1 used above, plus a message.
        // This should reach onError, not onSuccess.
        server.enqueue(MockResponse().setBody("""{"code":2678,"message":"已有进行中的订单"}"""))
        var error: ErrorMsg? = null

        TaxiUserCreateProtocol().request(TaxiUserCreateRequest().apply { onAddress = "A" },
            object : ResponseCallback<BaseJsonResponse<TaxiUserCreateResponse>>() {
                override fun onError(msg: ErrorMsg) {
                    error = msg
                }
            })

        val out = server.takeRequest(5, TimeUnit.SECONDS)!!
        // This protocol posts its body as JSON rather than as a form or query.
        assertEquals("application/json", out.getHeader("Content-Type"))
        // The field keeps its name onAddress in the JSON, with no change of case.
        assertEquals("A", JSONObject(out.body.readUtf8()).getString("onAddress"))

        awaitAnswer { error != null }
        // The response's code and message become the ErrorMsg's errCode and errMsg.
        assertEquals(2678, error!!.errCode)
        assertEquals("已有进行中的订单", error!!.errMsg)
    }
}
