/*
 * Card payment actions: loading and querying cards, querying by number, binding with number and
 * password, selecting, submitting, cancelling, refreshing, reloading and setting an amount.
 */
package app.charge.billing.contract

import app.mvp.contract.ContentView

interface PayCardPresenter: ContentView{
    fun loadCard()
    fun queryCard()
    fun selectCard(position: Int)
    fun bindCard(cardNo: String, cardPwd: String)
    fun queryCardByNo(cardNo: String)
    fun selectItem(position: Int)
    fun submitCard()
    fun cancelCard()
    fun refreshCard()
    fun reloadCard()

    fun setCardAmount(amount: Int)

}
