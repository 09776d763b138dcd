/*
 * Calls for an upload screen that shows a company list and a file name.
 */
package app.trip.view

import app.mvp.contract.PhotoPickerView
import java.util.ArrayList

interface UploadView : PhotoPickerView {
    fun showCompanyList(companyList: ArrayList<String>)
    fun showFileName(name: String)
}
