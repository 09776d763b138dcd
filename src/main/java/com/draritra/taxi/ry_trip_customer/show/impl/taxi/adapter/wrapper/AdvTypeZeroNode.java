/*
 * Advertisement entry holding two lists of jump configurations, one per position. It is filled
 * through the two-list constructor or through setters. The lists are stored as given.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.wrapper;

import app.template.JumpConfig;

import java.util.ArrayList;

public class AdvTypeZeroNode extends BaseAdvEntity {
    private ArrayList<JumpConfig> OnePosition;
    private ArrayList<JumpConfig> TwoPosition;

    /**
     * Leaves both lists null until a setter fills them.
     */
    public AdvTypeZeroNode() {
    }

    public ArrayList<JumpConfig> getOnePosition() {
        return OnePosition;
    }

    public ArrayList<JumpConfig> getTwoPosition() {
        return TwoPosition;
    }

    public void setOnePosition(ArrayList<JumpConfig> onePosition) {
        OnePosition = onePosition;
    }

    public void setTwoPosition(ArrayList<JumpConfig> twoPosition) {
        TwoPosition = twoPosition;
    }

    public AdvTypeZeroNode(ArrayList<JumpConfig> onePosition, ArrayList<JumpConfig> twoPosition) {
        OnePosition = onePosition;
        TwoPosition = twoPosition;
    }
}
