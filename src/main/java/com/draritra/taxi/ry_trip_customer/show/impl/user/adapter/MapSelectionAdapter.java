/*
 * Binds a list of PositionInfo entries to rows of the ry_user_item_map_selection layout, one row
 * per entry, showing a name, a detailed address and a selection mark.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo;
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter;
import com.briroria.ruyueuser.R;

import java.util.ArrayList;

public class MapSelectionAdapter extends RyBaseAdapter<PositionInfo, BaseViewHolder> {

    public MapSelectionAdapter(ArrayList<PositionInfo> data) {
        super(R.layout.ry_user_item_map_selection, data);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, PositionInfo item) {
        viewHolder.setText(R.id.ry_tv_address_name, item.getAddressName());
        viewHolder.setText(R.id.ry_tv_address_details, item.getAddress());
        // setGone hides the view when its flag is true, so the mark shows only on rows whose item
        // reports isSelected(); if no item is selected, no row shows it.
        viewHolder.setGone(R.id.ry_iv_selected, !item.isSelected());
    }
}
