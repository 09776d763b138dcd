/*
 * Passenger user request for an UpdateUserInfoRequest payload whose getCmd returns the
 * UpdateUserinfo command.
 */
package app.net.user;

import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.UpdateUserInfoRequest;

import app.net.request.RyCarPassengerUserRequest;

public class UpdateUserInfoRequest2 extends RyCarPassengerUserRequest<UpdateUserInfoRequest> {

    @Override
    public String getCmd() {
        return "UpdateUserinfo";
    }

}
