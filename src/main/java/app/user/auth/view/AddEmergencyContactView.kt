/*
 * Shows the screen for adding or editing one emergency contact and sends the user's actions to an
 * EmergencyContactPresenter. The presenter calls showEmergencyContact to fill the name and phone
 * fields. The save button sends the trimmed text of both fields back to the presenter. The delete
 * button first opens a confirmation dialog and calls the presenter only if the user confirms. The
 * binding comes in through the constructor, and every handler reads its views through it.
 */
package app.user.auth.view

import android.view.View
import app.address.presenter.EmergencyContactPresenter
import app.link.DialogUtils
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.ui.view.AccountView
import app.ui.view.EmergencyContactView as EmergencyContactEditView
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.GetEmergencyContactResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityAddEmergencyContactBinding
import com.briroria.ruyueuser.R

class AddEmergencyContactView(control: ActivityContext, binding: RyUserActivityAddEmergencyContactBinding)
    : TitleView<AccountView>(control), EmergencyContactEditView {
    /**
     * Set once in init from the constructor argument; both showEmergencyContact and the click
     * handlers created in initView rely on it.
     */
    private var binding: RyUserActivityAddEmergencyContactBinding

    init {
        this.binding = binding
    }

    override fun createView(): EmergencyContactPresenter {
        // Passes this view to the presenter along with hostControl, so the presenter's display
        // calls reach the show method below.
        return EmergencyContactPresenter(hostControl, this)
    }

    override fun showEmergencyContact(response: GetEmergencyContactResponse?) {
        // The delete button is hidden when no contact is given and shown otherwise; with a null
        // response the name and phone fields keep their current text.
        binding.ryBtnDelete.visibility = if(response == null) View.GONE else View.VISIBLE
        response?.let {
            binding.ryEdtContactName.setText(it.contactName)
            binding.ryEdtContactPhone.setText(it.contactPhone)
        }
    }

    override fun initView(root: View) {
        super.initView(root)

        getTopTitle().setTitle(getString(R.string.ry_user_title_add_emergency_contact_hint))

        binding.ryBtnSave.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // Both values are trimmed before they are sent, so " Li " arrives as "Li" and a
                // field of only spaces arrives as an empty string.
                presenter.showAccountInfo(binding.ryEdtContactName.text.toString().trim(),
                    binding.ryEdtContactPhone.text.toString().trim())
            }
        })

        binding.ryBtnDelete.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // 确认删除时按钮下标为 0
                DialogUtils.showConfirmDialog("确定删除吗？", null, null, null, getContext()) { _, which ->
                    if(which == 0) {
                        presenter.onAccountChanged()
                    }
                }
            }
        })
    }

}
