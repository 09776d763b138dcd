/*
 * Mutable event carrying a nullable equity card id and card name.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi.event

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class SelectedCardEvent(var equityCardId: String?,var cardName: String?) : BaseEntity() {
}
