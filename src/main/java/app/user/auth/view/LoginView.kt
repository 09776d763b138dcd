/*
 * Connects the login screen's widgets to LoginPresenter and applies the presenter's answers back
 * to them. Edits to the phone and code fields, the agreement checkbox, and the get-code and login
 * buttons each forward to one presenter method. Every call uses presenter?., so nothing is sent
 * while no presenter is set. The presenter calls back the four agreement methods to fill the
 * agreement text, set the get-code button's label and enabled state, enable login and tick the
 * checkbox.
 */
package app.user.auth.view

import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import app.address.presenter.LoginPresenter
import app.link.HtmlLinkFormatter
import app.mvp.base.ButterKnifeBaseView
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.ui.view.AgreementView
import app.ui.view.TripView
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.AgreementListMsgResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityLoginBinding

class LoginView(control: ActivityContext, val binding: RyUserActivityLoginBinding) : ButterKnifeBaseView<TripView>(control), AgreementView {

    override fun createView(): LoginPresenter {
        return LoginPresenter(hostControl, this)
    }

    override fun initView(view: View) {
        // A phone change sends the current code from ryEtCode along with it, so the presenter always sees
        // both values. A code change sends only the code.
        binding.ryEvPhone.setOnTextChangeListener { phone ->
            presenter?.showTripFare(phone, binding.ryEtCode.text.toString())
        }

        binding.ryEtCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // The presenter receives the whole current code on each edit, not just the changed
            // characters.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                presenter?.showTripStatus(s.toString())
            }
        })

        // Assigning the array replaces any filters already on this EditText and caps the phone at
        // 11 characters; longer pasted text is cut to 11.
        binding.ryEvPhone.editText.filters = arrayOf(InputFilter.LengthFilter(11))

        // Changing isChecked from code also fires this listener. So setAgreementEnabled with a new
        // value reaches setTripRefreshing as well.
        binding.ryCbAgreement.setOnCheckedChangeListener { buttonView, isChecked -> presenter?.setTripRefreshing(isChecked) }

        binding.ryTvGetCode.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter?.showTripEmpty()
            }
        })
        binding.ryTvLogin.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // Both values are read when the button is clicked. An empty string goes as the
                // middle argument.
                var phone = binding.ryEvPhone.text
                var code = binding.ryEtCode.text.toString()
                presenter?.showTripDetail(phone, "", code)
            }
        })
    }

    override fun showAgreementList(list: AgreementListMsgResponse) {

        // The label from the response is placed inside fixed text, and HtmlLinkFormatter turns the
        // result into spans.
        var spanStr: SpannableStringBuilder = HtmlLinkFormatter.format(context, "我已阅读并同意 " + list.getALabel() + "。若您的手机没有注册，将为您直接注册示例应用账号")

        // Without LinkMovementMethod, link spans in the text would not react to taps.
        binding.ryTvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.ryTvAgreement.setText(spanStr)
    }

    override fun showAgreementResult(enabled: Boolean, label: String) {
        binding.ryTvGetCode.isEnabled = enabled
        binding.ryTvGetCode.text = label
    }

    override fun setAgreementChecked(enabled: Boolean) {
        // This sets only whether the login button is enabled; the checkbox is untouched.
        binding.ryTvLogin.isEnabled = enabled
    }

    override fun setAgreementEnabled(checked: Boolean) {
        binding.ryCbAgreement.isChecked = checked
    }
}
