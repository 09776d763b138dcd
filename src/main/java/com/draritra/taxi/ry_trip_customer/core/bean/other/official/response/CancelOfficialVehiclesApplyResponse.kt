/*
 * Response for cancelling an official-vehicle application; it adds no fields to BaseEntity.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.official.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class CancelOfficialVehiclesApplyResponse : BaseEntity()
