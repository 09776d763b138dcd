/*
 * Keeps the logged-in user's data in memory and persists it as a serialized string under one
 * preferences key. The constructor reads any stored copy back. Later saves replace both the field
 * and the stored string. Login state is simply whether the in-memory wrapper is set.
 */
package app.session;

import com.draritra.taxi.ry_trip_customer.core.bean.global.config.UserResponseWrapper;
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.UserResponse;
import com.briroria.draritra.coach.client.lib_utils.io.SerializeUtils;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;
import com.briroria.ruyueuser.R;

import app.init.AppContext;

public class UserStore {
    public UserResponseWrapper userWrapper = null;

    public UserStore() {
        loadUserWrapper();
    }

    /**
     * The field is always set. The stored string is written only when serialization gives a
     * non-empty result; otherwise the previous stored value stays.
     */
    public final void saveUserWrapper(UserResponseWrapper userWrapper) {
        this.userWrapper = userWrapper;

        String userWrapperStr = SerializeUtils.serialize(userWrapper);
        if(!NullPointUtils.isEmpty(userWrapperStr)) {
            AppContext.getPreferences().put(R.string.ry_sp_user_login_info, userWrapperStr);
        }
    }

    public UserResponse getUserResponse() {
        if(null != userWrapper) {
            return userWrapper.getUserResponse();
        }
        return null;
    }

    public void loadUserWrapper() {
        if(null == userWrapper) {
            String userStr = (String) AppContext.getPreferences().get(R.string.ry_sp_user_login_info, "");
            if(!NullPointUtils.isEmpty(userStr)) {
                // A reloaded wrapper goes through saveUserWrapper, which writes the same string
                // back to preferences.
                UserResponseWrapper wrapper = SerializeUtils.antiSerialize(userStr);
                if(!NullPointUtils.isEmpty(wrapper)) {
                    saveUserWrapper(wrapper);
                }
            }
        }
    }

    public boolean isLoggedIn() {
        if(null != userWrapper) {
            return true;
        }
        clearUserWrapper();
        return false;
    }

    public void saveUserResponse(UserResponse userResponse) {
        // Clearing first removes the stored copy before the new wrapper is built and saved under
        // the same key.
        clearUserWrapper();

        UserResponseWrapper userWrapper = new UserResponseWrapper();
        userWrapper.setUserResponse(userResponse);

        saveUserWrapper(userWrapper);
    }

    /**
     * Preferences are changed only when a wrapper is held; with none loaded, the call does
     * nothing.
     */
    public void clearUserWrapper() {
        if(null != userWrapper) {
            userWrapper = null;
            AppContext.getPreferences().remove(R.string.ry_sp_user_login_info);
        }
    }
}
