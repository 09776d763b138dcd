/*
 * Request class for the "LoginWithVercode" command that adds a "UserId" param on top of the
 * inherited defaults.
 */
package app.net.user

import app.net.request.RyCarPassengerUserRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.LoginWithVerCodeRequest

/**
 * login with vercode
 */
class LoginWithVercodeCall : RyCarPassengerUserRequest<LoginWithVerCodeRequest>() {

    private var userId: String? = null

    /**
     * super runs first, so the defaults are put before UserId. setUserId must be called before
     * this method runs, or null is passed to putParams.
     */
    public override fun addDefaultParams() {
        super.addDefaultParams()
        //custom param
        putParams("UserId", userId)
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    override fun getCmd() = "LoginWithVercode"
}
