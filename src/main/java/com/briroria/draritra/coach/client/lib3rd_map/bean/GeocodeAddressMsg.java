/*
 * Holds one geocoding match, delivered in the list given to IGeocodeSearchedCallback.onSuccess.
 * Its fields are public and have setters but no getters, so readers use the fields directly.
 */
package com.briroria.draritra.coach.client.lib3rd_map.bean;

/**
 * 地理编码结果
 */
public class GeocodeAddressMsg {

    public String address;
    public String city;
    public String cityCode;
    public String province;
    /**
     * Coordinates that were never set read 0, which is a real point on the map, not a marker for
     * missing data.
     */
    public double latitude;
    public double longitude;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
