/*
 * Holds the common and update notification lists, with counts that callers can read but not set.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.main.response

import app.notify.NotifyEntity
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class GetAllNotifyInfoResponse : BaseEntity() {
    val commonNotifyList = arrayListOf<NotifyEntity>()
    val updateNotifyList = arrayListOf<NotifyEntity>()

    /**
     * Nothing here assigns the counts, so they stay 0 unless filled from outside this code.
     */
    var commonNotifyCount = 0
        private set
    var updateNotifyCount = 0
        private set
}
