package app.user.auth.view

import android.view.View
import app.address.presenter.IdCardCertificationPresenter
import app.mvp.base.TakePhotoBaseView
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.ui.view.AddressSearchView
import app.ui.view.CouponView
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityIdCardCertificationBinding
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

/**
 * 身份证认证 View
 */
class IdCardView(control: ActivityContext, var binding: RyUserActivityIdCardCertificationBinding) : TakePhotoBaseView<CouponView>(control), AddressSearchView {

    override fun createView(): IdCardCertificationPresenter {
        return IdCardCertificationPresenter(hostControl, this)
    }

    override fun initView(view: View) {
        super.initView(view)
        topTitle.setTitle(getString(R.string.ry_user_id_card_hint))

        binding.ryIvIdCardFront.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showCouponEmpty()
            }
        })
        binding.ryIvIdCardBack.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showCouponList()
            }
        })
        binding.ryBtnSubmit.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showCouponLoading()
            }
        })
    }

    /**
     * Each field is written only when its value is non-empty, so a null or empty argument keeps
     * whatever that field already shows.
     */
    override fun showSearchAddress(address: String?, name: String?, phone: String?) {
        if (!NullPointUtils.isEmpty(address)) {
            binding.ryTvName.setText(address)
        }
        if (!NullPointUtils.isEmpty(name)) {
            binding.ryTvIdCard.setText(name)
        }
        if (!NullPointUtils.isEmpty(phone)) {
            binding.ryTvIdCardTerm.setText(phone)
        }
    }

    /**
     * The back side image both shows this image and takes the clicks routed to showCouponList, so the loaded picture
     * replaces its current content.
     */
    override fun showSearchError(url: String?) {
        repository.with().load(url).into(binding.ryIvIdCardBack)
    }

    override fun showSearchSaved(url: String) {
        // The submit button is also the view whose click calls showCouponLoading; this only replaces its text.
        binding.ryBtnSubmit.text = url
    }

    /**
     * The front side image shows this image and also takes the clicks routed to showCouponEmpty.
     */
    override fun showSearchTip(url: String?) {
        repository.with().load(url).into(binding.ryIvIdCardFront)
    }
}
