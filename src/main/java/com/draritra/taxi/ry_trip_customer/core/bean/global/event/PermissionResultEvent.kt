/*
 * Event reporting a permission outcome; isSuccess defaults to true.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.global.event

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class PermissionResultEvent(val isSuccess: Boolean = true) : BaseEntity()
