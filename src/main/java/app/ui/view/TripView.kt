/*
 * BaseView contract: a refreshing flag, status text, detail and fare strings, and an empty state.
 */
package app.ui.view

import app.mvp.contract.BaseView

interface TripView : BaseView {

    fun setTripRefreshing(b: Boolean)

    fun showTripStatus(status: String)

    fun showTripDetail(
        orderNo: String,
        time1: String,
        time2: String
    )

    fun showTripFare(time1: String, time2: String)

    fun showTripEmpty()
}
