/*
 * Calls for a service page that can be shown or hidden. It has a vehicle section and integer
 * setters for status, level, tip, duration, rating, price unit and option.
 */
package app.trip.view

import app.mvp.contract.PermissionView

interface ServiceView : PermissionView {
    fun showVehicle()
    fun showEmptyServices()
    fun hideServicePage()
    fun showServicePage()
    fun setStatusIcon(status: Int)
    fun setLevel(level: Int)
    fun setTipAmount(price: Int)
    fun setDuration(time: Int)
    fun setRatingStars(score: Int)
    fun setPriceUnit(price: Int)
    fun setOption(distance: Int)
    fun hideVehicle()
    fun showServiceName(text: String)
    fun showServiceCount(data: Int)
}
