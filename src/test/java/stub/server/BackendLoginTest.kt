/*
 * Sends requests through the app's protocol classes to the test backend and checks their answers.
 * Result records whichever of onSuccess and onError fires, and await idles the main looper until
 * one has. Each use is an anonymous subclass, so the full response type is kept in that subclass's
 * generic superclass. The login test asks for a code, reads it from the backend's state, tries a
 * wrong code, logs in with the right one, then exchanges the token and code for a session.
 */
package stub.server

import app.net.callback.ResponseCallback
import app.net.user.LoginWithVercodeCall
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.AgreementListMsgRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.GetVerificationCodeRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.LoginForAppRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.LoginWithVerCodeRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.AgreementListMsgResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.LoginForAppResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.LoginWithVerCodeResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.AgreementListMsgProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.GetVerCodeProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.user.LoginForAppProtocol
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.StubBackend
import testsupport.idleUntil

/** The app's own protocol and Cmd classes, through lib_net's setting, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class BackendLoginTest {

    /**
     * The code sent is stored in the backend's state under this number, which is also used as the
     * user id later.
     */
    private val phone = "13800000001"

    @Before
    fun setUp() {
        // Reading the lazy server starts it and sets the ruyue.server property before any protocol
        // object is made.
        StubBackend.server
    }

    private open class Result<T> : ResponseCallback<T>() {
        var data: T? = null
        var error: ErrorMsg? = null
        override fun onSuccess(data: T) {
            this.data = data
        }

        override fun onError(msg: ErrorMsg) {
            error = msg
        }

        /**
         * Returns this after the wait. The wait throws if neither callback fires within
         * idleUntil's 5 s default.
         */
        fun await(): Result<T> = apply { idleUntil { data != null || error != null } }
    }

    private fun login(code: String): Result<BaseJsonResponse<LoginForAppResponse>> {
        val request = LoginForAppRequest()
        request.phone = phone
        request.smsCode = code
        // The callback is created first, so the request can be started inside also and the same
        // object awaited.
        return object : Result<BaseJsonResponse<LoginForAppResponse>>() {}.also { LoginForAppProtocol().request(request, it) }.await()
    }

    @Test
    fun agreementComesFromTheBackend() {
        val result = object : Result<BaseJsonResponse<AgreementListMsgResponse>>() {}
        AgreementListMsgProtocol().request(AgreementListMsgRequest(), result)
        // Both levels are dereferenced with !!, so an error answer fails here with a
        // NullPointerException rather than an assertion message.
        val agreement = result.await().data!!.result!!
        assertEquals("《法律条款与隐私协议》", agreement.msg)
        assertTrue(agreement.url.startsWith(StubBackend.server.url()))
    }

    @Test
    fun loginWithTheSentCodeGivesASession() {
        val codeRequest = GetVerificationCodeRequest()
        codeRequest.phone = phone
        // The answer body is ignored. The wait only ensures the backend has stored the code before
        // it is read back.
        object : Result<BaseJsonResponse<String?>>() {}.also { GetVerCodeProtocol().request(codeRequest, it) }.await()
        val code = StubBackend.server.state.codes[phone]!!

        // A code that is sure to differ: 111111 if the sent code is 000000, otherwise 000000.
        val wrong = login(if (code == "000000") "111111" else "000000")
        assertEquals("验证码错误", wrong.error!!.errMsg)

        // Login gives only a token. The session comes from the second step, which takes both the
        // token and the same code.
        val token = login(code).data!!.result!!.token
        val args = LoginWithVerCodeRequest()
        args.userToken = token
        args.vercode = code
        val call = LoginWithVercodeCall()
        call.setUserId(phone)
        // This call answers in the Cmd envelope, whose payload is under data rather than result.
        val session = object : Result<BaseJsonResponseCmd<LoginWithVerCodeResponse>>() {}.also { call.request(args, it) }.await()
        assertEquals(phone, session.data!!.data!!.userId)
        assertFalse(session.data!!.data!!.sessionKey.isNullOrEmpty())
    }
}
