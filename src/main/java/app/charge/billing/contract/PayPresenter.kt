/*
 * Payment actions: submit, cancel, query the result or a coupon code, refresh, reload, pick a pay
 * type by position, and set a plate number and an amount.
 */
package app.charge.billing.contract

import app.mvp.contract.ContentView

/**
 * Payment actions. setAmount takes an Int.
 */
interface PayPresenter: ContentView {
    fun submitPay()
    fun cancelPay()
    fun queryPayResult()
    fun queryByCode(couponCode:String)
    fun refreshPay()
    fun reloadPay()
    fun selectPayType(position:Int)
    fun setPlateNo(plateNo:String)

    fun setAmount(amount:Int)
}
