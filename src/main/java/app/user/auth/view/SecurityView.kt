/*
 * Shows the account-security screen: the presenter supplies the phone number and whether it may be
 * changed, and the view shows the number and its arrow to match. Tapping the phone row always
 * reaches the presenter, and showPasswordForm opens a fixed notice rather than a form. Account
 * cancellation passes through a confirmation dialog before the presenter is called.
 */
package app.user.auth.view

import android.view.View
import app.address.presenter.SecurityPresenter
import app.link.DialogUtils
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.ui.view.ComplaintView
import app.ui.view.PasswordView
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivitySecurityBinding
import com.briroria.ruyueuser.R

class SecurityView(control: ActivityContext, private val binding: RyUserActivitySecurityBinding) :
    TitleView<ComplaintView>(control), PasswordView {

    override fun createView(): SecurityPresenter {
        return SecurityPresenter(hostControl, this)
    }

    override fun showPasswordResult(phone: String?, enableChange: Boolean) {
        binding.ryTvPhone.text = phone
        // Both branches set visibility, so the arrow never keeps the state from a previous call.
        if (enableChange) {
            binding.ryIvPhoneArrow.visibility = View.VISIBLE
        } else {
            binding.ryIvPhoneArrow.visibility = View.GONE
        }
    }

    override fun showPasswordForm() {
        // Title and message are fixed strings, and null is passed as the last argument, so nothing
        // in this view reacts when the dialog closes.
        DialogUtils.showDefaultDialog("提醒", "由于您的账号为公务用车账号，如需更改手机号码请联系本单位管理员更改。", context, null)
    }

    override fun initView(root: View) {
        super.initView(root)
        topTitle.setTitle(getString(R.string.ry_user_security_hint))
        binding.ryLlPhone.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // Forwarded whether or not the arrow is visible.
                presenter.showComplaintForm()
            }
        })
        binding.ryBtnDestroyAccount.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // Any index other than 0 leaves the account untouched in this view.
                DialogUtils.showConfirmDialog("您确定要注销账户吗",
                    "注销后账户信息将无法找回", "返回",
                    "确定注销", context) { _, which ->
                        // index 0 confirms the account cancellation
                        if (which == 0) {
                            presenter.showComplaintSubmitted()
                        }
                    }
            }
        })
    }
}
