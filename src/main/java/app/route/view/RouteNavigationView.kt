package app.route.view

import app.mvp.contract.ContentView

/**
 * Content view for route navigation; riskCity may be null in trip info.
 */
interface RouteNavigationView : ContentView {
    fun clearRoute()
    fun showRouteError()
    fun showLoading()
    fun dismissLoading()
    fun showRouteList()
    fun refreshMap()
    fun updateStep(step: Int)
    fun showTripInfo(type: Int, tip: String, riskCity: String?)
    fun startNavigation()
}
