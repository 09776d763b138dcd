/*
 * Status view that shows a list of connectors, and that list may be null.
 */
package app.charge.billing.contract

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.ConnectorInfo

interface ConnectorListView : StatusView {
    fun showConnectors(list: ArrayList<ConnectorInfo>?)
}
