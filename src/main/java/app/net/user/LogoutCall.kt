/*
 * Request class for the "Logout" command, typed Any? on RyCarPassengerUserRequest.
 */
package app.net.user

import app.net.request.RyCarPassengerUserRequest

class LogoutCall : RyCarPassengerUserRequest<Any?>() {

    override fun getCmd() = "Logout"
}
