package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable

class CouponGroups : BaseEntity(), Cloneable, Serializable {

    var GroupKey: String = ""
    var GroupName: String = ""
    var GroupCount: Int = 0
    var SelectedCount: Int = 0
    var realSelectedCount: Int = 0
    var isEnable: Boolean = true
    var CurrentDemo: CouponInfo? = null

    /**
     * Object.clone makes a shallow copy, so CurrentDemo is shared between the original and the
     * copy.
     */
    public override fun clone(): CouponGroups {
        return super.clone() as CouponGroups
    }

}
