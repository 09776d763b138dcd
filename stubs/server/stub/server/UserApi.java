/*
 * Part of the stand-in for the ride-hailing backend (see StubServer): the start and login flow —
 * agreement, verification code, login with that code, current key, user check, logout. What a user
 * may use comes from the operator's list in data.json ("users", by phone): the company-car roles
 * and the home's instant-car image (sent with the user), the forced password change (the user
 * check, until the password is changed), free certification and the official-vehicle groups.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class UserApi {

    private UserApi() {
    }

    static void register(StubServer server) {
        State state = server.state;

        server.path("/order/user/agreementListMsg", r -> {
            Map<String, Object> agreement = new LinkedHashMap<>();
            agreement.put("msg", server.data.getAsJsonObject("agreement").get("msg").getAsString());
            agreement.put("url", server.url() + server.data.getAsJsonObject("agreement").get("path").getAsString());
            return agreement;
        });

        server.path("/order/user/getVerificationCode", r -> {
            String phone = r.require("phone");
            String code = state.newCode(phone);
            System.out.println("stub server: verification code for " + phone + " is " + code);
            return null;
        });

        server.path("/order/user/loginForApp", r -> {
            String phone = r.require("phone");
            String code = state.codes.get(phone);
            if (code == null || !code.equals(r.get("smsCode"))) {
                throw new StubServer.Failure("验证码错误");
            }
            State.User user = state.user(phone);
            user.token = State.newKey();
            user.refreshToken = State.newKey();
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("token", user.token);
            result.put("refreshToken", user.refreshToken);
            result.put("recordingAuthorizationType", 0);
            result.put("saveAuthorizationType", 0);
            return result;
        });

        server.cmd("LoginWithVercode", r -> {
            String phone = r.require("UserId");
            State.User user = state.users.get(phone);
            String code = state.codes.get(phone);
            if (user == null || user.token == null || !user.token.equals(r.get("UserToken"))
                    || code == null || !code.equals(r.get("Vercode"))) {
                throw new StubServer.Failure("验证码错误");
            }
            state.codes.remove(phone);
            user.sessionKey = State.newKey();
            return userResponse(server, user);
        });

        server.cmd("CurrentUserCheck", r -> {
            State.User user = session(state, r);
            return user.password == null ? flag(server, user, "CurrentUserCheck", 0) : 0;
        });

        server.cmd("GetUserCurrentKey", r -> {
            State.User user = session(state, r);
            Map<String, Object> session = new LinkedHashMap<>();
            session.put("UserToken", user.token);
            session.put("SessionKey", user.sessionKey);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("LoginModel", userResponse(server, user));
            result.put("Session", session);
            return result;
        });

        server.cmd("Logout", r -> {
            State.User user = session(state, r);
            user.sessionKey = null;
            user.token = null;
            return null;
        });
    }

    /** The user whose session the Cmd-style call carries; refused without one. */
    static State.User session(State state, StubServer.Request r) throws StubServer.Failure {
        State.User user = state.bySessionKey(r.params.get("SessionKey"));
        if (user == null) {
            throw new StubServer.Failure("请先登录");
        }
        return user;
    }

    /** The operator's entry for the user in data.json "users", or an empty one. */
    static JsonObject shipped(StubServer server, State.User user) {
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(user.userId)) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** A flag of the user's entry, or otherwise when the entry has none. */
    static int flag(StubServer server, State.User user, String name, int otherwise) {
        JsonElement value = shipped(server, user).get(name);
        return value == null ? otherwise : value.getAsInt();
    }

    static Map<String, Object> userResponse(StubServer server, State.User user) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("UserId", user.userId);
        response.put("Name", user.name);
        response.put("SessionKey", user.sessionKey);
        response.put("token", user.token);
        response.put("RefreshToken", user.refreshToken);
        for (String role : new String[]{"IsCorpUser", "IsAuditor", "IsDispatch", "IsDriver", "IsMana", "IsRetire"}) {
            response.put(role, flag(server, user, role, 0));
        }
        // Passengers sign in on the one platform the stand-in serves; the charter query sends its id.
        Map<String, Object> platform = new LinkedHashMap<>();
        platform.put("PlatformID", 1);
        response.put("PlatformInfo", platform);
        return response;
    }
}
