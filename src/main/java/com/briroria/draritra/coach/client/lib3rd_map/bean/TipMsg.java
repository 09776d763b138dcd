/*
 * Holds one input-tip suggestion, filled through setters and delivered in the list given to
 * IInputTipCallback.onSuccess. Its fields are public.
 */
package com.briroria.draritra.coach.client.lib3rd_map.bean;

/**
 * 输入提示
 */
public class TipMsg {

    public String name;
    public String address;
    public String district;
    /**
     * Coordinates that were never set read 0.
     */
    public double latitude;
    public double longitude;

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
