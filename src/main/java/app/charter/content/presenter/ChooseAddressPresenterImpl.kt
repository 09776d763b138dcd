/*
 * Lets the user pick a pick-up or drop-off address for a charter trip, then announces the choice
 * over EventBus and closes the screen. Arguments arrive as Intent extras that onViewCreated reads
 * back. It fills one candidate list, positions, from the route rules that match the current city,
 * and swaps in AMap POI results while the search keyword is non-empty. A separate history list is
 * kept in preferences, with the newest entry first. Clicks open city, common-address or POI-search
 * screens, and city-change and address-chosen events update the shared state.
 */
package app.charter.content.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.address.presenter.PoiSearchPresenter
import app.address.presenter.SelectCommonAddressPresenter
import app.address.presenter.SelectCommonCityPresenter
import app.charter.info.view.CharterMapView
import app.charter.info.view.CharterSelectView
import app.city.select.presenter.CitySelectPresenter
import app.common.ui.LocationManager
import app.init.AppContext
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.RouteRuleResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.info.CityInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.info.TaxiHistoryAddressInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.impl.charter.ChooseAddressActivity
import com.draritra.taxi.ry_trip_customer.show.impl.charter.event.ChooseAddressEvent
import com.draritra.taxi.ry_trip_customer.show.impl.online.event.SelectCityEvent
import com.briroria.draritra.coach.client.lib_utils.io.SerializeUtils
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Presenter for the address screen; it also serves as the screen's click and text callback target
 * through CharterSelectView.
 */
