/*
 * The actions the order list view triggers: refresh, load more and item clicks.
 */
package app.charge.orderlist.contract

import app.mvp.contract.BaseView

interface OrderListPresenter :BaseView{

    fun refresh()

    fun loadMore()

    fun onItemClick(position: Int)
}
