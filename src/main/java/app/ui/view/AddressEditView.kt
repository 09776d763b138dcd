/*
 * Address editing contract on PhotoPickerView: fill the form fields, each possibly null, report
 * the saved id, and show per-field errors.
 */
package app.ui.view

import app.mvp.contract.PhotoPickerView

interface AddressEditView : PhotoPickerView {

    fun showAddressDetail(
        linkman: String?,
        linkmanPhone: String?,
        provinceName: String?,
        provinceCode: String?,
        addrDetail: String?
    )

    fun showAddressSaved(addrId: String)

    fun showAddressNameError(tip: String?)

    fun showAddressPhoneError(tip: String?)
}
