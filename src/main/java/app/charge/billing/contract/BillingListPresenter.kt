/*
 * Actions for a bill list: keyword search, removing or selecting by index, refresh, plate-empty
 * display and item clicks.
 */
package app.charge.billing.contract

import app.mvp.contract.ContentView

interface BillingListPresenter : ContentView {
    fun queryByKeyword(keyword:String)
    fun removeItem(index: Int)
    fun setSelectedIndex(index: Int)
    fun refresh()
    fun showPlateEmpty()
    fun onItemClick(position: Int)
}
