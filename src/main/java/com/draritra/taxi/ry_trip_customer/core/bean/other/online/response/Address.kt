/*
 * Holds a named place with its city and coordinates, and lets Android pass it between components
 * through a Parcel; the secondary constructor reads fields in the same order that writeToParcel
 * writes them.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.response

import android.os.Parcel
import android.os.Parcelable
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class Address() : BaseEntity(), Parcelable {
    var cityName: String = ""
    var lat: Double = 0.0
    var lng: Double = 0.0
    var name: String = ""

    /**
     * The read order must match writeToParcel exactly; a null string in the parcel throws at the
     * non-null assertion.
     */
    constructor(parcel: Parcel) : this() {
        cityName = parcel.readString()!!
        lat = parcel.readDouble()
        lng = parcel.readDouble()
        name = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityName)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
