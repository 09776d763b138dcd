/*
 * Runs the settings screen: initView wires the account-security, version, privacy and agreement
 * rows to SettingPresenter, and sends logout through a confirmation dialog first. The presenter
 * can call setSwitchState to hide the account-security row and the logout button. Views set to
 * GONE receive no taps, so their listeners can no longer fire once hidden.
 */
package app.user.auth.view

import android.view.View
import app.address.presenter.SettingPresenter
import app.link.DialogUtils
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.ui.view.MainView2
import app.ui.view.SwitchView
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivitySettingBinding
import com.briroria.ruyueuser.R

class SettingView(control: ActivityContext, private val binding: RyUserActivitySettingBinding) :
    TitleView<MainView2>(control), SwitchView {
    override fun createView(): SettingPresenter {
        return SettingPresenter(hostControl, this)
    }

    /**
     * This only hides the account security row and the logout button and never shows them again, so a later true leaves them hidden.
     */
    override fun setSwitchState(state: Boolean) {
        if (!state) {
            binding.ryTvAccountSecurity.visibility = View.GONE
            binding.ryBtnLogout.visibility = View.GONE
        }
    }

    override fun initView(root: View) {
        super.initView(root)
        topTitle.setTitle(getString(R.string.ry_user_setting_hint))
        // Reachable only while the row is visible, since setSwitchState(false) sets it to GONE.
        binding.ryTvAccountSecurity.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showMainLoading()
            }
        })
        binding.ryTvVersion.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showMainEmpty()
            }
        })
        binding.ryTvPrivacy.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showMenu()
            }
        })
        binding.ryTvAgreement.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showMainError()
            }
        })
        binding.ryBtnLogout.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // The title and one label come from string resources, and the second and third
                // arguments are null here, where SecurityView passes a message and a label; any
                // index other than 0 does nothing in this view.
                DialogUtils.showConfirmDialog(
                    context.getString(R.string.ry_dialog_login_out_title_hint), null,
                    null, context.getString(R.string.ry_dialog_login_out_hint), context
                ) { _, which ->
                    // index 0 confirms the logout
                    if (which == 0) {
                        presenter.showHomeTab()
                    }
                }
            }
        })
    }
}
