/*
 * Sets up the global environment when constructed. The constructor calls init2, which in the main
 * process installs the HostEnv returned by the subclass's createEnv into HostGlobals and
 * initialises toasts; in any other process it returns false and installs nothing. EnvImpl is a
 * base environment bound to the outer application, with its own preferences wrapper and debug mode
 * off.
 */
package app.host.init;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import app.base.store.PrefStore;
import app.device.info.DeviceInfoHolder;
import app.host.env.HostEnv;
import app.host.global.HostGlobals;
import com.briroria.draritra.coach.client.lib_utils.orm.SharePreferenceUtils;
import com.briroria.draritra.coach.client.lib_utils.system.ProcessUtils;
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils;

/**
 *
 * Desc:  仅在主进程初始化
 */
public abstract class HostInitializer {

    public final Application application;

    public HostInitializer(Application application) {
        this.application = application;
        // Runs from the constructor, so a subclass's createEnv is called before that subclass's
        // own fields are initialised.
        init2();
    }

    /**
     * 初始化全局用到的环境
     *
     * @return 当前进程非主进程时返回false
     */
    public boolean init2() {
        if (!ProcessUtils.isMainProcess(application)) {
            return false;
        }
        HostGlobals.setEnv(createEnv());
        ToastUtils.INSTANCE.init(application);
        return true;
    }

    public abstract HostEnv createEnv();

    /**
     * 环境工具实现
     */
    public class EnvImpl implements HostEnv {

        public DeviceInfoHolder deviceInfo = null;
        /**
         * Created with each EnvImpl, so all callers of getSharePreferenceUtils on one instance
         * share this object.
         */
        public final SharePreferenceUtils sp = new SharePreferenceUtils(application);

        @Override
        public boolean isDebugMode() {
            return false;
        }

        @NonNull
        @Override
        public SharePreferenceUtils getSharePreferenceUtils() {
            return sp;
        }

        /**
         * Looks the key up in PrefStore against the application.
         */
        public Object getPref(@NonNull String pref) {
            return PrefStore.INSTANCE.get(application, pref);
        }

        @NonNull
        @Override
        public Context getContext() {
            return application;
        }

        @Override
        public void release() {
        }

        @NonNull
        @Override
        public DeviceInfoHolder getDeviceInfo() {
            return null;
        }
    }
}
