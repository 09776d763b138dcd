/*
 * Runs a city picker screen. On view creation it shows the current location's city name, reads a
 * scheduling id from the launching intent and requests the city list for that position. A
 * successful response fills both the full city list and the index list shown by the view. Text
 * passed to showHint is debounced through a Handler message with what 1, and after 500 ms the
 * cities are filtered by that text. A tap maps the clicked index into the filtered or full list,
 * posts the chosen city on the EventBus and then calls finish2.
 */
package app.taxi.fixaddress

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import app.common.ui.LocationManager
import app.map.view.CityPickerView
import app.map.view.PageIndexView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.info.CityInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiGetCityListRequest
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi.TaxiGetCityListProtocol
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.show.common.index_bar.bean.BaseIndexPinyinBean
import com.draritra.taxi.ry_trip_customer.show.impl.online.event.SelectCityEvent
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.TaxiSelectCityActivity
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils
import org.greenrobot.eventbus.EventBus

class CitySelectPresenter(context: ActivityContext, view: WaitDialogView<*>) : ContentPresenter<CityPickerView>(context, view), PageIndexView {

    companion object CitySelectIntents {

        /**
         * The extra key must match the one read in onViewCreated, which falls back to 0 when it is
         * absent.
         */
        fun createIntent(context: Context, schedulingId: Int): Intent {
            val intent = Intent(context, TaxiSelectCityActivity::class.java)
            intent.putExtra("KEY_SCHEDULING_ID", schedulingId)
            return intent
        }
    }

    val indexCityList = ArrayList<BaseIndexPinyinBean>()
    val cityInfoList = ArrayList<CityInfo>()
    var searchKeyword = ""
    var searchCityList = ArrayList<CityInfo>()
    /**
     * Messages go to onSearchMessage, which returns true so every message counts as handled.
     */
    private val messageHandler = Handler { message -> onSearchMessage(message) }

    // Filters the loaded cities by the last search keyword once the typing delay has passed
    private fun onSearchMessage(msg: Message): Boolean {
        when (msg.what) {
            1 -> {
                // The keyword is stored so that setPageIndex knows which list a clicked index
                // refers to.
                searchKeyword = msg.obj as String
                searchCityList.clear()
                if (searchKeyword.length == 0) {
                    searchCityList.addAll(cityInfoList)
                } else {
                    for (ci in cityInfoList) {
                        // This is a case-sensitive substring test: the keyword "an" keeps any city
                        // whose name contains "an".
                        if (ci.city.contains(searchKeyword)) {
                            searchCityList.add(ci)
                        }
                    }
                }
                // The index list always stays the full set, and only the second list is filtered.
                view.showCityIndex(indexCityList, searchCityList)
            }
        }
        return true
    }

    fun requestCityList(info: PositionInfo, schedulingId: Int) {
        val request = TaxiGetCityListRequest()
        request.lat = info.latitude
        request.lng = info.longitude
        request.schedulingId = schedulingId
        TaxiGetCityListProtocol().request(request, CityListCallback())
    }


    override fun setPageIndex(clickIndex: Int) {
        var city = CityInfo()
        // An index that is out of range for the chosen list leaves the default CityInfo, which is
        // still posted.
        if (searchKeyword.length > 0) {
            if (ListUtils.checkPositionRight(clickIndex, searchCityList)) {
                city = searchCityList[clickIndex]
            }
        } else {

            if (ListUtils.checkPositionRight(clickIndex, cityInfoList)) {
                city = cityInfoList[clickIndex]
            }
        }
        EventBus.getDefault().post(SelectCityEvent(city))
        finish2()
    }

    override fun showHint(hint: String) {
        // Removing the pending message restarts the delay. If "a" is followed by "ab" 200 ms
        // later, only "ab" is filtered.
        messageHandler.removeMessages(1)
        messageHandler.sendMessageDelayed(messageHandler.obtainMessage(1, hint), 500)
    }

    override fun onViewCreated(savedInstanceState: Bundle?, content: View) {
        super.onViewCreated(savedInstanceState, content)
        val locationInfo = LocationManager.INSTANCE.locationInfo
        view.showCityHint(locationInfo.cityName)
        val schedulingId = (context as Activity).intent.getIntExtra("KEY_SCHEDULING_ID", 0)
        requestCityList(locationInfo, schedulingId)
    }

    private inner class CityListCallback : RequestCallback<BaseJsonResponse<ArrayList<CityInfo>>>() {


        override fun onSuccess(response: BaseJsonResponse<ArrayList<CityInfo>>) {
            val list = response.result
            if (list != null) {
                cityInfoList.addAll(list)
                // This compiles only because CityInfo is a BaseIndexPinyinBean, so both lists hold
                // the same objects.
                indexCityList.addAll(cityInfoList)
                view.showCityIndex(indexCityList, cityInfoList)
            }
        }
    }
}
