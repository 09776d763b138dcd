/*
 * Base view that holds the page's calls: hide, title, loading, error, content and empty states,
 * plus load, refresh, reload and cancel.
 */
package app.charge.billing.contract

import app.mvp.contract.BaseView

interface CouponPageView : BaseView {
    fun hidePage()
    fun showPageTitle()
    fun setPageLoading()
    fun showPageError()
    fun showPageContent()
    fun showEmptyPage()
    fun loadPage()
    fun refreshPage()
    fun reloadPage()
    fun cancelPage()
}
