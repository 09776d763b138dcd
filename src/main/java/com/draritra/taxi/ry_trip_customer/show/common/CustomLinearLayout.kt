/*
 * Consumes touches that reach this layout's own onTouchEvent when they land inside the bounds of
 * its scan, customer, location or security children, so LinearLayout's own handling never sees
 * them. Touches anywhere else fall through to the parent class.
 */
package com.draritra.taxi.ry_trip_customer.show.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.briroria.ruyueuser.R

class CustomLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val scanViewId = R.id.ry_iv_scan
    private val customerViewId = R.id.ry_iv_customer
    private val locationViewId = R.id.ry_iv_location
    private val securityViewId = R.id.ry_rl_security

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 获取点击事件的坐标
        val touchX = event.x
        val touchY = event.y

        val point = PointF(touchX, touchY)
        val rect = Rect()
        // 遍历所有子 View
        val childCount: Int = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                // 获取子 View
                val child = getChildAt(i)
                // Only direct children with one of these four ids are checked; other children and
                // deeper descendants are ignored.
                if (child.id == scanViewId || child.id == customerViewId
                    || child.id == locationViewId || child.id == securityViewId) {
                    // getHitRect gives the child's bounds in this layout's coordinates, the same
                    // space as event.x and event.y, so the two can be compared directly.
                    child.getHitRect(rect)
                    if (rect.contains(point.x.toInt(), point.y.toInt())) {
                        // 点击落在这些子 View 区域内，消费该事件
                        return true
                    }
                }
            }
        }
        // 否则交给父类处理
        return super.onTouchEvent(event)
    }
}
