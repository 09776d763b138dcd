/*
 * Carries a selected card's id and name; both fields accept null but start as empty strings.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.web

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class SelectedCardRequest : BaseEntity() {
    var equityCardId: String? = ""
    var cardName: String? = ""
}
