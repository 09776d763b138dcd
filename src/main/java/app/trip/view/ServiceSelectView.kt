/*
 * Calls for a selectable list with a checked index, an enabled count, refresh, per-item updates
 * and clicks.
 */
package app.trip.view

import app.mvp.contract.PermissionView

interface ServiceSelectView : PermissionView {
    fun refresh()
    fun showSelectedName(text: String)
    fun setCheckedIndex(position: Int)
    fun onItemClick(position: Int)
    fun showItemAt(position: Int)
    fun setEnabledCount(count: Int)
}
