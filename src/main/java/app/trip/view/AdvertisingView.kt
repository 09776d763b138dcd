/*
 * Shows one top advertisement and its index on a screen, and receives item clicks by position.
 */
package app.trip.view

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetTopAdvertisingResponse
import app.mvp.contract.ContentView

interface AdvertisingView : ContentView {
    fun showTopAd(topAd: GetTopAdvertisingResponse)
    fun showAdIndex(index: Int)
    fun onItemClick(position: Int)
}
