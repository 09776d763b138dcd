/*
 * Text view that always reports itself focused, so marquee scrolling runs without the view holding
 * real focus.
 */
package com.draritra.taxi.ry_trip_customer.show.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 为了使跑马灯生效，获取焦点的textView
 */
class MarqueeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    override fun isFocused(): Boolean {
        return true
    }
}
