/*
 * Advertisement entry holding one list of jump configurations, passed in or replaced through the
 * setter.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.wrapper;

import app.template.JumpConfig;

import java.util.ArrayList;

public class AdvTypeOneNode extends BaseAdvEntity {
    private ArrayList<JumpConfig> PositionArr;

    public AdvTypeOneNode(ArrayList<JumpConfig> positionArr) {
        PositionArr = positionArr;
    }

    public ArrayList<JumpConfig> getPositionArr() {
        return PositionArr;
    }

    public void setPositionArr(ArrayList<JumpConfig> positionArr) {
        PositionArr = positionArr;
    }
}
