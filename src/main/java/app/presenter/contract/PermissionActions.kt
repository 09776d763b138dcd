/*
 * Callbacks for the two outcomes of a permission request: failed or granted.
 */
package app.presenter.contract

import app.mvp.contract.BaseView

interface PermissionActions : BaseView {
    fun onPermissionFailed()
    fun onPermissionGranted()
}
