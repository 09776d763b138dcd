/*
 * Describes a bookable vehicle model, serializable so it can be passed whole, with getters that
 * derive display text from the stored fields.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info

import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.lib_common.base.bean.BaseEntity

import java.io.Serializable

class TaxiTypeModel : BaseEntity(), Serializable {

    /* 序号 */
    var id = 0

    /* 变速箱 */
    var gearbox = 1

    /**
     * 变速箱（0手动，1自动）
     */
    val gearboxName: String
        get() {
            // Any gearbox value other than 1, not only 0, is shown as manual.
            return if (gearbox == 1) "自动" else "手动"
        }

    var fixedPrice = 0.0

    /* 所属供应商 */
    var organizationName = ""

    var picURL: String = ""
        get() {
            // When NullPointUtils.isEmpty reports the stored URL as empty, the getter returns the
            // four-letter text null instead.
            return if (NullPointUtils.isEmpty(field)) "null" else field
        }


    /* 展示车型名称 */
    var taxiModelShowName = ""

    /* 坐车车型名称 */
    var taxiTypeName = ""

    /**
     * Also includes the derived gearboxName and the substituted picURL value.
     */
    override fun toString(): String {
        return "TaxiTypeModel(id=$id, gearbox=$gearbox, fixedPrice=$fixedPrice, organizationName='$organizationName', picURL='$picURL', taxiModelShowName='$taxiModelShowName', taxiTypeName='$taxiTypeName', gearboxName='$gearboxName')"
    }


}
