/*
 * Actions for a charge home screen: loading and reloading all data, the banner, ads and stations,
 * switching refresh and home visibility, showing a home error, and handling one
 * GetTopAdvertisingResponse.
 */
package app.charge.billing.contract

import app.mvp.contract.ContentView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetTopAdvertisingResponse

interface ChargeHomePresenter: ContentView {
    fun reloadHome()
    fun reloadData()
    fun loadAll()
    fun loadBanner()
    fun loadAds()
    fun loadStations()
    fun loadHome()
    fun setRefreshing(ena:Boolean)
    fun setHomeVisible(ena:Boolean)
    fun showHomeError()
    fun handleAdvertising(advertising: GetTopAdvertisingResponse)
}
