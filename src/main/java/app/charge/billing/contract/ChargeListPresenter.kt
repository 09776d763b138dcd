/*
 * Actions for a charge list: item clicks, refresh, load more and selecting an item by position.
 */
package app.charge.billing.contract

import app.mvp.contract.ContentView

interface ChargeListPresenter : ContentView {
    fun onItemClick(position: Int)
    fun refresh()
    fun loadMore()
    fun selectChargeItem(position: Int)
}
