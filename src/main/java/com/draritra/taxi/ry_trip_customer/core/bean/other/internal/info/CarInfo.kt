/*
 * Holds one car record parsed by Gson and turns its raw codes into display text. The
 * getCarHygieneStr, getCarStatusStr and getGearboxName methods map numeric codes to Chinese
 * labels, and residualOilStr formats the oil level. The picUrl and url getters replace an empty
 * value with the text "null".
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.info

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class CarInfo : BaseEntity() {


    var isSelected = false//是否选择

    /**
     * 车体卫生描述
     */
    fun getCarHygieneStr(): String {
        // Only codes 1 to 3 get a label. Any other value, such as 0 or 4, gives an empty string,
        // so callers get no label and no error.
        return when (carHygiene) {
            1 -> {
                "整洁"
            }
            2 -> {
                "需打扫"
            }
            3 -> {
                "需洗车"
            }
            else -> {
                ""
            }
        }
    }

    /**
     *   /// ID
     */
    @SerializedName("ID")
    var id: String = ""

    /**
     * This is the raw number that residualOilStr shows with a percent sign, so 75 is shown as
     * "75%".
     */
    @SerializedName("ResidualOilInt")
    var residualOilInt: Int = 0

    @SerializedName("GUID")
    var guId: String = ""

    /**
     * 车辆照片地址，为空时返回 "null"
     */
    @SerializedName("PicUrl")
    var picUrl: String = ""
        get() {
            // When the field is empty, the getter returns the four-letter text "null", not a
            // Kotlin null. Emptiness checks on the result then pass, although the stored field
            // stays empty.
            return if (NullPointUtils.isEmpty(field)) {
                "null"
            } else field
        }

    /**
     * 为空时返回 "null"
     */
    @SerializedName("Url")
    var url: String = ""
        get() {
            // This works the same way as picUrl: an empty stored value is read back as the text
            // "null".
            return if (NullPointUtils.isEmpty(field)) {
                "null"
            } else field
        }

    /**
     *   /// 变速箱 1 自动，其他手动
     */
    @SerializedName("Gearbox")
    var gearbox: Int = 1

    /**
     *
     *   /// 车型
     */
    @SerializedName("TaxiModelShowName")
    var taxiModelShowName: String = ""

    /**
     * The value has no backing field and is rebuilt on every read, so Gson does not write it out.
     */
    val residualOilStr: String
        get() {
            return "$residualOilInt%"
        }

    /**
     * 获取变速箱名称
     */
    fun getGearboxName(): String {
        // Only 1 means automatic, and every other code counts as manual. Because the default is 1,
        // an unset record reads as automatic.
        if (gearbox == 1) {
            return "自动"
        }
        return "手动"
    }

    @SerializedName("Text")
    var text: String = ""

    /**
     * 车辆类型名称
     */
    @SerializedName("TaxiTypeName")
    var taxiTypeName: String = ""

    /**
     * 车牌号
     */
    @SerializedName("PlateNo")
    var plateNo: String = ""

    /**
     * 车牌颜色
     */
    @SerializedName("PlateNoColor")
    var plateNoColor: String = ""

    /**
     *    /// 车辆状态
    1.车辆无损伤 2.需补修3.需维修
     */
    @SerializedName("CarStatus")
    var carStatus: Int = 1

    /**
     * /// 车体卫生
    1.整洁2.需打扫3.需洗车
     */
    @SerializedName("CarHygiene")
    var carHygiene: Int = 1

    /**
     *    /// 车辆状态
    1.车辆无损伤 2.需补修3.需维修
     */
    fun getCarStatusStr(): String {
        // Codes 1 to 3 map to labels the same way as carHygiene, and any other code gives an empty
        // string.
        return when (carStatus) {
            1 -> {
                "无损伤"
            }
            2 -> {
                "需补修"
            }
            3 -> {
                "需维修"
            }
            else -> {
                ""
            }
        }
    }
}
