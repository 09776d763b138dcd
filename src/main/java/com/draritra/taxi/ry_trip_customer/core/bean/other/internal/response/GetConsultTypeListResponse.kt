/*
 * Maps a response entry made of an integer status, ID and name, plus a list of nested SecondList
 * entries that carry the same three fields.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class GetConsultTypeListResponse : BaseEntity() {

    var EnumStatus:Int = 0
    var ID:Int = 0
    var Name: String = ""
    /**
     * Starts as an empty list until deserialization fills it.
     */
    var ConsultTypeList : ArrayList<SecondList> = arrayListOf()

    class SecondList : BaseEntity(){
        var EnumStatus:Int = 0
        var ID:Int = 0
        var Name: String = ""
    }
}
