/*
 * A LinearLayout that raises two signals. Every ACTION_DOWN passing through it triggers
 * keyboardHideListener, and any size change that alters the height is passed to one registered
 * OnHeightChangedListener. Touch handling itself is left to LinearLayout.
 */
package com.draritra.taxi.ry_trip_customer.show.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class RyLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Invoked from onInterceptTouchEvent, so it fires before children receive the down event.
     */
    public var keyboardHideListener: (() -> Unit)? = null

    interface OnHeightChangedListener {
        fun onHeightChanged(height: Int)
    }

    private var heightListener: OnHeightChangedListener? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            keyboardHideListener?.invoke()
        }
        // The result of super is returned, so this layout never takes the gesture away from its
        // children.
        return super.onInterceptTouchEvent(ev)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // As in RyConstraintLayout, the first layout with a non-zero height is reported because
        // oldh is 0.
        if (h != oldh) {
            heightListener?.onHeightChanged(h)
        }
    }

    /**
     * Only one listener is kept, and a new call replaces the old one.
     */
    public fun setOnHeightChangedListener(listener: OnHeightChangedListener) {
        heightListener = listener
    }
}
