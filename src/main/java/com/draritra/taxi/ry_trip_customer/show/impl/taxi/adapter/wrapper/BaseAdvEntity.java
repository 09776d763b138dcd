package com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.wrapper;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One advertising row; its type (1 to 4) picks the row's layout in AdvertisementNewAdapter.
 */
public class BaseAdvEntity implements MultiItemEntity {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
