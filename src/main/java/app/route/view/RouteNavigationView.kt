/*
 * Declares the calls made on a navigation screen: clearing and listing routes, stepping, showing
 * trip contact details, loading state and starting navigation.
 */
package app.route.view

import app.mvp.contract.ContentView

/**
 * Content view for route navigation.
 */
interface RouteNavigationView : ContentView {
    fun clearRoute()
    fun showRouteError()
    fun showLoading()
    fun dismissLoading()
    fun showRouteList()
    fun refreshMap()
    fun updateStep(step: Int)
    fun showTripInfo(type: Int, name: String, phone: String)
    fun startNavigation()
}
