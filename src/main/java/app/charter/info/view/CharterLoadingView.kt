package app.charter.info.view

import app.mvp.contract.BaseView

/**
 * The charter home's taps: the personal tab, the official tab and the action button.
 */
interface CharterLoadingView : BaseView {

    fun onPersonalTabClick()
    fun onOfficialTabClick()
    fun onActionClick()
}
