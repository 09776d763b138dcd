/*
 * Paged car-list query for the order under the GUID key, with type, gearbox and keyword fields.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class SelfDriveChooseCarRequest : BaseJsonRequest() {

    @SerializedName("GUID")
    var orderNo: String? = ""

    /**
     * Both numeric fields stay -1 unless a caller sets them.
     */
    @SerializedName("TaxiTypeId")
    var taxiTypeId = -1

    @SerializedName("GearBox")
    var gearBox = -1

    @SerializedName("KeyWord")
    var keyWord = ""

    @SerializedName("SubmitOrganizationID")
    var submitOrganizationID = ""

    /**
     * Sorting and page size are fixed; only pageNumber, starting at 1, varies between pages.
     */
    @SerializedName("OrderBy")
    val orderBy = "price"

    @SerializedName("PageSize")
    val pageSize = 20

    @SerializedName("PageNumber")
    var pageNumber = 1

}
