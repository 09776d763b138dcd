/*
 * Declares ride-order screen calls for state codes, timings, progress, fare, driver details and
 * order dialogs. It extends PermissionView.
 */
package app.trip.order.view

import app.mvp.contract.PermissionView

interface RideOrderView : PermissionView {

    fun updateOrderState(state: Int)
    fun showDriverArrival(status: Int)
    fun showWaitingTime(waitingSeconds: Int)
    fun showTripProgress(progress: Int)
    fun showFareEstimate(fareCents: Int)
    fun showNoDriverTip()
    fun showOrderTimeout(timeoutSeconds: Int)
    fun showPickupProgress(progress: Int)
    fun showRatingPrompt(stars: Int)
    /**
     * Name, phone and plate are all non-null and arrive together, so a caller needs all three
     * before showing the card.
     */
    fun showDriverCard(driverName: String, driverPhone: String, plateNo: String)
    fun showEtaMinutes(etaMinutes: Int)
    fun showCancelDialog()
    fun dismissOrderPanel()
    fun hideRideDetails()
    fun refreshOrder()
}
