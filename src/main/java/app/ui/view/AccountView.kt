/*
 * Screen contract on ContentView: a change callback plus a title-and-content display.
 */
package app.ui.view

import app.mvp.contract.ContentView

interface AccountView: ContentView {

    fun onAccountChanged()

    fun showAccountInfo(title: String, content: String)
}
