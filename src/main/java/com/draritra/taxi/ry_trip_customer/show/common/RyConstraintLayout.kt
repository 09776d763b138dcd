/*
 * A ConstraintLayout that reports its new height to one registered listener whenever a size change
 * alters the height. Width-only changes are not reported.
 */
package com.draritra.taxi.ry_trip_customer.show.common

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * No parameter has a default, so only the (Context, AttributeSet?) constructor exists, which is
 * the one layout inflation uses.
 */
class RyConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    interface OnHeightChangedListener {
        fun onHeightChanged(height: Int)
    }

    private var heightListener: OnHeightChangedListener? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The first layout arrives with oldh 0, so any non-zero initial height is reported too.
        if (h != oldh) {
            heightListener?.onHeightChanged(h)
        }
    }

    /**
     * Replaces any earlier listener.
     */
    public fun setOnHeightChangedListener(listener: OnHeightChangedListener) {
        heightListener = listener
    }
}
