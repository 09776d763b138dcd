/*
 * Shows the chosen vehicle's picture, model, gearbox and type, and the organization that provides
 * the service. Data comes either from a TaxiTypeModel or from the rule inside a
 * CharterInfoResponse. Both paths go through bindCarInfo, so whichever source arrives last
 * overwrites what the other showed.
 */
package app.charter.ui.order.confirm

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info.TaxiTypeModel
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterInfoResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyCharterLayoutCarInfoBinding
import com.briroria.ruyueuser.R
import app.charter.content.presenter.TaxiTypeDelegatePresenter
import app.charter.info.view.CharterInfoView
import app.charter.info.view.CharterTaxiView
import app.mvp.base.ButterKnifeBaseView
import app.mvp.context.ActivityContext

//包车车型信息
class CarInfoView(
    control: ActivityContext,
    private val binding: RyCharterLayoutCarInfoBinding
) : ButterKnifeBaseView<CharterTaxiView>(control), CharterInfoView {
    override fun createView(): TaxiTypeDelegatePresenter {
        return TaxiTypeDelegatePresenter(hostControl, this)
    }

    override fun initView(view: View?) {

    }

    override fun showTaxiType(taxiType: TaxiTypeModel?) {
        bindCarInfo(
            taxiType?.picURL,
            taxiType?.taxiModelShowName,
            taxiType?.gearboxName,
            taxiType?.taxiTypeName,
            taxiType?.organizationName
        )
    }

    /**
     * A null response or a null rule sends null for every field into bindCarInfo.
     */
    override fun showCharterInfo(response: CharterInfoResponse?) {
        val rule = response?.rule
        bindCarInfo(
            rule?.picURL,
            rule?.taxiModelShowName,
            rule?.getGearboxName(),
            rule?.taxiTypeName,
            rule?.organizationName
        )
    }

    fun bindCarInfo(
        picURL: String?,
        taxiModelShowName: String?,
        gearboxName: String?,
        taxiTypeName: String?,
        organizationName: String?
    ) {
        // The car drawable is set as the error holder for the picture load.
        repository.with()
            .setErrorHolder(R.drawable.ry_charter_img_car)
            .load(picURL)
            .into(binding.ryIvCar)
        binding.ryTvCarModel.text = taxiModelShowName
        // Gearbox name and taxi type name share one line, separated by a bar.
        binding.ryTvCarType.text = "$gearboxName | $taxiTypeName"
        val str = "由${organizationName}提供服务"
        val ss = SpannableString(str)
        // The span skips the one-character prefix and the four-character suffix, so only the
        // organization name is coloured. For the name ABC the string is 8 characters long, and the
        // span runs from index 1 up to, but not including, index 4.
        ss.setSpan(
            ForegroundColorSpan(Color.parseColor("#2672D1")),
            1,
            ss.length - 4,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.ryTvOrganization.text = ss
    }

}
