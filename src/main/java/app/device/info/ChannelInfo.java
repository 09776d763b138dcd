/*
 * Resolves the app's channel name once and caches it in a field. A value saved in the host's
 * shared preferences wins; otherwise the name is read from the APK with the default channel as
 * fallback, and the result is saved back to the preferences so later runs reuse it.
 */
package app.device.info;

import android.content.Context;
import android.text.TextUtils;

import app.apk.util.ApkUtils;
import app.base.SpKeys;
import app.host.global.HostGlobals;
import com.briroria.draritra.coach.client.lib_utils.orm.SharePreferenceUtils;

/**
 * Desc: 获取分包信息
 */
public class ChannelInfo {

    public Context context;
    public DeviceInfoHolder deviceInfo;
    public String channelName = "";

    public ChannelInfo(Context context, DeviceInfoHolder deviceInfo) {
        this.context = context;
        this.deviceInfo = deviceInfo;
    }

    /**
     * Loads only while the cached name is empty, so after one non-empty load the preference store
     * is not read again.
     */
    public String getChannelName() {
        if (TextUtils.isEmpty(channelName)) {
            loadChannelName();
        }
        return channelName;
    }

    public final void loadChannelName() {
        SharePreferenceUtils sp = HostGlobals.getSharePreferenceUtils();
        String name = (String) sp.get(SpKeys.ry_sp_save_channel_name, "");
        if (!TextUtils.isEmpty(name)) {
            channelName = name;
        } else {
            // The default is passed as the lookup fallback and checked again below, so an empty
            // lookup result still ends in the default channel.
            name = ApkUtils.getChannelOr(context, getDefaultChannel());
            if (TextUtils.isEmpty(name)) {
                name = getDefaultChannel();
            }
            channelName = name;
            HostGlobals.getSharePreferenceUtils().put(SpKeys.ry_sp_save_channel_name, channelName);
        }
    }

    // always throws NullPointerException
    public String getBuildChannel() {
        throw null;
    }

    // always throws NullPointerException
    public String getDefaultChannel() {
        throw null;
    }
}
