/*
 * The presenter created here loads the rule text and hands it back through showResult, which
 * renders it as HTML into the content view. initView then sets the default title style and the
 * page title.
 */
package app.charge.view

import android.text.Html
import android.view.View
import app.charge.billing.contract.PayResultView
import app.charge.presenter.ChargePointsRulePresenter
import app.mvp.context.ActivityContext
import app.mvp.contract.ContentView
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityPointsRuleBinding
import com.briroria.ruyueuser.R

/**
 * Screen showing the rule text of a points adjustment, as the presenter loads it.
 */
class ChargePointsRuleView(control: ActivityContext, private val binding: RyChargeActivityPointsRuleBinding) :
    TitleView<ContentView>(control), PayResultView {

    override fun createView() = ChargePointsRulePresenter(hostControl, this)

    override fun showResult(result: String?) {
        // A null result is shown as empty text.
        binding.ryTvRuleContent.text = Html.fromHtml(result ?: "")
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        topTitle.setDefaultStyle()
        topTitle.setTitle(getString(R.string.ry_charge_title_points_rule))
    }
}
