/*
 * Describes one charging connector, read from JSON and passed between Android components as a
 * Parcelable. Three getters turn stored codes into display labels and write the label back into
 * the field. writeToParcel reads through those getters, so a parceled copy carries labels rather
 * than codes.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import android.os.Parcel
import android.os.Parcelable
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class ConnectorInfo: BaseEntity,Parcelable {

    /**
     * Reads the ten strings in exactly the order writeToParcel writes them, so adding or moving a
     * field means changing both methods.
     */
    constructor(parcel: Parcel) : this() {
        connectorId = parcel.readString()
        status = parcel.readString()
        current = parcel.readString()
        voltageLowerLimits = parcel.readString()
        voltageUpperLimits = parcel.readString()
        connectorName = parcel.readString()
        nationalStandard = parcel.readString()
        power = parcel.readString()
        connectorType = parcel.readString()
        statusStr = parcel.readString()
    }

    //枪编号
    var connectorId: String? = ""
    //枪状态
    var status: String? = ""
    //电流
    var current: String? = ""
    //电压下限
    var voltageLowerLimits: String? = ""
    //电压上限
    var voltageUpperLimits: String? = ""
    //枪名称
    var connectorName: String? = ""
    //国标
    var nationalStandard: String? = ""
        get() {
            // After the first read the field holds the label, so later reads return it unchanged.
            // Codes other than 1 and 2 pass through as they are.
            if (field == "1") field = "国标2011"
            else if (field == "2") field = "国标2015"
            return field
        }
    //充电功率
    var power: String? = ""
    //枪类型
    var connectorType: String? = ""
        get() {
            // Codes 1 to 6 become labels. Any other value, null included, is returned unchanged.
            when(field){
                "1" -> field = "家用插座（模式2）"
                "2" -> field = "交流接口插座（模式3，连接方式B）"
                "3" -> field = "交流接口插头（带枪线，模式3，连接方式C）"
                "4" -> field = "直流接口枪头（带枪线，模式4）"
                "5" -> field = "无线充电座"
                "6" -> field = "其他"
            }
            return field
        }
    //枪状态
    var statusStr: String? = ""
        get() {
            // Recomputed from status on every read, so any value set or unparceled into statusStr
            // is replaced. A null or unlisted status gives 未知.
            field = when(status){
                "0" -> "离网"
                "1" -> "空闲"
                "2" -> "占用\n未充电"
                "3" -> "占用\n充电中"
                "4" -> "占用\n预约"
                "255" -> "故障"
                else -> "未知"
            }
            return field
        }

    constructor() : super()

    /**
     * Limits of 200 and 750 give 200V-750V. A null limit prints as null.
     */
    fun getRatedVoltage(): String = "${voltageLowerLimits}V-${voltageUpperLimits}V"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(connectorId)
        parcel.writeString(status)
        parcel.writeString(current)
        parcel.writeString(voltageLowerLimits)
        parcel.writeString(voltageUpperLimits)
        parcel.writeString(connectorName)
        parcel.writeString(nationalStandard)
        parcel.writeString(power)
        parcel.writeString(connectorType)
        parcel.writeString(statusStr)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConnectorInfo> {
        override fun createFromParcel(parcel: Parcel): ConnectorInfo {
            return ConnectorInfo(parcel)
        }

        override fun newArray(size: Int): Array<ConnectorInfo?> {
            return arrayOfNulls(size)
        }
    }


}
