/*
 * Holds the result of a reverse geocode, delivered by IReGeocodeSearchedCallback.onSuccess. The
 * producer fills it through setters and consumers read it through getters.
 */
package com.briroria.draritra.coach.client.lib3rd_map.bean;

/**
 * 逆地理编码结果
 */
public class ReGeocodeAddressMsg
{
    /**
     * Strings that were never set stay null.
     */
    private String mAddress;
    private String mCity;
    private String mCityCode;
    private String mProvince;
    /**
     * Coordinates that were never set stay 0. Which coordinate system they use is not recorded
     * here.
     */
    private double mLatitude;
    private double mLongitude;

    public String getAddress()
    {
        return mAddress;
    }

    public String getCity()
    {
        return mCity;
    }

    public String getCityCode()
    {
        return mCityCode;
    }

    public double getLatitude()
    {
        return mLatitude;
    }

    public double getLongitude()
    {
        return mLongitude;
    }

    public void setAddress(String address)
    {
        this.mAddress = address;
    }

    public void setCity(String city)
    {
        this.mCity = city;
    }

    public void setCityCode(String cityCode)
    {
        this.mCityCode = cityCode;
    }

    public void setProvince(String province)
    {
        this.mProvince = province;
    }

    public void setLatitude(double latitude)
    {
        this.mLatitude = latitude;
    }

    public void setLongitude(double longitude)
    {
        this.mLongitude = longitude;
    }
}
