/*
 * Field-free event whose type alone carries the meaning.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.global.event

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class RequestPermissionEvent : BaseEntity()
