/*
 * Advertisement entry holding three separate lists of jump configurations, one per position. It
 * can be filled through the three-list constructor or through setters after the no-argument
 * constructor. The lists are stored as given.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.wrapper;

import app.template.JumpConfig;

import java.util.ArrayList;

public class AdvTypeThreeNode extends BaseAdvEntity {
    private ArrayList<JumpConfig> OnePosition;
    private ArrayList<JumpConfig> TwoPosition;
    private ArrayList<JumpConfig> ThreePosition;

    /**
     * Leaves all three lists null until a setter fills them.
     */
    public AdvTypeThreeNode() {
    }

    public ArrayList<JumpConfig> getOnePosition() {
        return OnePosition;
    }

    public ArrayList<JumpConfig> getThreePosition() {
        return ThreePosition;
    }

    public ArrayList<JumpConfig> getTwoPosition() {
        return TwoPosition;
    }

    public void setOnePosition(ArrayList<JumpConfig> onePosition) {
        OnePosition = onePosition;
    }

    public void setThreePosition(ArrayList<JumpConfig> threePosition) {
        ThreePosition = threePosition;
    }

    public void setTwoPosition(ArrayList<JumpConfig> twoPosition) {
        TwoPosition = twoPosition;
    }

    public AdvTypeThreeNode(ArrayList<JumpConfig> onePosition, ArrayList<JumpConfig> twoPosition, ArrayList<JumpConfig> threePosition) {
        OnePosition = onePosition;
        TwoPosition = twoPosition;
        ThreePosition = threePosition;
    }
}
