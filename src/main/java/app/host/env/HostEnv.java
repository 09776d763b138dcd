/*
 * Contract for the app-wide environment that HostGlobals forwards to: a context, a debug flag, a
 * shared-preferences wrapper, device info and a release hook. HostInitializer supplies the
 * instance.
 */
package app.host.env;

import android.content.Context;

import androidx.annotation.NonNull;

import app.device.info.DeviceInfoHolder;
import com.briroria.draritra.coach.client.lib_utils.orm.SharePreferenceUtils;

/**
 *
 * Desc: app全局环境
 */
public interface HostEnv {

    @NonNull
    Context getContext();

    /**
     * 环境是否是调试模式.
     */
    boolean isDebugMode();

    /**
     * 用于保存app的某些状态信息
     */
    @NonNull
    SharePreferenceUtils getSharePreferenceUtils();

    /**
     * 获得一些设备信息
     */
    @NonNull
    DeviceInfoHolder getDeviceInfo();

    /**
     * 释放一些对象，比如：db，sp, 等
     */
    void release();
}
