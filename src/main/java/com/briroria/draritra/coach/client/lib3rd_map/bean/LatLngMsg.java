/*
 * Holds an immutable latitude and longitude pair; both values are fixed at construction, so moving
 * a point means creating a new LatLngMsg.
 */
package com.briroria.draritra.coach.client.lib3rd_map.bean;

/**
 * 经纬度
 */
public class LatLngMsg
{
    private final double mLatitude;
    private final double mLongitude;

    /**
     * No range check is made, so any double is stored as given.
     */
    public LatLngMsg(double latitude, double longitude)
    {
        this.mLatitude = latitude;
        this.mLongitude = longitude;
    }

    public double getLatitude()
    {
        return mLatitude;
    }

    public double getLongitude()
    {
        return mLongitude;
    }
}
