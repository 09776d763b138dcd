/*
 * Declares a base view that starts loading a sub-order by its number.
 */
package app.charter.suborder.view

import app.mvp.contract.BaseView

interface CharterSubInfoView: BaseView {
    fun loadSubInfo(orderNo: String)
}
