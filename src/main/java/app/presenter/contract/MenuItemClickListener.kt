/*
 * Content view that receives menu item clicks as a list position.
 */
package app.presenter.contract

import app.mvp.contract.ContentView

interface MenuItemClickListener : ContentView {
    fun onItemClick(position: Int)
}
