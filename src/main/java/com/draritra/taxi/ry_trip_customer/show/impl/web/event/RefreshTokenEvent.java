/*
 * Carries an authorization string as a mutable event object; it holds whatever the constructor or
 * setter last received, null included.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.web.event;

import com.briroria.draritra.lib_common.base.bean.BaseEntity;

public class RefreshTokenEvent extends BaseEntity {


    private String mAuthorization;

    public RefreshTokenEvent(String authorization) {
        this.mAuthorization = authorization;
    }

    public String getAuthorization() {
        return mAuthorization;
    }

    public void setAuthorization(String authorization) {
        this.mAuthorization = authorization;
    }
}
