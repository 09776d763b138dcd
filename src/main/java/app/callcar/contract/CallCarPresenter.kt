/*
 * Declares the actions a call-car screen forwards to its presenter: taps on time, passenger, type,
 * close, confirm, setting and route, plus calling a driver.
 */
package app.callcar.contract

import app.mvp.contract.ContentView

interface CallCarPresenter : ContentView{
    fun onTimeClick()
    fun onPassengerClick()
    fun onTypeSelected(type: Int)
    fun onCloseClick()
    fun onConfirmClick()
    fun callDriver(type: Int, name: String, phone: String)
    fun onSettingClick()
    fun onRouteClick()
}
