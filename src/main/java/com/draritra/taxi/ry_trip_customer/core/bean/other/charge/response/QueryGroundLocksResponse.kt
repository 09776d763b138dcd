/*
 * Groups GroundLock entries with total and idle counts held as strings; the list starts empty.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class QueryGroundLocksResponse (
    var total:String = "",
    var idleTotal:String = "",
    var groundLockList:ArrayList<GroundLock> = arrayListOf()
): BaseEntity()
