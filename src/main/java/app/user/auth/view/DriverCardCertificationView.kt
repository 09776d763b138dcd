package app.user.auth.view

import android.view.View
import app.address.presenter.DriverCardCertificationPresenter
import app.mvp.base.TakePhotoBaseView
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.ui.view.AddressEditView
import app.ui.view.ProfileView
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityDriverCardCertificationBinding
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

/**
 * Built on TakePhotoBaseView instead of TitleView; the title is still set through getTopTitle() in
 * initView.
 */
class DriverCardCertificationView(control: ActivityContext, binding: RyUserActivityDriverCardCertificationBinding)
    : TakePhotoBaseView<ProfileView>(control), AddressEditView {
    private var binding: RyUserActivityDriverCardCertificationBinding

    init {
        this.binding = binding
    }

    override fun createView(): DriverCardCertificationPresenter {
        return DriverCardCertificationPresenter(hostControl, this)
    }

    override fun showAddressDetail(wxHeadImg: String?, username: String?, address: String?, content: String?, password: String?) {
        // Each field is written only when its value is not empty, so a blank argument keeps
        // whatever the field already holds. Pairs: wxHeadImg to the name, username to the licence
        // number, address to the model, content to the first issue date, password to the end date.
        if(!NullPointUtils.isEmpty(wxHeadImg)) {
            binding.ryTvName.setText(wxHeadImg)
        }
        if(!NullPointUtils.isEmpty(username)) {
            binding.ryTvLicenseNo.setText(username)
        }
        if(!NullPointUtils.isEmpty(address)) {
            binding.ryTvLicenseModel.setText(address)
        }
        if(!NullPointUtils.isEmpty(content)) {
            binding.ryTvFirstTake.setText(content)
        }
        if(!NullPointUtils.isEmpty(password)) {
            binding.ryTvLicenseEnd.setText(password)
        }
    }

    override fun showAddressNameError(name: String?) {
        // The string is handed to the loader chain from getRepository().with() as its source and
        // the result goes into the front page; showAddressPhoneError does the same for the back.
        getRepository().with().load(name).into(binding.ryIvLicenseFront)
    }

    override fun showAddressPhoneError(phone: String?) {
        getRepository().with().load(phone).into(binding.ryIvLicenseBack)
    }

    override fun showAddressSaved(text: String) {
        binding.ryBtnSubmit.setText(text)
    }

    override fun initView(root: View) {
        super.initView(root)
        getTopTitle().setTitle(getString(R.string.ry_user_driver_card_hint))

        binding.ryIvLicenseFront.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showProfileError()
            }
        })
        binding.ryIvLicenseBack.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showProfileSaved()
            }
        })
        binding.ryBtnSubmit.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showProfileLoading()
            }
        })
    }

}
