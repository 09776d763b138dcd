/*
 * Declares a content view for type tabs: selection by position, tab index and list refresh.
 */
package app.charter.info.view

import app.mvp.contract.ContentView

interface CharterTypeView : ContentView {
    fun onTypeSelected(position: Int)
    fun clearSelection()
    fun showTabIndex(index: Int)
    fun refreshList()
    fun selectTab(position: Int)
}
