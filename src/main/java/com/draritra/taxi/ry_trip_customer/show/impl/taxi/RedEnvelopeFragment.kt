/*
 * Fragment that shows red envelopes through a RedEnvelopeFragmentView built from its constructor
 * arguments. onCreateView must run before initPresenter, since the binding is read with a non-null
 * assertion. Hiding and showing the fragment is also routed into its pause and resume callbacks.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ride.order.callback.RedEnvelopeCallback
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.RedEnvelopeInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiFragmentRedEnvelopeBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseFragment
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.mvp.view.RedEnvelopeFragmentView

/**
 * @Description: 红包fragment
 */
class RedEnvelopeFragment(
    private val envelopes: ArrayList<RedEnvelopeInfo>?,
    private val amount: Int,
    private val isUsable: Boolean,
    private val isExpired: Boolean,
    private val enableRefresh: Boolean
) : RyBaseFragment() {

    private var binding: RyTaxiFragmentRedEnvelopeBinding? = null
    private lateinit var presenter: RedEnvelopeFragmentView

    private var backListener: RedEnvelopeCallback? = null

    /**
     * The back listener is read here only once, so it must be set before this runs.
     */
    override fun initPresenter() {
        presenter = RedEnvelopeFragmentView(this, getBinding(), backListener, envelopes, amount, isUsable, isExpired, enableRefresh)
        presenterDispatcher.addPresenter(presenter)
    }

    fun getBinding(): RyTaxiFragmentRedEnvelopeBinding = this.binding!!

    fun setBackListener(back: RedEnvelopeCallback) {
        this.backListener = back
    }

    /**
     * presenter is lateinit, so calling this before initPresenter throws
     * UninitializedPropertyAccessException.
     */
    fun setVisibleState(visible: Boolean) {
        presenter.onConfirmChanged(visible)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RyTaxiFragmentRedEnvelopeBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Hiding runs onPause and showing runs onResume. Any work in those callbacks therefore also
     * happens on hide and show, not only on lifecycle changes.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden){
            onPause()
        }else{
            onResume()
        }
    }
}
