/*
 * Inflates the consulting-service layout, wraps its binding in a ConsultingServiceView registered
 * with the presenter dispatcher, and then preselects an item taken from the fragment arguments.
 * The steps depend on each other: onCreateView fills the binding, initPresenter reads it to set
 * mView, and onActivityCreated needs mView already set.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.draritra.taxi.ry_trip_customer.databinding.RyInternalFragmentConsultingServiceBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseFragment

import app.internal.fragment.view.ConsultingServiceView
import app.ui.internal.view.InternalSelectView

class InternalConsultingServiceFragment: RyBaseFragment() {

    private var consultingServiceBinding: RyInternalFragmentConsultingServiceBinding? = null
    private lateinit var mView: ConsultingServiceView

    /**
     * The !! throws NullPointerException if read before onCreateView or after onDestroy.
     */
    val binding: RyInternalFragmentConsultingServiceBinding
        get() = consultingServiceBinding!!

    override fun initPresenter() {
        mView = ConsultingServiceView(this, binding)
        presenterDispatcher.addPresenter(mView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        consultingServiceBinding = RyInternalFragmentConsultingServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments, nothing is preselected; a missing "KEY_TYPE" reads as 0, the Bundle
        // default, so item 0 is selected, and a presenter that is not an InternalSelectView makes
        // the cast throw ClassCastException.
        arguments?.let {
            val type = it.getInt("KEY_TYPE")
            (mView.presenter as InternalSelectView).selectItem(type)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        consultingServiceBinding = null
    }
}
