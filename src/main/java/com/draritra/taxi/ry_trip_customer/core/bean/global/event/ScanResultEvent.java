/*
 * Event object that carries a scan result string and an optional integer type.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.global.event;

import com.briroria.draritra.lib_common.base.bean.BaseEntity;

/**
 * 扫码结果事件Bean对象
 */
@SuppressWarnings("unused")
public class ScanResultEvent extends BaseEntity {

    private String mResult;         //返回的结果
    /**
     * Stays 0 when the single-argument constructor is used.
     */
    private int type;

    public ScanResultEvent(String result) {
        this.mResult = result;
    }

    public ScanResultEvent(String result, int type) {
        this.mResult = result;
        this.type = type;
    }


    public String getResult() {
        return this.mResult;
    }

    public int getType() {
        return this.type;
    }


    /**
     * Reads the same mResult field as getResult, and setmResult writes the field that setResult
     * writes.
     */
    public String getmResult() {
        return mResult;
    }

    public void setmResult(String mResult) {
        this.mResult = mResult;
    }

    public void setResult(String result) {
        this.mResult = result;
    }

    public void setType(int type) {
        this.type = type;
    }
}
