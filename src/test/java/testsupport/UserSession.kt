package testsupport

import app.init.AppContext
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.UserResponse
import stub.server.State

/**
 * A passenger logged in as the login screen leaves one: a session on the stand-in backend and the
 * same user kept in the app's UserStore.
 */
fun logIn(phone: String): State.User {
    val user = StubBackend.server.state.user(phone)
    user.token = State.newKey()
    user.sessionKey = State.newKey()
    AppContext.getRepository().getUserStore().saveUserResponse(UserResponse().apply {
        userId = user.userId
        name = user.name
        token = user.token
        sessionKey = user.sessionKey
    })
    return user
}
