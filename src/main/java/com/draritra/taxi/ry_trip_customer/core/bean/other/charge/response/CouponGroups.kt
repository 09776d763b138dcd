/*
 * Holds one group of coupons with its counts and a sample coupon, parsed from JSON and copyable
 * through clone.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable

class CouponGroups : BaseEntity(), Cloneable, Serializable {

    @SerializedName("GroupKey")
    var groupKey: String = ""
    @SerializedName("GroupName")
    var groupName: String = ""
    @SerializedName("GroupCount")
    var groupCount: Int = 0
    @SerializedName("SelectedCount")
    var selectedCount: Int = 0
    /**
     * These two fields have no annotation, so Gson maps them by their field names.
     */
    var realSelectedCount: Int = 0
    var isEnable: Boolean = true
    @SerializedName("CurrentDemo")
    var currentDemo: CouponInfo? = null

    /**
     * Object.clone makes a shallow copy, so currentDemo is shared between the original and the
     * copy.
     */
    public override fun clone(): CouponGroups {
        // Cloneable on the class lets Object.clone succeed instead of throwing
        // CloneNotSupportedException. The cast is needed because Object.clone returns Any.
        return super.clone() as CouponGroups
    }

}
