/*
 * Draws spanned text in the paint's link colour and turns underlining off.
 */
package com.draritra.taxi.ry_trip_customer.core.utils

import android.text.TextPaint
import android.text.style.UnderlineSpan

class NoUnderlineSpan: UnderlineSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
