/*
 * Hosts the chat screen, handing a ChatView built on this activity's binding to the presenter
 * dispatcher. The binding is inflated before super.onCreate, so it is already set if initPresenter
 * runs during the base setup. The soft keyboard is asked to show on entry.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.main

import android.os.Bundle
import android.view.WindowManager
import app.main.view2.ChatView
import com.draritra.taxi.ry_trip_customer.databinding.RyMainActivityChatBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

class ChatActivity : RyBaseActivity() {

    private lateinit var binding: RyMainActivityChatBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(ChatView(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyMainActivityChatBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        setContentView(binding.root)
    }
}
