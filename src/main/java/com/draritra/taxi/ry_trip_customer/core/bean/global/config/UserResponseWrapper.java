/*
 * Serializable holder for one UserResponse, set and read through a plain getter and setter.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.global.config;

import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.UserResponse;
import com.briroria.draritra.lib_common.base.bean.BaseEntity;

import java.io.Serializable;

public class UserResponseWrapper extends BaseEntity implements Serializable {

    /**
     * Fixed serialization version; changing it makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = -373585947829483147L;
    
    private UserResponse mUserResponse;

    public UserResponse getUserResponse() {
        return mUserResponse;
    }

    public void setUserResponse(UserResponse userResponse) {
        this.mUserResponse = userResponse;
    }
}
