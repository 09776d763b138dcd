/*
 * Holds app-wide session state for one Context. Channel config, device details, user store and
 * charter request are each built on their first getter call and reused afterwards. The menu
 * configuration is also kept in shared preferences as a serialized string, so it survives
 * restarts. Service check, service contract and charter request values live only in memory and are
 * replaced through their setters.
 */
package app.session;

import android.content.Context;

import app.device.info.DeviceInfoHolder;
import app.init.AppContext;

import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterUserCreateRequest;
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.ServiceCheckResponse;
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.GetMenuConfigurationResponse;
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.ServiceContractResponse;
import com.briroria.draritra.coach.client.lib_utils.io.SerializeUtils;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;
import com.briroria.ruyueuser.R;

public class AppSession extends DeviceInfoHolder {
    /**
     * These public fields back the lazy getters; setting one of the first three to null makes the
     * next getter call build a new object.
     */
    public ApiConfig apiConfig = null;
    public UserStore userStore = null;
    public DeviceInfo deviceInfo = null;

    public CharterUserCreateRequest charterUserRequest = null;
    public ServiceCheckResponse serviceCheck = null;
    public ServiceContractResponse serviceContract = null;

    public GetMenuConfigurationResponse menuConfiguration = null;

    public AppSession(Context context) {
        super(context);
    }

    public CharterUserCreateRequest getCharterUserRequest() {
        if(null == charterUserRequest) {
            charterUserRequest = new CharterUserCreateRequest();
        }
        return charterUserRequest;
    }

    /**
     * Reloads whenever NullPointUtils.isEmpty reports the cached value empty, so a cleared field
     * is refilled from the stored string or with a new empty response.
     */
    public GetMenuConfigurationResponse getMenuConfiguration() {
        if(NullPointUtils.isEmpty(menuConfiguration)) {
            loadMenuConfiguration();
        }
        return menuConfiguration;
    }

    @Override
    public ApiConfig getChannelInfo() {
        // Built once, with this session passed to it, and then reused; the override narrows the
        // return type to ApiConfig.
        if(null == apiConfig) {
            apiConfig = new ApiConfig(context, this);
        }
        return apiConfig;
    }

    /**
     * When nothing was set, a new empty response is returned but not stored, so changes to that
     * object are lost on the next call.
     */
    public ServiceCheckResponse getServiceCheck() {
        if(!NullPointUtils.isEmpty(serviceCheck)) {
            return serviceCheck;
        }
        return new ServiceCheckResponse();
    }

    @Override
    public DeviceInfo getDeviceDetails() {
        if(null == deviceInfo) {
            deviceInfo = new DeviceInfo(context, this);
        }
        return deviceInfo;
    }

    public UserStore getUserStore() {
        if(null == userStore) {
            userStore = new UserStore();
        }
        return userStore;
    }

    public final void loadMenuConfiguration() {
        // An empty default means nothing was saved under the menu key, which leads to the fresh
        // empty response below.
        String menuConfigContent = (String) AppContext.getPreferences().get(R.string.ry_sp_menu_configuration, "");
        if(!NullPointUtils.isEmpty(menuConfigContent)) {
            menuConfiguration = SerializeUtils.antiSerialize(menuConfigContent);
        } else {
            menuConfiguration = new GetMenuConfigurationResponse();
        }
    }

    public void setCharterUserRequest(CharterUserCreateRequest charterUserRequest) {
        this.charterUserRequest = charterUserRequest;
    }

    public void setMenuConfiguration(GetMenuConfigurationResponse menuConfiguration) {
        this.menuConfiguration = menuConfiguration;

        // The field is replaced first even if serialization yields nothing; in that case the
        // stored string is left as it was, and a later load reads that older copy.
        String menuConfigContent = SerializeUtils.serialize(menuConfiguration);
        if(!NullPointUtils.isEmpty(menuConfigContent)) {
            AppContext.getPreferences().put(R.string.ry_sp_menu_configuration, menuConfigContent);
        }
    }

    public void setServiceCheck(ServiceCheckResponse serviceCheck) {
        this.serviceCheck = serviceCheck;
    }

    public void setServiceContract(ServiceContractResponse serviceContract) {
        this.serviceContract = serviceContract;
    }
}
