/*
 * Adds no fields of its own to BaseJsonRequest.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetNotificationCouponByPhoneRequest : BaseJsonRequest()
