/*
 * Serializable response entity pairing an id with a cancelParty string, both required non-null
 * constructor values.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable

class CancelParty(
    val cancelParty: String,
    val id: String,
) : BaseEntity(), Serializable
