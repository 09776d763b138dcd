/*
 * Declares a page view that shows the charter info and submits a create request, both possibly
 * null, like CharterCreateView's two methods.
 */
package app.charter.info.view

import app.mvp.contract.PageView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterUserCreateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterInfoResponse

interface CharterSubmitView : PageView {

    fun showCharterInfo(infoResponse: CharterInfoResponse?)
    fun submitCreateRequest(createRequest: CharterUserCreateRequest?)
}
