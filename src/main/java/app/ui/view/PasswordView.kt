package app.ui.view

import app.mvp.contract.StatusView

/**
 * Password screen contract on StatusView; showPasswordResult may get a null password.
 */
interface PasswordView : StatusView {

    fun showPasswordForm()

    fun showPasswordResult(password: String?, isNew: Boolean)
}
