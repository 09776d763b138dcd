/*
 * Shows the dates a package can be used on, with a checkbox-style background reflecting each
 * date's selection.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charter.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.info.PackageDate
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

import java.util.ArrayList

class PackageDateListAdapter(data: ArrayList<PackageDate>) :
    RyBaseAdapter<PackageDate, BaseViewHolder>(R.layout.ry_charter_item_package_date_list, data) {

    override fun convert(holder: BaseViewHolder, item: PackageDate) {
        // getShowDate on the item supplies the displayed text.
        holder.setText(R.id.ry_tv_date, item.getShowDate())
        // The background is picked from the item's isSelected flag on every bind, so toggling the
        // flag shows only after the row is rebound.
        holder.setBackgroundResource(
            R.id.ry_iv_select, when (item.isSelected) {
                true -> {
                    R.drawable.ry_charter_cb_package_date_checked
                }
                false -> {
                    R.drawable.ry_charter_cb_package_date_uncheck
                }
            }
        )
    }
}
