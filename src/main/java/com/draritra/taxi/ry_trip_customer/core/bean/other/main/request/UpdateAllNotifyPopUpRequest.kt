/*
 * Request holding a list of notify ids that starts empty; callers add ids to it.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.main.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class UpdateAllNotifyPopUpRequest : BaseJsonRequest() {

    val notifyIdList = arrayListOf<Long>()
}
