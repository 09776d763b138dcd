/*
 * A single call that sets the minimum and maximum of a time range.
 */
package app.trip.view

import app.mvp.contract.StatusView

interface TimeRangeView : StatusView {
    fun setTimeRange(min: Int, max: Int)
}
