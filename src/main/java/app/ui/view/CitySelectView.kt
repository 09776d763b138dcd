/*
 * City picker contract on StatusView: the letter index beans and the city infos arrive together in
 * one call, and errors come as a nullable tip.
 */
package app.ui.view

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.info.CityInfo
import com.draritra.taxi.ry_trip_customer.show.common.index_bar.bean.BaseIndexPinyinBean

interface CitySelectView: StatusView {

    // 显示城市
    fun showCityList(letters: ArrayList<BaseIndexPinyinBean>, result: ArrayList<CityInfo>)

    fun showCityError(tip: String?)
}
