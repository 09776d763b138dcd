package app.ui.view

import app.mvp.contract.StatusView

/**
 * Password screen contract on StatusView; showPasswordResult takes a non-null password.
 */
interface PasswordView : StatusView {

    fun showPasswordForm()

    fun showPasswordResult(password: String, isNew: Boolean)
}
