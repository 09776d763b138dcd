/*
 * Shows the app's version name, read from getCharterRequest().getDeviceDetails(), and sends the
 * check-update button to VersionInfoPresenter.showServiceList.
 */
package app.user.auth.view

import android.view.View
import app.address.presenter.VersionInfoPresenter
import app.mvp.context.ActivityContext
import app.mvp.contract.StatusView
import app.mvp.listener.ClickListener
import app.ui.view.ServiceView
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityVersionInfoBinding
import com.briroria.ruyueuser.R

class VersionInfoView(control: ActivityContext, binding: RyUserActivityVersionInfoBinding)
    : TitleView<ServiceView>(control), StatusView {
    private var binding: RyUserActivityVersionInfoBinding

    init {
        this.binding = binding
    }

    override fun createView(): VersionInfoPresenter {
        return VersionInfoPresenter(hostControl, this)
    }

    override fun initView(root: View) {
        super.initView(root)

        getTopTitle().setTitle(getString(R.string.ry_user_version_info_hint))

        // The version name is read once, when the view is built, and is not refreshed after that.
        binding.ryTvVersionName.text = getCharterRequest().getDeviceDetails().getVersionName()
        binding.ryBtnCheckUpdate.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // The !! throws a NullPointerException if the presenter is null when the button is
                // tapped.
                presenter!!.showServiceList()
            }
        })
    }

}
