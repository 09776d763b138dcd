package com.draritra.taxi.ry_trip_customer.show.impl.internal

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import app.home.presenter.SelectPassengerPresenter
import app.internal.ui.PassengerInfoPage
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityPassengerInfoBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

@SuppressLint("Registered")
class InternalPassengerInfoActivity : RyBaseActivity() {
    //=====================================根节点============================================
    protected lateinit var binding: RyInternalActivityPassengerInfoBinding
    //====================================视图层============================================
    private lateinit var view: PassengerInfoPage

    /**
     * The binding and view are assigned before super.onCreate because bindView reads the lateinit
     * view, which throws if it is read before it is assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyInternalActivityPassengerInfoBinding.inflate(layoutInflater)
        //视图对象的初始化
        view = PassengerInfoPage(this, binding)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * Back is consumed by returning true, so the default back handling does not run and the
     * presenter's refreshContent runs instead. Other keys fall through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            (view.presenter as SelectPassengerPresenter).refreshContent()
            true
        } else
            super.onKeyDown(keyCode, event)
    }

    override fun initPresenter() {
        getPresenterDispatcher()
            .addPresenter(view)
    }
}
