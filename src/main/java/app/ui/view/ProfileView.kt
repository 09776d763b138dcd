/*
 * PermissionView contract with loading, saved and error states, all without arguments.
 */
package app.ui.view

import app.mvp.contract.PermissionView

interface ProfileView : PermissionView {

    fun showProfileLoading()

    fun showProfileSaved()

    fun showProfileError()
}
