/*
 * Calls for a paged list with load-more, empty and network-error states, refresh, per-position
 * updates and item clicks.
 */
package app.trip.view

import app.mvp.contract.ContentView

interface RecommendListView : ContentView {
    fun showLoadingMore()
    fun hideLoadingMore()
    fun hideEmpty()
    fun refresh()
    fun showItemAt(position: Int)
    fun showNetworkError()
    fun onItemClick(position: Int)
    fun showEmpty()
}
