/*
 * Holds the total and idle terminal counts for one charging device type, all zero until filled.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.info

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class DeviceStatusInfo(var type: Int = 0,  /* 类型（1:直流，2:交流，3:超充） */
                       var totalDevice: Int = 0, /* 该类终端的总数 */
                       var idleDevice: Int = 0    /* 该类终端的空闲数 */
) : BaseEntity()
