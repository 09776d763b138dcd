/*
 * ContentView contract for loading, error, empty, home tab and menu states.
 */
package app.ui.view

import app.mvp.contract.ContentView

interface MainView2 : ContentView {

    fun showMainLoading()

    fun showMainError()

    fun showMainEmpty()

    fun showHomeTab()

    fun showMenu()
}
