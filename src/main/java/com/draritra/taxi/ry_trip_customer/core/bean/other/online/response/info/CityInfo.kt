/*
 * Holds one city entry for a pinyin index bar, and getTarget() supplies the text that is indexed.
 * Each name falls back to its Area field when it is empty.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.info

import com.draritra.taxi.ry_trip_customer.show.common.index_bar.bean.BaseIndexPinyinBean
import java.io.Serializable

class CityInfo : BaseIndexPinyinBean(), Serializable {

    var AreaCode: String = ""

    var AreaName: String = ""

    /**
     * Returns AreaCode while cityCode is still empty, so either field from the server fills it;
     * city falls back to AreaName the same way.
     */
    var cityCode: String = ""
        get() {
            if (field.isEmpty()) {
                return AreaCode
            }
            return field
        }

    var city: String = ""
        get() {
            if (field.isEmpty()) {
                return AreaName
            }
            return field
        }

    override fun getTarget(): String {
        return city
    }
}
