/*
 * Shows the user's certification summary: name, ID number, and whether the ID card and licence
 * images are uploaded. It also sends taps on the two certificate rows to an
 * AuthenticationPresenter. Data arrives only through showCertificateStatus. initView sets the
 * title and the two click handlers.
 */
package app.user.auth.view

import android.view.View
import app.address.presenter.AuthenticationPresenter
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.ui.view.CertificateStatusView
import app.ui.view.LogoutView
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.CertificatesStatusResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityAuthenticationBinding
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

class AuthenticationView(control: ActivityContext, binding: RyUserActivityAuthenticationBinding)
    : TitleView<LogoutView>(control), CertificateStatusView {
    private var binding: RyUserActivityAuthenticationBinding

    init {
        this.binding = binding
    }

    override fun createView(): AuthenticationPresenter {
        return AuthenticationPresenter(hostControl, this)
    }

    override fun showCertificateStatus(response: CertificatesStatusResponse?) {
        // A null response sets null text on the name and ID number through the safe calls.
        binding.ryTvName.text = response?.name
        binding.ryTvIdCard.text = response?.iDCard

        // Only the emptiness of the URL matters here. The label reads "已上传" when
        // NullPointUtils.isEmpty reports the URL as non-empty and "未上传" otherwise, and the URL
        // itself is never shown. The licence line below follows the same rule.
        binding.ryTvIdCardStatus.text = if(NullPointUtils.isEmpty(response?.iDCardURL)) "未上传" else "已上传"
        binding.ryTvLicenseStatus.text = if(NullPointUtils.isEmpty(response?.licenseURL)) "未上传" else "已上传"
    }

    override fun initView(root: View) {
        super.initView(root)

        getTopTitle().setTitle(getString(R.string.ry_user_title_authentication_info_hint))

        // Each certificate row calls one presenter method without passing any data, so what opens
        // next is decided outside this view.
        binding.ryLlIdCard.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showLogoutSuccess()
            }
        })

        binding.ryLlDriverCard.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showLogoutLoading()
            }
        })
    }

}
