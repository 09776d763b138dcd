/*
 * ContentView contract that shows a text tip and selects an item by position.
 */
package app.ui.view

import app.mvp.contract.ContentView

interface ItemSelectView: ContentView {

    fun showItemText(tip: String)
    fun selectItem(position: Int)
}
