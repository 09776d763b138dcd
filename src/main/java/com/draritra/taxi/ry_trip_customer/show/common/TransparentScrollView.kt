/*
 * NestedScrollView that consumes no touches until setIntercept(true), letting them reach views
 * underneath.
 */
package com.draritra.taxi.ry_trip_customer.show.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class TransparentScrollView(context: Context, attrs: AttributeSet) : NestedScrollView(context, attrs) {

    // 为 false 时不处理触摸事件，事件交给下层视图
    private var intercept = false

    /**
     * Returning false leaves the event unconsumed so the parent dispatches it elsewhere.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (intercept) {
            false -> false
            true -> super.onTouchEvent(event)
        }
    }

    fun setIntercept(intercept: Boolean) {
        this.intercept = intercept
    }
}
