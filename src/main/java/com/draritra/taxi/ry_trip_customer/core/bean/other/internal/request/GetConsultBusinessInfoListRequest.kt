/*
 * Paged list request for consult business info, defaulting to a status of 0 and page 1 of 20 rows.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetConsultBusinessInfoListRequest : BaseJsonRequest() {
    var status = 0
    var pID = 1
    var pSize = 20
}
