/*
 * Request body holding two string identifiers, ID and ConsultID, both empty by default.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetConsultContentInfoRequest : BaseJsonRequest() {
    var ID=""
    var ConsultID=""
}
