package app.user.auth.view

import android.view.View
import app.address.presenter.IdCardResultPresenter
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.ui.view.HelpView
import app.ui.view.SettingView
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityIdCardCertificationResultBinding
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

/**
 * 认证结果  View
 *
 */
class IdCardResultView(control: ActivityContext, private var binding: RyUserActivityIdCardCertificationResultBinding) : TitleView<HelpView>(control), SettingView {

    override fun createView(): IdCardResultPresenter {
        return IdCardResultPresenter(hostControl, this)
    }

    override fun initView(view: View) {
        super.initView(view)
        topTitle.setTitle(getString(R.string.ry_user_certification_completed_hint))

        binding.ryBtnDriverCard.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showHelpContent()
            }
        })
    }

    /**
     * A non-empty size switches the screen to the failure state, shows size as the detail text and
     * hides the driver card button. A null or empty size leaves every view unchanged.
     */
    override fun showCacheSize(size: String?) {
        if (!NullPointUtils.isEmpty(size)) {
            binding.ryTvResult.text = "认证失败"
            binding.ryTvDetail.text = size
            binding.ryBtnDriverCard.visibility = View.GONE
        }
    }

    override fun setLanguage(language: Int?) {
        // Only the value 1 switches to the passed state. Null or any other value leaves the views
        // as they are.
        if (language != null && language == 1) {
            binding.ryTvResult.text = "驾驶证认证已通过"
            binding.ryTvDetail.text = ""
            binding.ryBtnDriverCard.visibility = View.GONE
        }
    }

    override fun setPushEnabled(enabled: Boolean) {
        // This only sets the driver card button's visibility. A later failure or passed state hides b again.
        if (enabled) {
            binding.ryBtnDriverCard.visibility = View.VISIBLE
        } else {
            binding.ryBtnDriverCard.visibility = View.GONE
        }
    }
}
