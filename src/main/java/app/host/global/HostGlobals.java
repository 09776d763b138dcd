/*
 * Static front for the HostEnv installed by setEnv; every getter forwards to that one stored
 * instance. setEnv must run before any getter, or env is null and each call throws
 * NullPointerException, and HostInitializer sets it only in the main process.
 */
package app.host.global;

import android.content.Context;

import app.device.info.DeviceInfoHolder;
import app.host.env.HostEnv;
import com.briroria.draritra.coach.client.lib_utils.orm.SharePreferenceUtils;

/**
 *
 * Desc: app全局环境
 */
public class HostGlobals {

    public static HostEnv env;

    /**
     * A later call replaces the environment for all callers at once.
     */
    public static void setEnv(HostEnv env) {
        HostGlobals.env = env;
    }

    /**
     * 获取Application实例
     */
    public static Context getContext() {
        return env.getContext();
    }

    /**
     * 环境是否是调试模式
     */
    public static boolean isDebugMode() {
        return env.isDebugMode();
    }

    /**
     * 用于保存app的某些状态信息
     */
    public static SharePreferenceUtils getSharePreferenceUtils() {
        return env.getSharePreferenceUtils();
    }

    /**
     * 释放一些对象，比如：db，sp, 等
     */
    public static void release() {
        env.release();
    }

    /**
     * 获得设备的信息
     */
    public static DeviceInfoHolder getDeviceInfo() {
        return env.getDeviceInfo();
    }
}
