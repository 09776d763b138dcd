/*
 * Shows each TaxiType as a row with its name, a starting price and a tick that appears only for
 * the selected entry. Rows are built from the ry_item_car_type layout.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charter.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info.TaxiType;
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter;
import com.briroria.ruyueuser.R;

import java.util.ArrayList;

public class CarTypeAdapter extends RyBaseAdapter<TaxiType, BaseViewHolder> {
    public CarTypeAdapter(ArrayList<TaxiType> data) {
        super(R.layout.ry_item_car_type, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TaxiType taxiType) {
        baseViewHolder.setText(R.id.ry_tv_car_type_name, taxiType.getTaxiTypeName());
        // The price is shown between a yuan sign and a "from" suffix, so a price of 30 reads ￥30起.
        baseViewHolder.setText(R.id.ry_tv_price, "￥" + taxiType.getPrice() + "起");
        // The tick is hidden for unselected types, so at most the selected types show it.
        baseViewHolder.setGone(R.id.ry_iv_selected, !taxiType.isSelected());
    }
}
