/*
 * Runs the city picker: it shows the city of the current location, downloads the city list,
 * filters it as the user types and reports the chosen city. Typed text goes through a 500 ms
 * debounce in searchHandler, which rebuilds searchResults from cityInfos and redraws the list.
 * selectItem reads from searchResults while a keyword is active and from cityInfos otherwise, then
 * posts a SelectCityEvent and closes the screen.
 */
package app.address.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.info.CityInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.GetCityDataRequest
import com.draritra.taxi.ry_trip_customer.show.common.index_bar.bean.BaseIndexPinyinBean
import com.draritra.taxi.ry_trip_customer.show.impl.online.event.SelectCityEvent
import com.draritra.taxi.ry_trip_customer.show.impl.user.SelectCommonCityActivity
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils
import app.common.ui.LocationManager
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import app.net.user.GetCityDataCall
import app.ui.view.CitySelectView
import app.ui.view.ItemSelectView
import org.greenrobot.eventbus.EventBus

/**
 * @Description 常用城市选择
 * */
class SelectCommonCityPresenter(control: ActivityContext, view: WaitDialogView<*>): ContentPresenter<CitySelectView>(control, view), ItemSelectView {
    companion object launcher {
        fun createIntent(context: Context?): Intent {
            return Intent(context, SelectCommonCityActivity::class.java)
        }
    }

    private val pinyinCities = ArrayList<BaseIndexPinyinBean>()
    private val cityInfos = ArrayList<CityInfo>()
    /**
     * Changes only when a debounced message runs, so a tap within 500 ms of typing still indexes
     * the list built for the previous keyword.
     */
    private var searchKeyword = ""
    private var searchResults = ArrayList<CityInfo>()
    // 输入停顿后按关键字过滤城市列表
    private val searchHandler = Handler { msg: Message ->
        if (msg.what == 1) {
            searchKeyword = msg.obj as String
            searchResults.clear()
            if (searchKeyword.isEmpty()) {
                searchResults.addAll(cityInfos)
            } else {
                for (cityInfo in cityInfos) {
                    // This is a case-sensitive substring match on the city name, so a city is kept
                    // only if the keyword appears inside its name exactly as typed.
                    if (cityInfo.city.contains(searchKeyword)) {
                        searchResults.add(cityInfo)
                    }
                }
            }
            view2.showCityList(pinyinCities, searchResults)
        }
        true
    }

    private inner class CityListCallback: RequestCallback<BaseJsonResponseCmd<ArrayList<CityInfo>>>() {
        override fun onSuccess(data: BaseJsonResponseCmd<ArrayList<CityInfo>>) {
            val cities = data.data
            if (cities != null) {
                Handler().post {
                    cityInfos.addAll(cities)
                    // Adding cityInfos here relies on CityInfo being a BaseIndexPinyinBean, so the
                    // index bar and the list share the same objects.
                    pinyinCities.addAll(cityInfos)
                    view2.showCityList(pinyinCities, cityInfos)
                }
            }
        }

    }

    private fun loadCities() {
        GetCityDataCall().request(GetCityDataRequest(), CityListCallback())
    }

    override fun selectItem(status: Int) {
        // If the index is out of range for the active list, a blank CityInfo is still posted and
        // the screen still closes.
        var cityInfo = CityInfo()
        if (searchKeyword.isNotEmpty()) {
            if (ListUtils.checkPositionRight(status, searchResults)) {
                cityInfo = searchResults[status]
            }
        } else if (ListUtils.checkPositionRight(status, cityInfos)) {
            cityInfo = cityInfos[status]
        }
        EventBus.getDefault().post(SelectCityEvent(cityInfo))
        finish2()
    }

    override fun showItemText(text: String) {
        // Removing the pending message restarts the 500 ms wait. For example, typing 'a' and then
        // 'ab' 300 ms later runs the filter once, for 'ab', 500 ms after the last key.
        searchHandler.removeMessages(1)
        searchHandler.sendMessageDelayed(searchHandler.obtainMessage(1, text), 500)
    }

    override fun onViewCreated(savedInstanceState: Bundle?, view: View) {
        super.onViewCreated(savedInstanceState, view)
        val info = LocationManager.INSTANCE.locationInfo
        if (info != null) {
            // Runs only when a location is already known; the city name is shown before the
            // download starts.
            this.view.showCityError(info.cityName)
        }
        loadCities()
    }

}
