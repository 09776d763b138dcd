/*
 * ContentView contract: an integer status and count, plus loading, error and empty states.
 */
package app.ui.view

import app.mvp.contract.ContentView

interface OrderView : ContentView {

    fun showOrderStatus(status: Int)

    fun showOrderLoading()

    fun showOrderError()

    fun showOrderEmpty()

    fun showOrderCount(orderCount: Int)
}
