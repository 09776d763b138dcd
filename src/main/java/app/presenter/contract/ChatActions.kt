/*
 * Actions a chat screen triggers: picking a common phrase by position, calling the driver.
 */
package app.presenter.contract

import app.mvp.contract.ContentView

interface ChatActions : ContentView {
    fun onCommonPhraseClick(position: Int)
    fun callDriver()
}
