/*
 * Shows the task-info screen: onCreate inflates the layout binding and sets its root as content,
 * and initPresenter wraps that binding in a new InternalTaskInfoView and registers it with the
 * presenter dispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal

import android.annotation.SuppressLint
import android.os.Bundle
import app.internal.ui.InternalTaskInfoView
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityTaskInfoBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

/**
 * 任务信息
 */
@SuppressLint("Registered")
class InternalTaskInfoActivity : RyBaseActivity() {
    //=====================================根节点============================================
    private lateinit var binding: RyInternalActivityTaskInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyInternalActivityTaskInfoBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * The view is built from binding, which onCreate assigns; reaching this before that lateinit
     * assignment throws.
     */
    override fun initPresenter() {
        getPresenterDispatcher()
            .addPresenter(
                InternalTaskInfoView(
                    this,
                    binding
                )
            )
    }
}
