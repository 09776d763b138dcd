package app.map.view

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.info.CityInfo
import com.draritra.taxi.ry_trip_customer.show.common.index_bar.bean.BaseIndexPinyinBean
import java.util.ArrayList

/**
 * 城市选择界面视图接口
 * 用于显示城市选择页面的UI更新方法
 */
interface CityPickerView : StatusView {

    /**
     * 显示城市索引数据
     */
    fun showCityIndex(indexPinyins: ArrayList<BaseIndexPinyinBean>, cityList: ArrayList<CityInfo>)

    /**
     * 显示城市提示
     */
    fun showCityHint(tip: String)
}
