/*
 * Holds a protocol name and a request parameter, tagged with an id that defaults to a value from a
 * process-wide counter.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other;

import com.briroria.draritra.lib_common.base.bean.BaseEntity;

import java.util.concurrent.atomic.AtomicInteger;

public class ProtocolBean extends BaseEntity {

    /**
     * Shared by all instances; getAndIncrement is atomic, so beans created at the same time on
     * different threads still get distinct ids.
     */
    private static final AtomicInteger mAtomicInteger = new AtomicInteger();
    /**
     * The first bean created gets "0" and the next gets "1". setId can replace the value, and
     * after that this class no longer keeps ids unique.
     */
    private String mId = String.valueOf(mAtomicInteger.getAndIncrement());    //bean类标示
    private String mProtocolName;   //协议名称
    private String mParameter;      //请求参数

    public String getId() {
        return mId;
    }

    public String getParameter() {
        return mParameter;
    }

    public String getProtocolName() {
        return mProtocolName;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setParameter(String parameter) {
        this.mParameter = parameter;
    }

    public void setProtocolName(String protocolName) {
        this.mProtocolName = protocolName;
    }

    @Override
    public String toString() {
        return "ProtocolBean{" +
                "mId=" + mId +
                ", mProtocolName='" + mProtocolName + '\'' +
                ", mParameter='" + mParameter + '\'' +
                '}';
    }
}
