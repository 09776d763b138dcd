/*
 * Gathers screen size, status bar height, app package data and a device id, filling the public
 * fields lazily. Each getter calls loadDeviceInfo first, and that method refetches only a group
 * whose field still holds its sentinel (-1 or an empty string). The device id is read from shared
 * preferences first and written there after the first lookup, so the same id is returned across
 * launches.
 */
package app.device.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;

import app.base.SpKeys;
import app.host.global.HostGlobals;
import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;
import com.briroria.draritra.coach.client.lib_utils.system.SystemUtils;

/**
 * Desc: 获取设备及应用信息
 */
public class DeviceDetails {

    /**
     * -1 means the value has not been loaded yet; loadDeviceInfo fetches the screen size again
     * while either dimension is still -1.
     */
    public int screenWidth = -1;
    public int screenHeight = -1;
    public int statusBarHeight = -1;
    public String versionName = "";
    public int versionCode = -1;
    public String packageName = "";
    public String deviceId = "";

    public Context context;
    public DeviceInfoHolder holder;

    public DeviceDetails(Context context, DeviceInfoHolder holder) {
        this.context = context;
        this.holder = holder;
    }

    public final void loadDeviceInfo() {
        if (screenWidth == -1 || screenHeight == -1) {
            Point p = SystemUtils.getScreenSize(context);
            screenWidth = p.x;
            screenHeight = p.y;
        }

        if (statusBarHeight == -1) {
            statusBarHeight = SystemUtils.getStatusBarHeight(context);
        }

        // If any one of the three package fields is still at its sentinel, all three are reloaded
        // together from a single PackageInfo.
        if ("".equals(versionName) || versionCode == -1 || "".equals(packageName)) {
            PackageInfo p = SystemUtils.getPackageInfo(context);
            versionName = p.versionName;
            versionCode = p.versionCode;
            packageName = p.packageName;
        }

        if (NullPointUtils.isEmpty(deviceId)) {
            String id = (String) HostGlobals.getSharePreferenceUtils().get(SpKeys.ry_sp_save_device_id, "");
            if (NullPointUtils.isEmpty(id)) {
                // If the lookup throws, the error is logged and the value read from preferences is
                // still stored and assigned as the id.
                try {
                    id = SystemUtils.getDeviceId();
                } catch (Exception e) {
                    RyLog.e("get device id fail:", e);
                }
                HostGlobals.getSharePreferenceUtils().put(SpKeys.ry_sp_save_device_id, id);
            }
            deviceId = id;
        }
    }

    /**
     * 设备 id
     */
    public String getDeviceId() {
        loadDeviceInfo();
        return deviceId;
    }

    /**
     * app 的包名
     */
    public String getPackageName() {
        loadDeviceInfo();
        return packageName;
    }

    /**
     * app 的版本号
     */
    public int getVersionCode() {
        loadDeviceInfo();
        return versionCode;
    }

    /**
     * app 的版本名
     */
    public String getVersionName() {
        loadDeviceInfo();
        return versionName;
    }
}
