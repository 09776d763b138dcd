/*
 * RecyclerView that never scrolls by touch, because neither touch override calls the parent. While
 * intercept is true, it takes every touch before its children see it and consumes the touch. While
 * intercept is false, touches go to the children, and the view itself leaves them unhandled.
 */
package com.draritra.taxi.ry_trip_customer.show.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoScrollRecyclerView : RecyclerView {
    private var intercept = true
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return intercept
    }
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return intercept
    }

    fun setIntercept(intercept : Boolean) {
        this.intercept = intercept
    }
}
