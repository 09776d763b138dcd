/*
 * Lets the user pick a place from map POI search results and saves it as a loved address, either
 * adding a new one or modifying an existing one. onViewCreated reads the address type and ID from
 * the launching intent, seeds the city from the current location, and builds the PoiSearch with
 * its listener. showSearchResult and the SelectCityEvent handler both start async searches bound
 * to cityCode. The listener turns the hits into positionInfoList and shows them, and onItemClick
 * sends an add or modify request whose success callback calls finish2. poiSearch is lateinit, so
 * onViewCreated must run before any search starts.
 */
package app.address.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.common.ui.LocationManager
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.net.user.AddLovedAddressCall
import app.net.user.ModifyLovedAddressCall
import app.ui.view.AddressListView
import app.ui.view.SearchView
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.AddLovedAddressRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.ModifyLovedAddressRequest
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.online.event.SelectCityEvent
import com.draritra.taxi.ry_trip_customer.show.impl.user.ChooseCommonAddressActivity
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChooseAddressPresenter(control: ActivityContext, view: WaitDialogView<*>) : ContentPresenter<AddressListView>(control, view), SearchView {

    private lateinit var poiSearch: PoiSearch
    private var query: PoiSearch.Query? = null
    /**
     * The preset city is kept unless the location in onViewCreated or a SelectCityEvent supplies
     * another one.
     */
    private var cityCode = "020"
    private var cityName = "广州市"
    /**
     * Holds the trimmed last search text. When it is empty, both the search listener and onMessage
     * skip their work, so a result that arrives after the text was blanked is dropped.
     */
    private var keyword: String = ""
    /**
     * The list last passed to showAddressList; onItemClick resolves clicked positions against it.
     */
    private val positionInfoList = ArrayList<PositionInfo>()
    /**
     * Read from the intent in onViewCreated, with defaults 3 and -1. Any addressId above -1 makes
     * onItemClick modify that address instead of adding one.
     */
    private var addressType = 3
    private var addressId = -1

    /**
     * The chosen place's coordinates fill both the Lat/Lon pair and the InputLat/InputLon pair.
     * AddCallback handles the reply.
     */
    private fun addLovedAddress(info: PositionInfo) {
        AddLovedAddressCall()
                .request(
                        AddLovedAddressRequest().apply {
                            this.AddressType = this@ChooseAddressPresenter.addressType
                            this.City = info.cityName
                            this.Road = info.addressName
                            this.Memo = info.address
                            this.Lat = info.latitude
                            this.Lon = info.longitude
                            this.InputLat = info.latitude
                            this.InputLon = info.longitude
                        },
                        AddCallback()
                )
    }

    /**
     * Sends the same payload as addLovedAddress plus the ID of the address being replaced, and
     * replies through ModifyCallback.
     */
    private fun modifyLovedAddress(info: PositionInfo) {
        ModifyLovedAddressCall()
                .request(
                        ModifyLovedAddressRequest().apply {
                            this.ID = addressId
                            this.AddressType = this@ChooseAddressPresenter.addressType
                            this.City = info.cityName
                            this.Road = info.addressName
                            this.Memo = info.address
                            this.Lat = info.latitude
                            this.Lon = info.longitude
                            this.InputLat = info.latitude
                            this.InputLon = info.longitude
                        },
                        ModifyCallback()
                )
    }

    override fun showSearchResult(keyword: String) {
        // The trim drops every character at or below the space, so control characters go too. A
        // blank query starts no search and leaves the shown list unchanged.
        this.keyword = keyword.trim { it <= ' ' }
        if (this.keyword.isNotEmpty()) {
            // A new query is built for each search so it carries the current cityCode; onMessage
            // reruns it when the city changes.
            query = PoiSearch.Query(this.keyword, "", cityCode)
            poiSearch.query = query
            poiSearch.searchPOIAsyn()
        }
    }

    override fun clearSearch() {
        // Opens the city selection screen. City changes reach this presenter as a SelectCityEvent
        // in onMessage.
        getContext().startActivity(SelectCommonCityPresenter.createIntent(getContext()))
    }

    override fun onViewCreated(bundle: Bundle?, root: View) {
        super.onViewCreated(bundle, root)

        val intent = (getContext() as Activity).intent
        // Without extras, the defaults give a fresh add of type 3.
        addressType = intent.getIntExtra("KEY_ADDRESS_TYPE", 3)
        addressId = intent.getIntExtra("KEY_ID", -1)

        // Only non-empty location values replace the defaults, so an unresolved location keeps the
        // preset city.
        val info = LocationManager.INSTANCE.locationInfo
        if (info.cityCode.isNotEmpty()) {
            cityCode = info.cityCode
        }
        if (info.cityName.isNotEmpty()) {
            cityName = info.cityName
        }
        view.showAddressTip(cityName)

        // The search is built while query is still null; each search assigns a query before
        // calling searchPOIAsyn.
        poiSearch = PoiSearch(getContext(), query)
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
                if (NullPointUtils.isEmpty(keyword)) return
                // A failed search leaves the shown list as it is.
                if (rCode != AMapException.CODE_AMAP_SUCCESS || poiResult?.pois == null) return
                // Each successful search replaces the list rather than appending to it: a search
                // with 5 hits followed by one with 3 leaves 3 items.
                positionInfoList.clear()
                for (item in poiResult.pois) {
                    val positionInfo = PositionInfo()
                    positionInfo.addressName = item.toString()
                    // The snippet becomes address, which the requests send as Memo.
                    positionInfo.address = item.snippet
                    positionInfo.cityCode = item.cityCode
                    positionInfo.cityName = item.cityName
                    positionInfo.latitude = item.latLonPoint.latitude
                    positionInfo.longitude = item.latLonPoint.longitude
                    positionInfoList.add(positionInfo)
                }
                view.showAddressList(positionInfoList)
            }

            override fun onPoiItemSearched(poiItem: PoiItem, i: Int) {
                // ignore
            }
        })
    }

    override fun onItemClick(position: Int) {
        // Only a position that the ListUtils check accepts reaches a request.
        if (ListUtils.checkPositionRight(position, positionInfoList)) {
            if (addressId > -1) {
                modifyLovedAddress(positionInfoList[position])
            } else {
                addLovedAddress(positionInfoList[position])
            }
        }
    }

    /**
     * Switching city updates the tip and reruns the current keyword in the new city. With no
     * keyword, only the city fields change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectCityEvent) {
        cityCode = event.cityInfo.cityCode
        cityName = event.cityInfo.city
        view.showAddressTip(event.cityInfo.city)
        view.clearAddressTip()
        if (NullPointUtils.isEmpty(keyword)) return
        query = PoiSearch.Query(keyword, "", cityCode)
        poiSearch.query = query
        poiSearch.searchPOIAsyn()
    }

    companion object {
        /**
         * The extra keys match the ones read in onViewCreated. Passing -1 as addressId makes the
         * editor add rather than modify.
         */
        fun createIntent(context: Context, addressType: Int, addressId: Int?): Intent {
            return Intent(context, ChooseCommonAddressActivity::class.java).apply {
                putExtra("KEY_ADDRESS_TYPE", addressType)
                putExtra("KEY_ID", addressId)
            }
        }
    }

    /**
     * Closes the screen through finish2 once the add succeeds; ModifyCallback does the same for a
     * modify.
     */
    inner class AddCallback : RequestCallback<BaseJsonResponseCmd<Any>>() {
        override fun onSuccess(baseJsonResponse: BaseJsonResponseCmd<Any>) {
            finish2()
        }
    }

    inner class ModifyCallback : RequestCallback<BaseJsonResponseCmd<Any>>() {
        override fun onSuccess(baseJsonResponse: BaseJsonResponseCmd<Any>) {
            finish2()
        }
    }
}
