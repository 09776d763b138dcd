package app.main.presenter2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.link.DisplayUtils
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.net.callback.ResponseCallback
import app.presenter.contract.ChatActions
import app.presenter.contract.ChatView
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.chat.request.ChatContentsRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.chat.request.ChatNotViewCountRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.chat.request.ChatSendMsgRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.chat.request.ChatUpdateViewStatusRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.chat.response.ChatContentsResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.chat.response.ChatExpressionsListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.TaxiOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.chat.ChatContentsProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.chat.ChatExpressionsListProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.chat.ChatNotViewCountProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.chat.ChatSendMsgProtocol
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.chat.ChatUpdateViewStatusProtocol
import com.draritra.taxi.ry_trip_customer.show.impl.main.ChatActivity

/**
 * Chat for one order, read from the "KEY_ORDER_INFO" extra that createIntent writes.
 */
class ChatPresenter(control: ActivityContext, view: WaitDialogView<*>) : ContentPresenter<ChatView>(control, view), ChatActions {
    var orderInfo: TaxiOrderInfoResponse? = null
    var mCommonPhrases = ArrayList<String>()

    override fun onViewCreated(bundle: Bundle?, view: View?) {
        super.onViewCreated(bundle, view)
        val context = activityContext as Activity
        // A missing extra makes this non-null cast throw, so start this screen through
        // createIntent.
        orderInfo = context.intent.getSerializableExtra("KEY_ORDER_INFO") as TaxiOrderInfoResponse
        loadExpressions()
    }

    /**
     * Drops the pending poll message; the next pollUnreadCount call schedules it again.
     */
    override fun onPause() {
        super.onPause()
        handler.removeMessages(1)
    }

    /**
     * A null result shows nothing. updateViewStatus is sent only when requested and the view is
     * visible.
     */
    fun loadChatContents(isUpdateViewStatus: Boolean = false, isFirstPage: Boolean = false) {
        val request = ChatContentsRequest()
        request.tripOrderNo = orderInfo?.orderNo
        ChatContentsProtocol().request(request, object : ResponseCallback<BaseJsonResponse<ArrayList<ChatContentsResponse>>>() {
            override fun onSuccess(data: BaseJsonResponse<ArrayList<ChatContentsResponse>>) {
                data.result?.run {
                    view2.showChatContents(this, isFirstPage)
                    if (!isFinishing && isUpdateViewStatus) {
                        updateViewStatus()
                    }
                }
            }
        })
    }


    override fun onCommonPhraseClick(position: Int) {
        // position must be within mCommonPhrases as last loaded, or this throws.
        sendMessage(mCommonPhrases[position])
    }

    override fun onResume() {
        super.onResume()
        loadChatContents(isFirstPage = true)
        pollUnreadCount()
    }

    override fun callDriver() {
        DisplayUtils.callPhone(activityContext, orderInfo?.driverPhone)
    }

    fun updateViewStatus() {
        val request = ChatUpdateViewStatusRequest()
        request.tripOrderNo = orderInfo?.orderNo
        ChatUpdateViewStatusProtocol().request(request, ChatViewStatusCallback())
    }

    /**
     * Removing message 1 first keeps at most one poll pending. Scheduling before the request keeps
     * the 3000 ms cycle going even if the request fails.
     */
    fun pollUnreadCount() {
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, 3000L)
        val request = ChatNotViewCountRequest()
        request.tripOrderNo = orderInfo?.orderNo
        ChatNotViewCountProtocol().request(request, object : ResponseCallback<BaseJsonResponse<Int>>() {
            override fun onSuccess(data: BaseJsonResponse<Int>) {
                data.result?.run {
                    // A count above zero reloads the first page and reports it viewed. Zero or a
                    // null result reloads with the default flags.
                    if (this > 0) {
                        loadChatContents(isUpdateViewStatus = true, isFirstPage = true)
                    } else loadChatContents()
                } ?: loadChatContents()
            }
        })
    }

    fun loadExpressions() {
        ChatExpressionsListProtocol().request(object : ResponseCallback<BaseJsonResponse<ArrayList<ChatExpressionsListResponse>>>() {
            override fun onSuccess(data: BaseJsonResponse<ArrayList<ChatExpressionsListResponse>>) {
                // Cleared before refilling, so a null result shows an empty phrase list.
                mCommonPhrases.clear()
                data.result?.run {
                    this.forEach { mCommonPhrases.add(it.content) }
                }
                view2.showCommonPhrases(mCommonPhrases)
            }
        })
    }

    fun sendMessage(content: String) {
        val request = ChatSendMsgRequest()
        request.tripCarpoolNo = orderInfo?.carPoolNo
        request.tripOrderNo = orderInfo?.orderNo
        request.content = content
        request.toUserName = orderInfo?.driverName
        request.toUserPhone = orderInfo?.driverPhone
        ChatSendMsgProtocol().request(request, object : ResponseCallback<BaseJsonResponse<*>>() {
            override fun onSuccess(data: BaseJsonResponse<*>) {
                // Only success reloads the first page, so a failed send leaves the list unchanged.
                loadChatContents(isFirstPage = true)
            }
        })
    }

    /**
     * The update result is ignored.
     */
    class ChatViewStatusCallback : ResponseCallback<BaseJsonResponse<*>>() {
        override fun onSuccess(data: BaseJsonResponse<*>) {
        }
    }

    /**
     * The no-argument Handler uses the creating thread's Looper. Message 1 drives the poll, and
     * every message is consumed by returning true.
     */
    val handler = Handler(Handler.Callback {
        when (it.what) {
            1 -> pollUnreadCount()
        }
        true
    })

    companion object {
        // Writes the same key that onViewCreated reads.
        fun createIntent(context: Context, response: TaxiOrderInfoResponse): Intent {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("KEY_ORDER_INFO", response)
            return intent
        }
    }
}
