/*
 * ContentView contract reporting logout progress and success, both without arguments.
 */
package app.ui.view

import app.mvp.contract.ContentView

interface LogoutView: ContentView {

    fun showLogoutSuccess()
    fun showLogoutLoading()
}
