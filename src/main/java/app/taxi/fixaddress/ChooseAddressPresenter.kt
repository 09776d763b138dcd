/*
 * Runs an address-search screen. It reads the point type and the scheduling id from the launching
 * intent, searches AMap POIs by keyword within the current city, and keeps recently chosen
 * addresses in preferences. A keyword change starts an asynchronous search whose listener turns
 * POIs into PositionInfo entries and pushes them to the view, while an empty keyword brings back
 * the recent list. Picking a search result or a recent entry posts a ChooseAddressEvent and calls
 * finish2, and a ChooseAddressEvent received on the bus is added to the front of the history. A
 * SelectCityEvent changes the city and re-runs the current keyword.
 */
package app.taxi.fixaddress

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.address.presenter.PoiSearchPresenter
import app.address.presenter.SelectCommonAddressPresenter
import app.common.ui.LocationManager
import app.init.AppContext
import app.link.DialogUtils
import app.map.view.AddressSearchView
import app.map.view.HistoryPointView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.info.TaxiHistoryAddressInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.ChooseAddressEvent
import com.draritra.taxi.ry_trip_customer.show.impl.online.event.SelectCityEvent
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.TaxiChooseAddressActivity
import com.briroria.draritra.coach.client.lib_utils.io.SerializeUtils
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChooseAddressPresenter(control: ActivityContext, view: WaitDialogView<*>) :
    ContentPresenter<HistoryPointView>(control, view), AddressSearchView {
    /**
     * Created in onViewCreated. showSearchKeyword and the SelectCityEvent handler use it, so
     * calling them before onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var poiSearch: PoiSearch
    private var query: PoiSearch.Query? = null
    private var selectedPosition: PositionInfo? = null
    private var historyInfo: TaxiHistoryAddressInfo? = null
    private var schedulingId = 0
    private var type = ""
    /**
     * These defaults are used until onViewCreated finds non-empty location values or a
     * SelectCityEvent arrives. The code scopes every POI search.
     */
    private var cityCode = "020"
    private var cityName = "广州市"
    private var keyword = ""
    /**
     * Holds the current search results. onItemClick indexes into this list, which is cleared on
     * each search reply and whenever the keyword is empty.
     */
    private val poiResults = ArrayList<PositionInfo>()
    /**
     * Holds the recent entries, newest first. Deletion, clearing and insertion change it in place
     * and then save it.
     */
    private var historyAddresses = ArrayList<PositionInfo>()
    override fun onViewCreated(bundle: Bundle?, root: View) {
        super.onViewCreated(bundle, root)
        val intent = (context as Activity).intent
        // The cast requires KEY_TYPE, which createIntent puts; a missing extra makes the cast
        // throw.
        type = intent.getStringExtra("KEY_TYPE") as String
        schedulingId = intent.getIntExtra("KEY_SCHEDULING_ID", 0)
        val locationInfo = LocationManager.INSTANCE.locationInfo
        if (locationInfo.cityCode.isNotEmpty()) {
            cityCode = locationInfo.cityCode
        }
        if (locationInfo.cityName.isNotEmpty()) {
            cityName = locationInfo.cityName
        }

        getView2().showPointName(cityName)
        // query is still null at this point. Every search sets poiSearch.query before calling
        // searchPOIAsyn.
        poiSearch = PoiSearch(context, query)
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
                // Replies that arrive while the keyword is empty are dropped, so a late reply
                // cannot overwrite the cleared results shown alongside the recent list.
                if (NullPointUtils.isEmpty(keyword)) {
                    return
                }
                poiResults.clear()
                // A failed search, or a reply without POIs, shows an empty result list.
                if (rCode != AMapException.CODE_AMAP_SUCCESS || poiResult?.pois == null) {
                    getView2().showHistoryPoints(poiResults)
                    return
                }
                for (poiItem in poiResult.pois) {
                    val info = PositionInfo()
                    info.addressName = poiItem.toString()
                    info.address = poiItem.snippet
                    info.cityCode = poiItem.cityCode
                    info.cityName = poiItem.cityName
                    // Pick-up points prefer the POI exit, other points the entrance
                    val latLonPoint: LatLonPoint = if (type == "TYPE_GET_ON") {
                        if (!NullPointUtils.isEmpty(poiItem.exit)) {
                            poiItem.exit
                        } else {
                            poiItem.latLonPoint
                        }
                    } else {
                        if (!NullPointUtils.isEmpty(poiItem.enter)) {
                            poiItem.enter
                        } else {
                            poiItem.latLonPoint
                        }
                    }
                    info.latitude = latLonPoint.latitude
                    info.longitude = latLonPoint.longitude
                    poiResults.add(info)
                }
                getView2().showHistoryPoints(poiResults)
            }

            override fun onPoiItemSearched(poiItem: PoiItem, rCode: Int) {
            }
        })
        loadHistory()
    }

    /**
     * Wraps the current list in a new TaxiHistoryAddressInfo each time. It writes to preferences
     * only when NullPointUtils.isEmpty reports the serialized string as non-empty; otherwise the
     * stored value stays unchanged.
     */
    fun saveHistory() {
        historyInfo = TaxiHistoryAddressInfo()
        historyInfo!!.address = historyAddresses
        val serializeString = SerializeUtils.serialize(historyInfo)
        if (!NullPointUtils.isEmpty(serializeString)) {
            AppContext.getPreferences().put(R.string.ry_sp_taxi_history_address, serializeString)
        }
    }

    /**
     * An empty stored string leaves historyAddresses as it is. Otherwise the list becomes the
     * deserialized object's own list. The view is shown the result either way.
     */
    fun loadHistory() {
        val historyString =
            AppContext.getPreferences().get(R.string.ry_sp_taxi_history_address, "") as String
        if (historyString.isNotEmpty()) {
            historyInfo = SerializeUtils.antiSerialize(historyString) as TaxiHistoryAddressInfo?
        }
        if (historyInfo != null) {
            historyAddresses = historyInfo!!.address
        }
        getView2().showRecentPoints(historyAddresses)
    }

    /**
     * Deletes the recent entry at position, saves the list and refreshes the view. A position
     * rejected by checkPositionRight does nothing.
     */
    override fun showPageIndex(position: Int) {
        if (ListUtils.checkPositionRight(position, historyAddresses)) {
            historyAddresses.removeAt(position)
            saveHistory()
            getView2().showRecentPoints(historyAddresses)
        }
    }

    /**
     * Reports the chosen recent entry to EventBus subscribers and closes the screen.
     */
    override fun setSelectedIndex(position: Int) {
        if (ListUtils.checkPositionRight(position, historyAddresses)) {
            selectedPosition = historyAddresses[position]
            EventBus.getDefault().post(ChooseAddressEvent(type, selectedPosition))
            finish2()
        }
    }

    override fun showMapLoading() {
        context.startActivity(PoiSearchPresenter.createIntent(context, type))
    }

    override fun showSearchEmpty() {
        context.startActivity(SelectCommonAddressPresenter.createIntent(context, type))
    }

    /**
     * Works like setSelectedIndex, but picks from the search results.
     */
    override fun onItemClick(position: Int) {
        if (ListUtils.checkPositionRight(position, poiResults)) {
            selectedPosition = poiResults[position]
            EventBus.getDefault().post(ChooseAddressEvent(type, selectedPosition))
            finish2()
        }
    }

    /**
     * Trimming drops leading and trailing characters up to the space code, so "  mall \n" searches
     * for "mall". A whitespace-only entry counts as empty and restores the recent list.
     */
    override fun showSearchKeyword(keyword: String) {
        this.keyword = keyword.trim { it <= ' ' }
        if (this.keyword.isNotEmpty()) {
            query = PoiSearch.Query(this.keyword, "", cityCode)
            poiSearch.query = query
            poiSearch.searchPOIAsyn()
        } else {
            poiResults.clear()
            getView2().showHistoryPoints(poiResults)
            getView2().showRecentPoints(historyAddresses)
        }
    }

    override fun showAddressSearch() {
        // Only which == 0 clears the history. The list is emptied, shown and then saved, so the
        // stored history becomes an empty list.
        DialogUtils.showConfirmDialog("确定清空历史记录？", null, null, null, context) { _, which ->
            if (which == 0) {
                historyAddresses.clear()
                getView2().showRecentPoints(historyAddresses)
                saveHistory()
            }
        }
    }

    override fun clearSearchInput() {
        context.startActivity(CitySelectPresenter.createIntent(context, schedulingId))
    }

    /**
     * Switching city rescopes the stored keyword. With the keyword "mall", picking another city
     * sends a new query for "mall" under that city's code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectCityEvent) {
        cityCode = event.cityInfo.cityCode
        cityName = event.cityInfo.city
        getView2().showPointName(event.cityInfo.city)
        getView2().showPointEmpty()
        if (!NullPointUtils.isEmpty(keyword)) {
            query = PoiSearch.Query(keyword, "", cityCode)
            poiSearch.query = query
            poiSearch.searchPOIAsyn()
        }
    }

    /**
     * A null event, or one without positionInfo, skips the history but still closes the screen.
     * New picks go to the front, and this method applies no size limit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChooseAddressEvent?) {
        if (event != null) {
            val positionInfo = event.positionInfo
            if (positionInfo != null) {
                // Matching is by addressName only. A duplicate returns before finish2(), so the
                // screen stays open in that case.
                for (info in historyAddresses) {
                    if (positionInfo.addressName == info.addressName) {
                        return
                    }
                }
                historyAddresses.add(0, positionInfo)
                saveHistory()
            }
        }
        finish2()
    }

    companion object {
        /**
         * Puts the two extras that onViewCreated reads. A null type makes the cast there throw.
         */
        fun createIntent(context: Context?, type: String?, schedulingId: Int): Intent {
            val intent = Intent(context, TaxiChooseAddressActivity::class.java)
            intent.putExtra("KEY_TYPE", type)
            intent.putExtra("KEY_SCHEDULING_ID", schedulingId)
            return intent
        }
    }
}
