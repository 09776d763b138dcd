/*
 * Display contract for chat: shows a page of chat contents, flagged when it is the first page, and
 * shows common phrases.
 */
package app.presenter.contract

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.chat.response.ChatContentsResponse

interface ChatView : StatusView {
    fun showChatContents(contents: ArrayList<ChatContentsResponse>, isFirstPage: Boolean)
    fun showCommonPhrases(phrases: ArrayList<String>)
}
