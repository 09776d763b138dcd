/*
 * The view contract with a single callback for loading the next batch of items.
 */
package app.ui.internal.view

import app.mvp.contract.BaseView

interface LoadMoreListener: BaseView {
    fun onLoadMore()
}
