/*
 * Contract on PhotoPickerView to fill search fields, any of which may be null, and report a saved
 * id, tip or error.
 */
package app.ui.view

import app.mvp.contract.PhotoPickerView

interface AddressSearchView : PhotoPickerView {
    fun showSearchAddress(
        linkman: String?,
        linkmanPhone: String?,
        addrDetail: String?
    )

    fun showSearchTip(tip: String?)

    fun showSearchSaved(addrId: String)

    fun showSearchError(tip: String?)
}
