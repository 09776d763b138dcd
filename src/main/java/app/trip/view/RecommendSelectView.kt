/*
 * The same list calls as RecommendListView, plus setSelectedIndex for marking one position as
 * selected.
 */
package app.trip.view

import app.mvp.contract.ContentView

interface RecommendSelectView : ContentView {
    fun showLoadingMore()
    fun hideLoadingMore()
    fun hideEmpty()
    fun refresh()
    fun showItemAt(position: Int)
    fun showNetworkError()
    fun setSelectedIndex(index: Int)
    fun onItemClick(position: Int)
    fun showEmpty()
}
