/*
 * Drives a city picker screen. onViewCreated reads the launch extras that createIntent writes,
 * shows the current location's city and fetches the city list, using the start position's city and
 * coordinates when one was passed. Typed search text is debounced through the handler and filters
 * the fetched list by substring. A click resolves a city from the filtered or the full list, then
 * either opens the address chooser or posts a SelectCityEvent, and finally calls finish2.
 */
package app.city.select.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.GetCityListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.RouteRuleResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.info.CityInfo
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.online.GetCityListProtocol
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.common.index_bar.bean.BaseIndexPinyinBean
import com.draritra.taxi.ry_trip_customer.show.impl.online.SelectCityActivity
import com.draritra.taxi.ry_trip_customer.show.impl.online.event.SelectCityEvent
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils
import org.greenrobot.eventbus.EventBus
import app.charter.content.presenter.ChooseAddressPresenterImpl
import app.common.ui.LocationManager
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.route.view.CitySelectListener
import app.route.view.CitySelectView

class CitySelectPresenter(control: ActivityContext, view: WaitDialogView<*>) : ContentPresenter<CitySelectView>(control, view), CitySelectListener {
    /**
     * 0 opens the address chooser as TYPE_GET_ON and any other value as TYPE_GET_OFF; it stays 0
     * when the extra is missing.
     */
    private var cityType = 0
    /**
     * True opens the address chooser on click; false only posts a SelectCityEvent.
     */
    private var isFirstSelect = false

    //出发地坐标点
    private var startPosition: PositionInfo? = null

    /**
     * Filled only from the server response and passed to the view unchanged on every refresh, so
     * search never alters the index list.
     */
    private val pinyinBeanList = ArrayList<BaseIndexPinyinBean?>()
    private val cityInfoList = ArrayList<CityInfo>()
    /**
     * Starts empty so onCityClick can read it before any search. It changes only when a debounced
     * message runs, so a click within 500 ms of typing still uses the previous keyword.
     */
    private var searchKeyword: String? = ""
    private var searchCityList = ArrayList<CityInfo>()
    private var allRouteRules = ArrayList<RouteRuleResponse>()
    /**
     * The callback form sends every message to handleSearchMessage, which returns true to mark it
     * handled.
     */
    private val handler = Handler { msg: Message -> handleSearchMessage(msg) }
    private fun handleSearchMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            searchKeyword = msg.obj as String?
            searchCityList.clear()
            // A null or empty keyword restores the full list, so clearing the search shows every
            // city again.
            if (searchKeyword.isNullOrEmpty()) {
                searchCityList.addAll(cityInfoList)
            } else {
                for (cityInfo in cityInfoList) {
                    // The match is a case-sensitive substring test: keyword "ha" keeps "Shanghai"
                    // but not "Hangzhou".
                    if (cityInfo.city.contains(searchKeyword!!)) {
                        searchCityList.add(cityInfo)
                    }
                }
            }
            view!!.showCityList(pinyinBeanList, searchCityList)
        }
        return true
    }

    private fun requestCityList() {
        val locationInfo = LocationManager.INSTANCE.locationInfo
        val cityListRequest = GetCityListRequest()
        cityListRequest.cityType = cityType
        cityListRequest.lat = locationInfo.latitude
        cityListRequest.lng = locationInfo.longitude
        // The coordinates default to the current location; a passed start position overrides them
        // and also sets onCity.
        if (startPosition != null) {
            cityListRequest.onCity = startPosition!!.cityName
            cityListRequest.lat = startPosition!!.latitude
            cityListRequest.lng = startPosition!!.longitude
        }
        // platformId is sent only for a logged-in user whose response carries platformInfo.
        if (getStatus().isLoggedIn()) {
            val platformInfo = getStatus().getUserResponse().platformInfo
            if (platformInfo != null) {
                cityListRequest.platformId = platformInfo.platformID
            }
        }
        GetCityListProtocol().request(cityListRequest, object : RequestCallback<BaseJsonResponse<java.util.ArrayList<CityInfo>>>() {
            public override fun onSuccess(baseResponse: BaseJsonResponse<java.util.ArrayList<CityInfo>>) {
                // A null result leaves both lists untouched and the view is not refreshed.
                if (baseResponse.result == null) {
                    return
                }
                // Appends rather than replaces, so each successful response adds to the lists. The
                // same CityInfo objects feed both the index list and the display list.
                cityInfoList.addAll(baseResponse.result!!)
                pinyinBeanList.addAll(cityInfoList)
                view!!.showCityList(pinyinBeanList, cityInfoList)
            }
        })
    }

    override fun onCityClick(position: Int) {
        var cityInfo = CityInfo()
        // Picks the list the view is showing: the filtered list while a keyword is set, otherwise
        // the full list. An out-of-range position leaves the blank CityInfo created above, and
        // that is what gets passed on.
        if (searchKeyword!!.length > 0) {
            if (ListUtils.checkPositionRight(position, searchCityList)!!) {
                cityInfo = searchCityList[position]
            }
        } else {
            if (ListUtils.checkPositionRight(position, cityInfoList)!!) {
                cityInfo = cityInfoList[position]
            }
        }
        if (isFirstSelect) {
            // Forwards the chosen city, the route rules and the start position to the address
            // chooser.
            getContext().startActivity(ChooseAddressPresenterImpl.buildIntent(getContext(), if (cityType == 0) "TYPE_GET_ON" else "TYPE_GET_OFF", cityInfo, allRouteRules, startPosition))
        } else {
            EventBus.getDefault().post(SelectCityEvent(cityInfo))
        }
        // Runs after either branch, so the picker closes once a city is clicked.
        finish2()
    }

    override fun onSearchTextChanged(key: String) {
        // Removing the pending message 1 before reposting debounces input: typing "s" then "sh"
        // within 500 ms filters only once, by "sh".
        handler.removeMessages(1)
        handler.sendMessageDelayed(handler.obtainMessage(1, key), 500)
    }

    public override fun onViewCreated(savedInstanceState: Bundle?, view: View) {
        super.onViewCreated(savedInstanceState, view)
        val locationInfo = LocationManager.INSTANCE.locationInfo
        if (locationInfo != null) {
            this.view!!.showLocation(locationInfo.cityName)
        }
        // Casts the context to Activity, because the extras come from its launch intent.
        val intent = (getContext() as Activity).intent
        cityType = intent.getIntExtra("KEY_CITY_TYPE", 0)
        isFirstSelect = intent.getBooleanExtra("KEY_IS_FIRST_SELECT", false)
        allRouteRules = intent.getParcelableArrayListExtra("KEY_ALL_ROUTE_RULES")
        // These must be read before requestCityList, which builds its request from cityType and
        // startPosition.
        startPosition = intent.getSerializableExtra("KEY_START_POSITION") as PositionInfo?
        requestCityList()
    }

    companion object {
        /**
         * Builds the launch intent whose extra keys onViewCreated reads back, so the key strings
         * must match on both sides.
         */
        fun createIntent(context: Context?, cityType: Int?, isFirstSelect: Boolean, allRouteRules: ArrayList<RouteRuleResponse>?, startPosition: PositionInfo?): Intent {
            val intent = Intent(context, SelectCityActivity::class.java)
            intent.putExtra("KEY_CITY_TYPE", cityType)
            intent.putExtra("KEY_IS_FIRST_SELECT", isFirstSelect)
            intent.putParcelableArrayListExtra("KEY_ALL_ROUTE_RULES", allRouteRules)
            intent.putExtra("KEY_START_POSITION", startPosition)
            return intent
        }
    }
}
