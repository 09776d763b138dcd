package app.charter.info.view

import app.mvp.contract.BaseView

/**
 * Has only these three states and no separate error call.
 */
interface CharterLoadingView : BaseView {

    fun showLoading()
    fun showEmpty()
    fun hideLoading()
}
