/*
 * Lists charter packages, labelling each by position with a letter. Each row shows a selection
 * mark and a date selector that reports how many dates are picked. Taps on the date selector are
 * forwarded as child clicks so the screen can open date choice.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charter.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.info.CharterPackageInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.info.PackageDate
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

import java.util.ArrayList

class PackageListAdapter(data: ArrayList<CharterPackageInfo>) :
    RyBaseAdapter<CharterPackageInfo, BaseViewHolder>(R.layout.ry_charter_item_package_list, data) {

    /**
     * Rows are labelled by position, starting at A for position 0. Positions past the listed labels
     * continue the letter sequence.
     */
    val packageLabels = arrayListOf("A", "B", "C", "D", "E")

    init {
        // Routes taps on the date selector to the adapter's child click listener.
        addChildClickViewIds(R.id.ry_tv_select_date)
    }

    override fun convert(holder: BaseViewHolder, item: CharterPackageInfo) {
        // Position 5 falls outside the list and gives 'A'+5 = "F". Past position 25 the char
        // arithmetic goes beyond 'Z'.
        holder.setText(R.id.ry_tv_package_name, "${packageLabels.getOrElse(holder.layoutPosition) { ('A' + it).toString() }} ${item.packageName}")
        holder.setBackgroundResource(
            R.id.ry_iv_select, when (item.isSelected) {
                true -> {
                    R.drawable.ry_internal_cb_passenger_checked
                }
                false -> {
                    R.drawable.ry_internal_cb_passenger_uncheck
                }
            }
        )
        // Packages without any dates have no date selector.
        holder.setGone(R.id.ry_tv_select_date, item.packageDate.isEmpty())
        // Counts the selected dates. Three selected gives "选中3天", and none gives the prompt to
        // choose usage dates.
        var count = 0
        item.packageDate.forEach { if (it.isSelected) count++ }
        holder.setText(R.id.ry_tv_select_date, if (count > 0) "选中${count}天" else "请选择使用日期")

    }
}
