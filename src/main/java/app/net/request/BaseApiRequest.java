/*
 * Base for command-style API requests. Each request posts to a path chosen by a subclass, sends
 * the command name from getCmd as Cmd, and sends the body as JSON under Args.
 */
package app.net.request;

import com.google.gson.Gson;
import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;

import app.init.AppContext;
import app.net.config.BaseProtocolRequest;
import app.net.config.ProtocolCallback;
import app.session.UserStore;

public abstract class BaseApiRequest<T> extends BaseProtocolRequest<T> {

    public abstract String getCmd();

    @Override
    public EnumRequest getEnumRequest() {
        return EnumRequest.POST;
    }


    @Override
    public String getPath() {
        // Returns an empty path here; each of the four subclasses in this package returns its own
        // handler path.
        return "";
    }

    /**
     * Sends with the current parameters and no body, using POST unless a subclass overrides
     * getEnumRequest.
     */
    public void request(ProtocolCallback callback) {
        super.requestReal(getEnumRequest(), callback);
    }

    @Override
    public void setBody(T body) {
        putParams("Args", new Gson().toJson(body));
    }

    @Override
    public void request(T body, ProtocolCallback callback) {
        // Logs only the command name at error level; the body is not written to the log.
        RyLog.e("参数：" + getCmd());
        super.request(body, callback);
    }

    /**
     * RequestSource 4 and ChannelId 3 are always added. SessionKey and UserId are added only when
     * the user store exists and reports a login.
     */
    @Override
    public void addDefaultParams() {
        super.addDefaultParams();
        putParams("Cmd", getCmd());
        putParams("RequestSource", "4");
        putParams("ChannelId", "3");
        UserStore userStore = AppContext.getRepository().getUserStore();
        if (!NullPointUtils.isEmpty(userStore) && userStore.isLoggedIn()) {
            putParams("SessionKey", userStore.getUserResponse().getSessionKey());
            putParams("UserId", userStore.getUserResponse().getUserId());
        }
    }

}
