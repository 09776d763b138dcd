/*
 * Output side of the city picker: shows the located city's name and receives the index list
 * together with the cities currently displayed.
 */
package app.route.view

import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.info.CityInfo
import com.draritra.taxi.ry_trip_customer.show.common.index_bar.bean.BaseIndexPinyinBean
import app.mvp.contract.StatusView

interface CitySelectView : StatusView {
    fun showLocation(city: String?)
    fun showCityList(pinyinBeanList: ArrayList<BaseIndexPinyinBean?>?,cityInfoList: ArrayList<CityInfo>?)
}
