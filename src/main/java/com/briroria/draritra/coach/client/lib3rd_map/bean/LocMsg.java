/*
 * Plain mutable bean for a located place: its address text, city, province, city code, latitude
 * and longitude. Every getter returns exactly what its setter stored, with no checks or
 * conversion. Until set, the strings stay null and the coordinates stay 0.0.
 */
package com.briroria.draritra.coach.client.lib3rd_map.bean;

public class LocMsg
{
    private String mAddrStr;
    private String mCity;
    private String mProvince;
    private String mCityCode;
    private double mLatitude;
    private double mLongitude;

    public String getAddrStr()
    {
        return mAddrStr;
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

    public String getProvince()
    {
        return mProvince;
    }

    public void setAddrStr(String addrStr)
    {
        this.mAddrStr = addrStr;
    }

    public void setCity(String city)
    {
        this.mCity = city;
    }

    public void setCityCode(String cityCode)
    {
        this.mCityCode = cityCode;
    }

    public void setLatitude(double latitude)
    {
        this.mLatitude = latitude;
    }

    public void setLongitude(double longitude)
    {
        this.mLongitude = longitude;
    }

    public void setProvince(String province)
    {
        this.mProvince = province;
    }
}
