/*
 * Holds the boarding and drop-off cities with their address lists and makes them parcelable,
 * nesting each Address through its own CREATOR.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.response

import android.os.Parcel
import android.os.Parcelable
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class RouteRuleResponse() : BaseEntity(), Parcelable {
    var onAddress: ArrayList<Address> = ArrayList()
    var offAddress: ArrayList<Address> = ArrayList()
    var onCity: String = ""
    var offCity: String = ""

    /**
     * Fields are read in write order, with both city strings first and then the two typed lists;
     * swapping any step would put the data into the wrong fields. Null strings or lists throw at
     * the non-null assertions.
     */
    constructor(parcel: Parcel) : this() {
        onCity = parcel.readString()!!
        offCity = parcel.readString()!!
        onAddress = parcel.createTypedArrayList(Address.CREATOR)!!
        offAddress = parcel.createTypedArrayList(Address.CREATOR)!!
    }

    /**
     * writeTypedList records each list's size so that createTypedArrayList can rebuild it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(onCity)
        parcel.writeString(offCity)
        parcel.writeTypedList(onAddress)
        parcel.writeTypedList(offAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RouteRuleResponse> {
        override fun createFromParcel(parcel: Parcel): RouteRuleResponse {
            return RouteRuleResponse(parcel)
        }

        override fun newArray(size: Int): Array<RouteRuleResponse?> {
            return arrayOfNulls(size)
        }
    }
}
