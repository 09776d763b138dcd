/*
 * ContentView contract for wallet states, an integer balance, a tip string and a recharge call.
 */
package app.ui.view

import app.mvp.contract.ContentView

interface WalletView : ContentView {

    fun showWalletLoading()
    fun showWalletBalance(balance: Int)
    fun showWalletEmpty()
    fun showWalletError()
    fun showWalletTip(tip: String)
    fun showWalletRecharge()
}
