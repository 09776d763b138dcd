/*
 * The view contract for loading more items or jumping to a given page number.
 */
package app.ui.internal.view

import app.mvp.contract.BaseView

interface InternalListLoader: BaseView {
    fun onLoadMore()
    fun selectPage(page: Int)
}
