/*
 * Shows a list of common phrase strings, one row per string, in the row's text view.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.main.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

/**
 *@描述: 常用语适配器
 */
internal class CommonPhrasesAdapter(data: ArrayList<String>) : RyBaseAdapter<String, BaseViewHolder>(R.layout.ry_main_item_common_phrases, data) {
    /**
     * The phrase is shown unchanged, so an empty string gives a blank row.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.ry_tv_content, item)
    }
}
