/*
 * Holds one passenger's id, name, phone and driver-license flag. Gson fills these from the
 * SerializedName keys, and phone is read from the "UserId" key. The class implements Parcelable so
 * instances can be put into a Parcel and rebuilt from one.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 乘客信息
 */
class PassengerInfo():BaseEntity(),Parcelable{
    /**
     * 乘客id
     */
    @SerializedName("ID")
    var id:String = ""

    /**
     * 乘客名字
     */
    @SerializedName("Name")
    var name:String = ""

    /**
     * 乘客手机号
     */
    @SerializedName("UserId")
    var phone:String = ""

    /**
     * 是否有驾照
     */
    @SerializedName("hasDriverLicense")
    var isDriver:Int = 0

    /**
     * Reads the fields in the same order writeToParcel writes them: the three strings, then the
     * int. Because of the !!, a null string in the parcel throws instead of leaving the field
     * empty.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()!!
        name = parcel.readString()!!
        phone = parcel.readString()!!
        isDriver = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeInt(isDriver)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR, which is the static field the Android Parcelable
     * mechanism looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PassengerInfo> {
        override fun createFromParcel(parcel: Parcel): PassengerInfo {
            return PassengerInfo(parcel)
        }

        override fun newArray(size: Int): Array<PassengerInfo?> {
            return arrayOfNulls(size)
        }
    }


}
