/*
 * One parking lock entry whose lockStatus defaults to 1, the online and usable state.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class GroundLock (
    var lockNum:String = "",
    var workplaceName:String = "",
    var lockStatusDisplay:String = "",
    //1: 在线可用，2: 锁故障，3:停车位占用
    var lockStatus:Int = 1
) : BaseEntity()
