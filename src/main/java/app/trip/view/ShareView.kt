/*
 * Share screen calls for showing a URL and success, reloading, hiding, and item clicks.
 */
package app.trip.view

import app.mvp.contract.ContentView

interface ShareView : ContentView {
    fun reloadShare()
    fun showShareUrl(url: String)
    fun showShareSuccess()
    fun hideShare()
    fun onItemClick(position: Int)
}
