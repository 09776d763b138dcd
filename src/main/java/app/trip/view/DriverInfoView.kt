/*
 * Calls that show a trip's fare, progress, status, passenger count and driver details.
 */
package app.trip.view

import app.mvp.contract.PermissionView

interface DriverInfoView : PermissionView {
    fun showFare(price: Int)
    fun updateProgress(distance: Int)
    fun showStatus(status: Int)
    /**
     * Takes eight positional values, so callers must keep this exact argument order.
     */
    fun showDriverDetail(driverLicense: Int, driverName: String, sex: String, name: String, idCard: String, carColor: String, carModel: String, carType: String)
    fun showPassengerCount(passengerCount: Int)
}
