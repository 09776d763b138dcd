/*
 * Declares a base view that shows a taxi type model and the charter info, either of which may be
 * null.
 */
package app.charter.info.view

import app.mvp.contract.BaseView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info.TaxiTypeModel
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterInfoResponse

interface CharterTaxiView : BaseView {

    fun showTaxiType(taxiTypeModel: TaxiTypeModel?)
    fun showCharterInfo(infoResponse: CharterInfoResponse?)

}
