/*
 * Lets the user pick an address from a map, either from points of interest around the map centre
 * or from a keyword search, and reports the choice as a ChooseAddressEvent. Each time the camera
 * stops moving, a nearby search runs within 1000 m of the map centre unless search mode is on.
 * Both searches answer asynchronously through poiSearchListener, which turns PoiItems into
 * PositionInfo lists. The shared flags searchMode and cameraSearchEnabled, and selectedPosition,
 * decide which list is shown and what gets confirmed. onViewCreated must run first, because it
 * creates both PoiSearch objects and registers the camera listener.
 */
package app.address.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.common.ui.LocationManager
import app.common.ui.MapCameraListener
import app.map.view.MapView as MainMapPresenter
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.BasePresenter
import app.ui.view.InvoiceView
import app.ui.view.MapView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.ChooseAddressEvent
import com.draritra.taxi.ry_trip_customer.show.impl.user.MapSelectionActivity
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils

class PoiSearchPresenter(control: ActivityContext, attachedView: WaitDialogView<*>) :
    BasePresenter<MapView>(control, attachedView), InvoiceView {
    companion object Launcher {
        /**
         * The type given here is stored under KEY_TYPE; onViewCreated reads it back, and
         * showInvoiceSubmitted sends it with the chosen address.
         */
        fun createIntent(context: Context?, type: String? = ""): Intent {
            val intent = Intent(context, MapSelectionActivity::class.java)
            intent.putExtra("KEY_TYPE", type)
            return intent
        }
    }

    private var nearbySearch: PoiSearch? = null//周边搜索
    private var keywordSearch: PoiSearch? = null//关键字搜索
    private var keywordQuery: PoiSearch.Query? = null //关键字搜索条件
    private var searchMode: Boolean = false //是否是搜索模式
    private val nearbyPois = ArrayList<PositionInfo>()//当前位置周边信息
    private val searchResults = ArrayList<PositionInfo>()//关键字搜索信息
    private var cameraSearchEnabled = true    //移动屏幕是否启动周边搜索
    private var keyType: String = ""
    private var selectedPosition: PositionInfo? = null
    override fun onViewCreated(savedInstanceState: Bundle?, contentView: View) {
        super.onViewCreated(savedInstanceState, contentView)
        // Expects the KEY_TYPE extra that createIntent always puts, which is an empty string by
        // default.
        keyType = (context as Activity).intent.getStringExtra("KEY_TYPE") as String
        (activityHost.activity.getPresenter(MainMapPresenter::class.java) as MainMapPresenter).addCameraListener(mapListener)
        try {
            // The nearby search keeps this category filter for its whole life; only its bound
            // changes, in onCameraChangeFinish.
            val query = PoiSearch.Query("", "120201|120302|141400|141200|170100|060101|050101|110101|150500|090000|130000","")
            nearbySearch = PoiSearch(context, query)
            nearbySearch?.setOnPoiSearchListener(poiSearchListener(true))
        } catch (e1: AMapException) {
            e1.printStackTrace()
        }
        try {
            // keywordQuery is still null here; showInvoiceTitle supplies the real query before
            // each keyword search.
            keywordSearch = PoiSearch(context, keywordQuery)
            keywordSearch?.setOnPoiSearchListener(poiSearchListener(false))
        } catch (e1: AMapException) {
            e1.printStackTrace()
        }
    }

    val mapListener: MapCameraListener = object : MapCameraListener() {
        override fun onMapReady(aMap: AMap) {
            aMap.clear()
            val mainMap = activityHost.activity.getPresenter(MainMapPresenter::class.java) as MainMapPresenter
            mainMap.setLocationVisible(true)
            view2.setAMap(aMap)
            // Until nearby results arrive, the current location serves as the selection, so
            // confirming right away still has a position.
            selectedPosition = LocationManager.INSTANCE.locationInfo
            view2.moveMapToPosition(selectedPosition, 16f)
            mainMap.setLocationVisible(false)
        }

        override fun onCameraChange(cameraPosition: CameraPosition) {
            super.onCameraChange(cameraPosition)
        }

        override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
            super.onCameraChangeFinish(cameraPosition)
            // In search mode the keyword list owns the screen, so camera moves must not start
            // nearby searches that would replace it.
            if (searchMode) {
                return
            }
            // A list tap moves the camera; this skips the one search that move would start, so the
            // tapped list stays. The flag is re-armed at once, so the next real pan searches
            // again.
            if (!cameraSearchEnabled) {
                cameraSearchEnabled = true
                return
            }
            val target = cameraPosition.target
            val query = PoiSearch.SearchBound(
                LatLonPoint(target.latitude, target.longitude),
                1000
            )
            nearbySearch?.bound = query
            nearbySearch?.searchPOIAsyn()
            (activityHost.activity.getPresenter(MainMapPresenter::class.java) as MainMapPresenter).setLocationVisible(false)
        }
    }

    /**
     * Creates one listener per search; nearby says which list the results belong to. A failed or
     * null result is ignored and leaves the shown list unchanged.
     */
    fun poiSearchListener(nearby: Boolean) = object : PoiSearch.OnPoiSearchListener {
        override fun onPoiSearched(poiResult: PoiResult?, errorId: Int) {
            if (errorId != AMapException.CODE_AMAP_SUCCESS || poiResult == null) return
            val poiItemList = poiResult.pois
            val positions = ArrayList<PositionInfo>()
            for (poiItem in poiItemList) {
                val info = PositionInfo()
                info.latitude = poiItem.latLonPoint.latitude
                info.longitude = poiItem.latLonPoint.longitude
                info.addressName = poiItem.title
                info.address = poiItem.snippet
                info.cityName = poiItem.cityName
                info.cityCode = poiItem.cityCode
                positions.add(info)
            }

            // Each search has its own listener, so results are routed by the search they answer,
            // and only shown when that search's mode is active.
            if (nearby) { //周边搜索
                nearbyPois.clear()
                nearbyPois.addAll(positions)
                if (!NullPointUtils.isEmpty(nearbyPois)) {
                    // The first nearby result is preselected. It only becomes the confirmed
                    // position outside search mode, so a late nearby reply cannot override a
                    // keyword pick.
                    nearbyPois[0].isSelected = true
                    if (!searchMode) selectedPosition = nearbyPois[0]
                }
                if (!searchMode) view2.showMapPositions(nearbyPois)
            } else if (searchMode) {  //关键字搜索
                searchResults.clear()
                searchResults.addAll(positions)
                view2.showMapPositions(searchResults)
            }
        }


        override fun onPoiItemSearched(poiItem: PoiItem, rcode: Int) {

        }
    }

    override fun showInvoiceLoading() {
        // Recentres the map on the current location at zoom 16, but only if a location is known.
        if (!NullPointUtils.isEmpty(LocationManager.INSTANCE.locationInfo)) {
            view2.moveMapToPosition(LocationManager.INSTANCE.locationInfo, 16f)
        }
    }

    override fun showInvoiceForm() {
        // Closes the screen without posting any event.
        finish2()
    }

    override fun showInvoiceSubmitted() {
        // With nothing selected, for example just after entering search mode, the user gets a
        // toast and the screen stays open.
        if (NullPointUtils.isEmpty(selectedPosition)) {
            ToastUtils.toast("请选择地址")
            return
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(ChooseAddressEvent(keyType, selectedPosition))
        finish2()
    }

    override fun showInvoiceEmpty() {
        // Leaving search mode brings back the nearby list and its highlighted entry as the
        // selection, and moves the map to it.
        searchMode = false
        view2.showMapPositions(nearbyPois)
        for (info in nearbyPois) {
            if (info.isSelected) {
                selectedPosition = info
                view2.moveMapToPosition(info, 16f)
                break
            }
        }
    }

    override fun setInvoiceEnabled(enabled: Boolean) {
        // Entering search mode clears the shown list and the selection until a keyword result is
        // tapped.
        searchMode = enabled
        if (searchMode) {
            view2.showMapPositions(ArrayList<PositionInfo>())
            selectedPosition = null
        }
    }

    override fun showInvoiceTitle(title: String) {
        if (!NullPointUtils.isEmpty(title)) {
            // The keyword search is limited to the city code of the current location.
            val query = PoiSearch.Query(title, "", LocationManager.INSTANCE.locationInfo.cityCode)
            keywordQuery = query
            keywordSearch?.query = keywordQuery
            keywordSearch?.searchPOIAsyn()
        } else if (searchMode) {
            view2.showMapPositions(ArrayList<PositionInfo>())
            selectedPosition = null
        }
    }

    override fun onItemClick(position: Int) {
        // Keeps the camera move below from starting a nearby search.
        cameraSearchEnabled = false
        if (searchMode) {
            for (index in searchResults.indices) {
                searchResults[index].isSelected = false
            }
            // position must be a valid index into the list currently shown; the other entries are
            // unmarked first, so exactly one stays selected.
            searchResults[position].isSelected = true
            selectedPosition = searchResults[position]
            view2.showMapPositions(searchResults)
        } else {
            for (index in nearbyPois.indices) {
                nearbyPois[index].isSelected = false
            }
            nearbyPois[position].isSelected = true
            selectedPosition = nearbyPois[position]
            view2.showMapPositions(nearbyPois)
        }
        if (!NullPointUtils.isEmpty(selectedPosition)) {
            view2.moveMapToPosition(selectedPosition, 16f)
        }
    }

}
