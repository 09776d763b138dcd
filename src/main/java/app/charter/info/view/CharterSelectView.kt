package app.charter.info.view

import app.mvp.contract.ContentView

/**
 * Group and child picks are separate calls, each made by position.
 */
interface CharterSelectView: ContentView {

    fun showSelectText(text: String)
    fun onItemClick(position: Int)
    fun onSelectConfirm()
    fun onSelectCancel()
    fun onGroupSelected(position: Int)
    fun onSelectClear()
    fun onChildSelected(position: Int)
}
