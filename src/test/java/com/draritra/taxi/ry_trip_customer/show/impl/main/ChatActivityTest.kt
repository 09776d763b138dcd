/*
 * Drives the order chat screen under Robolectric against the stub backend. setUp logs the app in
 * as a stubbed user before any screen opens. The test then opens the chat for a built order, taps
 * the first common phrase, and checks the message list. Each idleUntil waits for asynchronous
 * loading or sending to finish before the next check. A second activity built from the same intent
 * shows that the sent message is kept beyond the first screen.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.main

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.init.AppContext
import app.main.presenter2.ChatPresenter
import com.briroria.ruyueuser.R
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.UserResponse
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.StubBackend
import testsupport.idleUntil

/**
 * Chat with the driver of an order: a common phrase tapped is sent, and the list shows it, unread;
 * the chat opened again lists it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {

    @Before
    fun setUp() {
        // Looks up the stub backend's user for this phone, then gives it a token and session key.
        val user = StubBackend.server.state.user("13800000002")
        user.token = "token-chat"
        user.sessionKey = "session-chat"
        // The user store gets the same id, token and key as the server-side user, so both sides
        // agree on one session.
        AppContext.getRepository().getUserStore().saveUserResponse(UserResponse().apply {
            userId = user.userId
            token = user.token
            sessionKey = user.sessionKey
        })
    }

    @Test
    fun sentPhraseIsListed() {
        val order = TaxiOrderInfoResponse().apply {
            orderNo = "T100"
            driverName = "王师傅"
            driverPhone = "13900000000"
        }
        // This intent carries the order into the screen and is reused for the second launch.
        val intent = ChatPresenter.createIntent(RuntimeEnvironment.getApplication(), order)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        val phrases = activity.findViewById<RecyclerView>(R.id.ry_rv_common_phrases)
        val chat = activity.findViewById<RecyclerView>(R.id.ry_rv_chat)
        // The phrase list fills asynchronously, so the test waits until three rows are attached.
        idleUntil { phrases.childCount == 3 }

        // The text is read before the click so the sent message can be compared with it.
        val phrase = (phrases.getChildAt(0).findViewById<TextView>(R.id.ry_tv_content)).text.toString()
        phrases.getChildAt(0).performClick()
        idleUntil { chat.childCount == 1 }

        assertEquals(phrase, chat.getChildAt(0).findViewById<TextView>(R.id.ry_tv_content).text.toString())
        // A message just sent shows its read status as unread.
        assertEquals("未读", chat.getChildAt(0).findViewById<TextView>(R.id.ry_tv_read_status).text.toString())

        // Opened again, the chat lists what was sent.
        val again = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        val list = again.findViewById<RecyclerView>(R.id.ry_rv_chat)
        // The only check is that the new screen's own list reaches one row.
        idleUntil { list.childCount == 1 }
    }
}