class ChooseAddressPresenterImpl(control: ActivityContext, view: WaitDialogView<*>)
    : ContentPresenter<CharterMapView>(control, view), CharterSelectView {


    /**
     * Builds the Intents for ChooseAddressActivity; onViewCreated reads back each extra key
     * written here.
     */
    companion object IntentFactory {
        /**
         * Plain entry point: no city, route rules or start position, and the map area hidden.
         */
        fun newIntent(context: Context?, type: String?): Intent {
            return newIntentSelectCommon(context, type, false)
        }

        /**
         * City, rules and start position may each be null; onViewCreated then falls back to
         * location data, and with no rules onSelectCityClick opens the common city picker.
         */
        fun buildIntent(context: Context?, type: String?, cityInfo: CityInfo?,
                        routeRules: ArrayList<RouteRuleResponse>?, startPosition: PositionInfo?,
                        isSelectCommon: Boolean = false): Intent {
            val intent = Intent(context, ChooseAddressActivity::class.java)
            intent.putExtra("KEY_TYPE", type)
            intent.putExtra("KEY_CITY_INFO", cityInfo)
            intent.putParcelableArrayListExtra("KEY_ALL_ROUTE_RULES", routeRules)
            intent.putExtra("KEY_START_POSITION", startPosition)
            intent.putExtra("KEY_IS_SELECT_COMMON_ADDRESS", isSelectCommon)
            return intent
        }

        /**
         * 进入选择地址界面
         * @param context       上下文
         * @param type          "TYPE_GET_ON" 选择的是上车地址，"TYPE_GET_OFF" 选择的是下车地址
         * @param isSelectCommon 选择到了常用地址
         * @return              返回intent
         */
        fun newIntentSelectCommon(context: Context?, type: String?, isSelectCommon: Boolean): Intent {
            return buildIntent(context, type, null,
                null, null,
                isSelectCommon)
        }
    }


    /** 控制跳转类型，上车 或 下车*/
    private var type: String = ""

    // city.
    private var cityCode: String = "020"
    /**
     * Fallback city, used when neither the Intent nor the location manager supplies a non-empty
     * value.
     */
    private var cityName: String = "广州市"

    /**
     * Rebuilt for every search from the current keyword and cityCode, then handed to mPoiSearch.
     */
    private var query: PoiSearch.Query? = null
    /**
     * Created in onViewCreated, so searching before that call throws for an uninitialised lateinit
     * property.
     */
    private lateinit var mPoiSearch: PoiSearch

    // current select position info.
    private var selectedPosition: PositionInfo? = null


    // data.
    private var keyword: String = ""                            // PoiSearch关键字
    /**
     * Shared by the route-rule list and the POI results: each source clears it before refilling
     * it, and onItemClick indexes into whichever one filled it last.
     */
    private val positions: ArrayList<PositionInfo> =
        ArrayList<PositionInfo>()          // PoiSearch返回结果
    private var routeRules: ArrayList<RouteRuleResponse>? = null  // 所有路线规则，用于提取自己的列表
    private var startPosition: PositionInfo? = null                 // 选择的上车地址


    /** 历史记录，存本地 */
    private var historyInfo: TaxiHistoryAddressInfo? = null
    /**
     * Reassigned from stored history, then edited in place by delete and by the ChooseAddressEvent
     * handler, each of which saves it again.
     */
    private var addresses: ArrayList<PositionInfo> =
        ArrayList<PositionInfo>()          // 历史记录显示地址列表
    // end data.


    /**
     * 加载历史选中的地址
     */
    private fun loadHistory() {
        // An empty stored string skips deserialisation, so the in-memory list is shown unchanged.
        val jsonStr = AppContext.getPreferences().get(
            R.string.ry_sp_choose_address,
            "") as String
        if (jsonStr.isNotEmpty()) {
            historyInfo = SerializeUtils.antiSerialize(jsonStr) as TaxiHistoryAddressInfo?
        }

        // When nothing was stored, addresses stays as it was, normally the empty initial list.
        historyInfo?.let { addresses = it.address }

        // show list.
        getView2().showMapRoute(addresses)
    }

    /**
     * 保存选中的地址至本地文件
     */
    private fun saveHistory() {
        // A fresh wrapper is built on each save, so the stored value always mirrors the current
        // addresses list.
        historyInfo = TaxiHistoryAddressInfo()
        historyInfo!!.address = this.addresses
        val json = SerializeUtils.serialize(historyInfo)
        // An empty serialisation result is not written, which leaves the previously stored history
        // in place.
        if (!NullPointUtils.isEmpty(json)) {
            AppContext.getPreferences().put(R.string.ry_sp_choose_address, json)
        }
    }

    /**
     * 找到选择的上车地址对应的下车地址条目
     */
    private fun collectOffAddresses(routeRuleResponse: RouteRuleResponse) {
        // Matches by name only, the start position's addressName against each on-address name. If
        // several on-addresses match, the off list is appended once per match, and refreshList's
        // dedup removes the repeats.
        for (onAddress in routeRuleResponse.onAddress) {
            if (this.startPosition?.addressName == onAddress.name) {
                // The loading flag is only switched on when this rule's off list is empty, so a
                // later matching rule cannot clear a value set by an earlier one.
                if (routeRuleResponse.offAddress.isEmpty()) getView2().setMapLoading(true)
                val currentIter = routeRuleResponse.offAddress.iterator()
                while (currentIter.hasNext()) {
                    val offAddress = currentIter.next()
                    val item = PositionInfo()
                    item.addressName = offAddress.name
                    item.latitude = offAddress.lat
                    item.longitude = offAddress.lng
                    item.cityName = offAddress.cityName
                    this.positions.add(item)
                }
            }
        }
    }

    /**
     * 刷新列表
     */
    private fun refreshList() {
        // Does nothing when no route rules were passed, so the list stays empty apart from POI
        // results.
        this.routeRules?.let {
            // Clearing the keyword makes late POI callbacks return early instead of overwriting
            // this list.
            this.keyword = ""
            positions.clear()
            // Reset once before the loop. Any matching rule with an empty address list then turns
            // the flag on, and nothing later in the loop turns it off.
            getView2().setMapLoading(false)
            for (routeRule in it) {
                // A type other than the two handled values adds nothing, so the list ends up
                // empty.
                when (this.type) {
                    "TYPE_GET_ON" -> {
                        // Cities are compared by display name, so the rule's onCity must equal
                        // cityName exactly.
                        if (routeRule.onCity == this.cityName) {
                            if (routeRule.onAddress.isEmpty()) {
                                getView2().setMapLoading(true)
                            } else {
                                val currentIter = routeRule.onAddress.iterator()
                                while (currentIter.hasNext()) {
                                    val onAddress = currentIter.next()
                                    val item = PositionInfo()
                                    item.addressName = onAddress.name
                                    item.latitude = onAddress.lat
                                    item.longitude = onAddress.lng
                                    item.cityName = onAddress.cityName
                                    positions.add(item)
                                }
                            }
                        }
                    }
                    "TYPE_GET_OFF" -> {
                        // Both cities must match. If startPosition is null, its city is null and
                        // cannot equal a non-null onCity, so such rules add nothing.
                        if (routeRule.offCity == this.cityName
                            && routeRule.onCity == this.startPosition?.cityName) {
                            // Example: a rule with onAddress [P, Q] and offAddress [R, S] goes to
                            // collectOffAddresses and adds R and S only if the start name is P or
                            // Q. With onAddress empty, R and S are added directly.
                            if (routeRule.onAddress.isEmpty()) { // all can get on.
                                if (routeRule.offAddress.isEmpty()) { // all can get off.
                                    getView2().setMapLoading(true)
                                } else { // some can get off.
                                    val currentIter = routeRule.offAddress.iterator()
                                    while (currentIter.hasNext()) {
                                        val offAddress = currentIter.next()
                                        val item = PositionInfo()
                                        item.addressName = offAddress.name
                                        item.latitude = offAddress.lat
                                        item.longitude = offAddress.lng
                                        item.cityName = offAddress.cityName
                                        positions.add(item)
                                    }
                                }
                            } else { // some can get on.
                                this.collectOffAddresses(routeRule)
                            }
                        }
                    }
                }
            }

            // 去重
            val source = LinkedHashSet(positions)
            positions.clear()
            positions.addAll(source)
            getView2().showMapPositions(positions)
        }
    }

    // 选择城市点击事件.
    override fun onSelectCityClick() {
        // Without route rules there is nothing to limit cities by, so the general city picker
        // opens instead.
        if (this.routeRules.isNullOrEmpty()) {
            getContext().startActivity(SelectCommonCityPresenter.createIntent(getContext()))
            return
        }

        // Passes 0 for pick-up and 1 for any other type, along with the rules and start position
        // the picker needs.
        getContext().startActivity(CitySelectPresenter.createIntent(getContext(),
            if (this.type == "TYPE_GET_ON") 0 else 1,
            false,
            this.routeRules, this.startPosition))
    }

    // 常用地址点击事件.
    override fun onCommonAddressClick() {
        getContext().startActivity(
            SelectCommonAddressPresenter.createIntent(
                getContext(),
                type
            )
        )
    }

    // 列表 item 点击事件.
    override fun onItemClick(position: Int) {
        // Bounds check; an out-of-range index is ignored and the screen stays open.
        if (ListUtils.checkPositionRight(position, positions)) {
            this.selectedPosition = positions[position]
            // The type travels with the choice so that receivers can tell a pick-up from a
            // drop-off.
            EventBus.getDefault()
                .post(ChooseAddressEvent(this.type, this.selectedPosition))
            finish2()
        }
    }

    // 历史地址条目点击事件
    override fun onHistoryItemClick(position: Int) {
        // Same as onItemClick but indexes the history list, which is independent of positions.
        if (ListUtils.checkPositionRight(position, addresses)) {
            this.selectedPosition = addresses[position]
            EventBus.getDefault().post(ChooseAddressEvent(this.type, this.selectedPosition))
            finish2()
        }
    }

    // POI 搜索按钮点击事件.
    override fun onPoiSearchClick() {
        getContext().startActivity(
            PoiSearchPresenter.createIntent(
                getContext(),
                type
            )
        )
    }

    // 移除历史地址条目.
    override fun onHistoryItemDelete(position: Int) {
        // The list is saved and redrawn only after a successful removal.
        if (ListUtils.checkPositionRight(position, addresses)) {
            addresses.removeAt(position)
            saveHistory()
            getView2().showMapRoute(addresses)
        }
    }

    // 输入文字搜索
    override fun showSelectText(str: String) {
        // Trimming drops leading and trailing characters up to and including space.
        // Whitespace-only input therefore counts as empty and restores the route-rule list.
        this.keyword = str.trim { it <= ' ' }
        if (keyword.isNotEmpty()) {
            // The empty second argument leaves the POI type open, and cityCode limits the search
            // to the current city. Results arrive asynchronously in onPoiSearched.
            this.query = PoiSearch.Query(this.keyword, "", this.cityCode)
            this.mPoiSearch.setQuery(this.query)
            this.mPoiSearch.searchPOIAsyn()
        } else {
            this.refreshList()
        }
    }

    // 选择的城市发生变化，重新搜索
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SelectCityEvent) {
        // Changes the city that later searches and refreshList matching use.
        this.cityCode = event.cityInfo.cityCode
        this.cityName = event.cityInfo.city
        getView2().showMapText(event.cityInfo.city)
        getView2().clearInputAddress()

        // Re-searches only when a keyword is active; otherwise the list is not rebuilt here.
        if (!NullPointUtils.isEmpty(this.keyword)) {
            this.query = PoiSearch.Query(this.keyword, "", this.cityCode)
            this.mPoiSearch.setQuery(this.query)
            this.mPoiSearch.searchPOIAsyn()
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?, root: View) {
        super.onViewCreated(savedInstanceState, root)
        // Requires the hosting context to be an Activity, since the arguments come from its
        // Intent.
        val args = (getContext() as Activity).intent
        // args.
        this.type = args.getStringExtra("KEY_TYPE") as String
        val cityInfo = args.getSerializableExtra("KEY_CITY_INFO") as CityInfo?
        this.routeRules = args.getParcelableArrayListExtra("KEY_ALL_ROUTE_RULES")
        this.startPosition = args.getSerializableExtra("KEY_START_POSITION") as PositionInfo?
        val isSelectCommon = args.getBooleanExtra("KEY_IS_SELECT_COMMON_ADDRESS", false)
        // The map area is visible only when the screen was opened for a common address.
        getView2().setMapVisible(isSelectCommon)

        // city.
        if (null != cityInfo) {
            this.cityCode = cityInfo.cityCode
            this.cityName = cityInfo.city
        } else {
            // Used only when no city was passed; each field overrides the default only when
            // non-empty.
            val positionInfo = LocationManager.INSTANCE.locationInfo
            if (positionInfo.cityCode.isNotEmpty()) {
                this.cityCode = positionInfo.cityCode
            }
            if (positionInfo.cityName.isNotEmpty()) {
                this.cityName = positionInfo.cityName
            }
        }

        getView2().showMapText(this.cityName)

        // map search engine.
        this.mPoiSearch = PoiSearch(getContext(), this.query)
        this.mPoiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            // 搜索回调
            override fun onPoiSearched(poiResult: PoiResult?, rcode: Int) {
                // Results that arrive after the keyword was cleared are dropped so they don't
                // replace the route-rule list; rcode is not checked.
                if (poiResult == null || NullPointUtils.isEmpty(this@ChooseAddressPresenterImpl.keyword)) {
                    return
                }

                this@ChooseAddressPresenterImpl.positions.clear()

                val currentIter = poiResult.pois.iterator()
                while (currentIter.hasNext()) {
                    val info = currentIter.next()
                    val item = PositionInfo()
                    // The display name comes from the POI item's string form, while snippet fills
                    // the detail address.
                    item.addressName = info.toString()
                    item.address = info.snippet
                    item.cityCode = info.cityCode
                    item.cityName = info.cityName
                    // For pick-up the POI's exit point is used and for drop-off its entry point,
                    // each falling back to the main point when empty.
                    val latLonPoint: LatLonPoint =
                        if (this@ChooseAddressPresenterImpl.type == "TYPE_GET_ON") {
                            if (!NullPointUtils.isEmpty(info.exit)) {
                                info.exit
                            } else {
                                info.latLonPoint
                            }
                        } else {
                            if (!NullPointUtils.isEmpty(info.enter)) {
                                info.enter
                            } else {
                                info.latLonPoint
                            }
                        }
                    item.latitude = latLonPoint.latitude
                    item.longitude = latLonPoint.longitude
                    this@ChooseAddressPresenterImpl.positions.add(item)
                }

                this@ChooseAddressPresenterImpl.getView2().showMapPositions(
                    this@ChooseAddressPresenterImpl.positions)
            }

            // Single-item lookups are never requested here, so this callback has no work.
            override fun onPoiItemSearched(poiItem: PoiItem, rcode: Int) {
            }
        })


        // Fills the route-rule candidates first, then the history list; both go to the view at
        // once.
        refreshList()
        loadHistory()
    }

    /**
     * Records a chosen address in history and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChooseAddressEvent?) {
        event?.let {
            val item = it.positionInfo
            item?.let { it2 ->
                val currentIter = addresses.iterator()
                while (currentIter.hasNext()) {
                    val address = currentIter.next()
                    // History entries are unique by addressName. This return leaves only the
                    // lambda, so finish2() is still reached when the name is already stored.
                    if (it2.addressName == address.addressName) {
                        return@let
                    }
                }
                // Inserted at index 0, so the most recent choice is listed first.
                addresses.add(0, it2)
                saveHistory()
            }
        }

        // Reached when the event or its position is null, when a new entry was added, or when it
        // was already stored.
        finish2()
    }
}
