/*
 * Hosts the charge list screen. onCreateView inflates the view binding; initView then wraps the
 * binding in a ChargeListFragmentView and registers that view with presenterDispatcher, so
 * initView needs the binding to exist before it runs.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draritra.taxi.ry_trip_customer.databinding.RyChargeFragmentChargeListBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseFragment
import com.draritra.taxi.ry_trip_customer.show.impl.charge.fragment.mvp.view.ChargeListFragmentView

class ChargeListFragment : RyBaseFragment() {

    private var binding: RyChargeFragmentChargeListBinding? = null

    override fun initView() {
        listView = ChargeListFragmentView(this, getBinding())
        presenterDispatcher.addPresenter(listView)
    }

    /**
     * The !! throws a NullPointerException if this is called before onCreateView or after
     * onDestroy has cleared the binding.
     */
    private fun getBinding(): RyChargeFragmentChargeListBinding {
        return binding!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RyChargeFragmentChargeListBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference to the binding so the inflated views are no longer held.
        binding = null
    }

    /**
     * Set in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var listView: ChargeListFragmentView

}
