package com.draritra.taxi.ry_trip_customer.core.bean.other.web;

import com.google.gson.annotations.SerializedName;
import com.briroria.draritra.lib_common.base.bean.BaseEntity;

/**
 * APP微信支付请求参数
 */
public class AppWechatPayRequest extends BaseEntity {

    /**
     * 应用ID
     */
    @SerializedName(value = "appid")
    private String mAppId;

    /**
     * 随机字符串
     */
    @SerializedName(value = "noncestr")
    private String mNonceStr;

    /**
     * 扩展字段
     */
    @SerializedName(value = "package")
    private String mPackage;

    /**
     * 商户号
     */
    @SerializedName(value = "partnerid")
    private String mPartnerId;

    /**
     * 预支付交易会话ID
     */
    @SerializedName(value = "prepayid")
    private String mPrepayId;

    /**
     * 签名
     */
    @SerializedName(value = "sign")
    private String mSign;

    /**
     * 时间戳
     */
    @SerializedName(value = "timestamp")
    private String mTimestamp;

    public String getAppId() {
        return mAppId;
    }

    public String getNonceStr() {
        return mNonceStr;
    }

    public String getPackage() {
        return mPackage;
    }

    public String getPartnerId() {
        return mPartnerId;
    }

    public String getPrepayId() {
        return mPrepayId;
    }

    public String getSign() {
        return mSign;
    }

    /**
     * All fields start null. The timestamp stays a String, so its text passes through without
     * numeric parsing.
     */
    public String getTimestamp() {
        return mTimestamp;
    }

    public void setAppId(String mAppId) {
        this.mAppId = mAppId;
    }

    public void setNonceStr(String mNonceStr) {
        this.mNonceStr = mNonceStr;
    }

    public void setPackage(String mPackage) {
        this.mPackage = mPackage;
    }

    public void setPartnerId(String mPartnerId) {
        this.mPartnerId = mPartnerId;
    }

    public void setPrepayId(String mPrepayId) {
        this.mPrepayId = mPrepayId;
    }

    public void setSign(String mSign) {
        this.mSign = mSign;
    }

    public void setTimestamp(String mTimestamp) {
        this.mTimestamp = mTimestamp;
    }
}
