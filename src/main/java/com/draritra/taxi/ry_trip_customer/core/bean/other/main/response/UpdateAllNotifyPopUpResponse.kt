/*
 * A response with no fields of its own beyond BaseEntity.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.main.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class UpdateAllNotifyPopUpResponse : BaseEntity()
