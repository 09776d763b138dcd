/*
 * Drives the chat screen: one RecyclerView holds the conversation and another holds common
 * phrases, and taps on them go to the ChatPresenter built in createView. initView installs both
 * adapters with empty lists. The presenter later fills them through showChatContents and
 * showCommonPhrases. Those calls must come after initView, because the adapters are lateinit. The
 * call-driver button also just delegates to the presenter.
 */
package app.main.view2

import android.view.View
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.chat.response.ChatContentsResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyMainActivityChatBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.main.adapter.ChatListAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.main.adapter.CommonPhrasesAdapter
import com.briroria.ruyueuser.R
import app.main.presenter2.ChatPresenter
import app.mvp.context.ActivityContext
import app.presenter.contract.ChatActions
import app.mvp.listener.ClickListener
import java.util.ArrayList

class ChatView(control: ActivityContext, private val binding: RyMainActivityChatBinding) : TitleView<ChatActions>(control), app.presenter.contract.ChatView {
    /**
     * Assigned in initView; showChatContents before that throws.
     */
    private lateinit var mAdapter: ChatListAdapter

    private lateinit var mCommonPhrasesAdapter: CommonPhrasesAdapter

    /**
     * The presenter is bound to this view and is what the click listeners below reach as
     * presenter.
     */
    override fun createView(): ChatPresenter {
        return ChatPresenter(hostControl, this)
    }

    override fun showCommonPhrases(list: ArrayList<String>) {
        mCommonPhrasesAdapter.setList(list)
    }

    /**
     * needScroll lets the caller refresh the list without jumping to the bottom.
     */
    override fun showChatContents(list: ArrayList<ChatContentsResponse>, needScroll: Boolean) {
        mAdapter.setList(list)
        if (needScroll) {
            // The target is the last index, so 5 messages scroll to position 4; an empty list
            // gives -1.
            binding.ryRvChat.scrollToPosition(list.size - 1)
        }
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        topTitle.setTitle(getString(R.string.ry_main_title_chat))

        binding.ryTvCallDriver.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.callDriver()
            }
        })

        // 设置聊天列表布局
        binding.ryRvChat.layoutManager = RyLinearLayoutManager(activityContext)
        mAdapter = ChatListAdapter(arrayListOf())
        binding.ryRvChat.adapter = mAdapter

        // 设置常用短语列表布局
        binding.ryRvCommonPhrases.layoutManager = RyLinearLayoutManager(activityContext)
        mCommonPhrasesAdapter = CommonPhrasesAdapter(arrayListOf())
        // Only the tapped index is passed; the presenter resolves which phrase it is.
        mCommonPhrasesAdapter.setOnItemClickListener { _, _, position ->
            presenter.onCommonPhraseClick(position)
        }
        binding.ryRvCommonPhrases.adapter = mCommonPhrasesAdapter
    }
}
