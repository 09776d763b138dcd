/*
 * Declares a charter create view: it shows the charter info and submits a create request, both
 * arguments possibly null.
 */
package app.charter.info.view

import app.mvp.contract.BaseView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterUserCreateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterInfoResponse

interface CharterCreateView: BaseView {

    fun showCharterInfo(infoResponse: CharterInfoResponse?)
    fun submitCreateRequest(createRequest: CharterUserCreateRequest?)
}
