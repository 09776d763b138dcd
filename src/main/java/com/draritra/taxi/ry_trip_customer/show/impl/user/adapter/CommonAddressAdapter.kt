/*
 * Binds a list of GetLovedAddressResponse items to ry_user_item_common_address rows, writing each
 * item's Road into the name text view. Each row carries an edit and a delete icon, which init
 * registers as child-click views so taps on them go to the adapter's child-click listener rather
 * than the row click. The editable flag, true by default, decides per bind whether those two icons
 * are shown.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.GetLovedAddressResponse
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

class CommonAddressAdapter(
    data: ArrayList<GetLovedAddressResponse>,
    private val editable: Boolean = true
) :
        RyBaseAdapter<GetLovedAddressResponse, BaseViewHolder>(
                R.layout.ry_user_item_common_address,
                data
        ) {

    /**
     * Registration happens once at construction, before any row is bound, so every row's icons are
     * clickable when visible.
     */
    init {
        addChildClickViewIds(R.id.ry_iv_edit_address)
        addChildClickViewIds(R.id.ry_iv_delete_address)
    }

    override fun convert(holder: BaseViewHolder, item: GetLovedAddressResponse) {
        holder.setText(R.id.ry_tv_address_name, item.Road)
        // setGone hides a view when its flag is true, so editable = false hides both icons on
        // every row; editable = true shows them.
        holder.setGone(R.id.ry_iv_edit_address, !editable)
        holder.setGone(R.id.ry_iv_delete_address, !editable)
    }
}
