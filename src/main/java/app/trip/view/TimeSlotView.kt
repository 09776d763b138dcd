/*
 * The same time range setter, plus a call that shows a single time slot value.
 */
package app.trip.view

import app.mvp.contract.StatusView

interface TimeSlotView : StatusView {
    fun setTimeRange(min: Int, max: Int)
    fun showTimeSlot(time: Int)
}
