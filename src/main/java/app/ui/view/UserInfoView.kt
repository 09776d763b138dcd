/*
 * StatusView contract: a nullable user response, an integer status, a saved result with a nullable
 * model, name and phone errors, a nullable tip, and a preview list with an index.
 */
package app.ui.view

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.UserResponse

interface UserInfoView: StatusView {

    fun showUserInfo(response: UserResponse?)

    fun showUserStatus(carStatus: Int)

    fun showUserSaved(carId: Int, plate: String, model: String?)

    fun showUserNameError(tip: String)

    fun showUserPhoneError(tip: String)

    fun showUserTip(tip: String?)

    fun showUserImages(previewList: ArrayList<String>, index: Int)
}
