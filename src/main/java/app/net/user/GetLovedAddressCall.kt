/*
 * Request class for the "GetLovedAddress" command, typed Any? on RyCarPassengerUserRequest.
 */
package app.net.user

import app.net.request.RyCarPassengerUserRequest

/**
 * get loved addresses
 */
class GetLovedAddressCall : RyCarPassengerUserRequest<Any?>() {

    override fun getCmd() = "GetLovedAddress"
}
