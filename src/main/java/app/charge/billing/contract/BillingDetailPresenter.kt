/*
 * Actions for a bill detail screen: picking items or bills by position, then submitting,
 * cancelling, confirming and reloading bill data.
 */
package app.charge.billing.contract

import app.mvp.contract.ContentView

interface BillingDetailPresenter: ContentView {
    fun selectItem(po:Int)
    fun selectBill(po:Int)
    fun submitBill()
    fun cancelBill()
    fun confirmBill()
    fun queryDetail()//查询账单详情数据
    fun reloadBill()
    fun loadBillDetail()

}
