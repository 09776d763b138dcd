/*
 * Holds one map position as a mutable, serializable bean: latitude and longitude, address name and
 * text, city code and name, altitude, speed, bearing and a selection flag. Every field has a plain
 * getter and setter with no checks, so any value, including null strings, can be stored. equals
 * and hashCode compare the nine location fields and ignore the selection flag, and toString prints
 * the same nine.
 */
package com.draritra.taxi.ry_trip_customer.core.map.bean;

import com.briroria.draritra.lib_common.base.bean.BaseEntity;

import java.io.Serializable;
import java.util.Objects;

/**
 * 位置信息
 */
public class PositionInfo extends BaseEntity implements Serializable {
    /**
     * A fixed serialVersionUID makes Java serialization check this stored value rather than one
     * computed from the class's members, so streams stay readable as long as both sides agree on
     * it.
     */
    private static final long serialVersionUID = -630576262328981745L;

    /**
     * 纬度，默认-1
     */
    private double mLatitude = -1;
    /**
     * 经度，默认-1
     */
    private double mLongitude = -1;
    /**
     * 地址名
     */
    private String mAddressName = "";
    /**
     * 地址
     */
    private String mAddress = "";

    /**
     * 城市代码
     */
    private String mCityCode = "020";
    /**
     * 城市名
     */
    private String mCityName = "广州市";

    /**
     * 海拔
     */
    private double mAltitude;
    /**
     * 速度
     */
    private float mSpeed;
    /**
     * 角度
     */
    private float mBearing;

    /**
     * Left out of equals, hashCode and toString, so toggling selection never changes equality or
     * the hash of an instance already used as a HashSet element or HashMap key.
     */
    private boolean mIsSelected;


    /**
     * Leaves every field at its declared default: coordinates -1, empty address strings, the
     * preset city code and name, and zero altitude, speed and bearing.
     */
    public PositionInfo() {

    }

    public String getAddress() {
        return mAddress;
    }

    public String getAddressName() {
        return mAddressName;
    }

    public double getAltitude() {
        return mAltitude;
    }

    public float getBearing() {
        return mBearing;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public String getCityName() {
        return mCityName;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public void setAddressName(String mAddressName) {
        this.mAddressName = mAddressName;
    }

    public void setAltitude(double mAltitude) {
        this.mAltitude = mAltitude;
    }

    public void setBearing(float mBearing) {
        this.mBearing = mBearing;
    }

    public void setCityCode(String mCityCode) {
        this.mCityCode = mCityCode;
    }

    public void setCityName(String mCityName) {
        this.mCityName = mCityName;
    }

    public void setLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public void setLongitude(double mLongitude) {
        this.mLongitude = mLongitude;
    }

    public void setSelected(boolean mIsSelected) {
        this.mIsSelected = mIsSelected;
    }

    public void setSpeed(float mSpeed) {
        this.mSpeed = mSpeed;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // getClass is used rather than instanceof, so a subclass instance never equals a plain
        // PositionInfo, even with identical fields.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        PositionInfo that = (PositionInfo) object;
        // Double.compare and Float.compare treat NaN as equal to NaN and 0.0 as different from
        // -0.0, so points at latitude 0.0 and -0.0 are unequal; this agrees with the boxed hashes
        // used in hashCode.
        return (Double.compare(that.mLatitude, mLatitude) == 0) &&
                (Double.compare(that.mLongitude, mLongitude) == 0) &&
                (Double.compare(that.mAltitude, mAltitude) == 0) &&
                (Float.compare(that.mSpeed, mSpeed) == 0) &&
                (Float.compare(that.mBearing, mBearing) == 0) &&
                Objects.equals(mAddressName, that.mAddressName) &&
                Objects.equals(mAddress, that.mAddress) &&
                Objects.equals(mCityCode, that.mCityCode) &&
                Objects.equals(mCityName, that.mCityName);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the nine fields that equals compares, so equal objects get equal hashes;
        // Objects.hash boxes each primitive into a fresh varargs array on every call.
        return Objects.hash(
                mLatitude, mLongitude, mAddressName, mAddress,
                mCityCode, mCityName, mAltitude, mSpeed, mBearing
        );
    }

    @Override
    public String toString() {
        return "PositionInfo{" +
                "mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", mAddressName='" + mAddressName + '\'' +
                ", mAddress='" + mAddress + '\'' +
                ", mCityCode='" + mCityCode + '\'' +
                ", mCityName='" + mCityName + '\'' +
                ", mAltitude=" + mAltitude +
                ", mSpeed=" + mSpeed +
                ", mBearing=" + mBearing +
                '}';
    }

}
