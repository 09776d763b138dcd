/*
 * Serializable value holding a passenger's optional name, a required phone and an integer number.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official.bean

import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable

data class PassengerInfo(
    val name: String?,
    val phone: String,
    val number: Int
) : BaseEntity(), Serializable
