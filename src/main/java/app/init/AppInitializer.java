/*
 * Startup sequence for the host app. Once the parent init2 succeeds, it installs a new
 * AppComponent in AppContext, registers named services in PrefStore and subscribes to EventBus. It
 * then sets up logging, the update check and analytics. The map, pay and share SDKs start only
 * when the stored privacy-consent preference is true, and init2 still returns true when it is not.
 * Order matters: AppContext must hold the component before any of its getters run, and services
 * must be bound before the init methods fetch them by name and cast them.
 */
package app.init;

import android.app.Application;

import androidx.annotation.NonNull;

import app.common.ui.AnalyticsManager;
import app.host.init.HostInitializer;
import pay.PayChannel;
import app.pay.PayUtils;
import pay.core.PayMessage;
import app.base.store.PrefStore;
import app.session.AppSession;

import com.amap.api.location.AMapLocationClient;
import com.draritra.taxi.ry_trip_customer.core.bean.global.event.RestartEvent;
import com.briroria.draritra.coach.client.lib3rd_map.IMap;
import com.briroria.draritra.coach.client.lib3rd_map.MapUtils;
import com.briroria.draritra.coach.client.lib3rd_map.bean.MapMsg;
import com.briroria.draritra.coach.client.lib3rd_share.ShareUtils;
import com.briroria.draritra.coach.client.lib3rd_share.bean.ShareMsg;
import com.briroria.draritra.coach.client.lib3rd_update.IUpdate;
import com.briroria.draritra.coach.client.lib3rd_update.UpdateUtils;
import com.briroria.draritra.coach.client.lib3rd_update.bean.UpdateMsg;
import com.briroria.draritra.coach.client.lib_img.impl.ProxyGlide;
import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.coach.client.lib_log.bean.LogLevel;
import com.briroria.draritra.coach.client.lib_log.impl.OptimizeLog;
import com.briroria.ruyueuser.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppInitializer extends HostInitializer {

    public AppInitializer(Application application) {
        super(application);
    }

    /**
     * Builds a new component on each call, and init2 installs the one it gets in AppContext.
     */
    @Override
    public AppComponent createEnv() {
        return new AppComponent();
    }

    @Override
    public boolean init2() {
        // When the parent returns false, all setup is skipped and false is passed on.
        if (super.init2()) {
            // Must run first, because every AppContext getter used below dereferences this
            // component.
            AppContext.setComponent(createEnv());
            // Runs before initUpdate, initMapSdk and initPaySdk, which fetch these services by
            // name through AppContext.getService.
            bindServices();
            // Registration succeeds because onMessage below is a public @Subscribe method, which
            // EventBus requires of a registered class.
            EventBus.getDefault().register(this);
            onPrepare();
            initLog();
            initUpdate();
            initStatistics();
            // The consent flag defaults to false when it was never stored, so a fresh install
            // starts without the map, pay and share SDKs.
            boolean agreed = (boolean) AppContext.getPreferences().get(
                    R.string.ry_sp_user_allow_private, false);
            if (agreed) {
                initMapSdk();
                initPaySdk();
                initShareSdk();
            }

            return true;
        }
        return false;
    }

    public void onPrepare() {

    }

    public void initMapSdk() {
        // Tells the AMap location SDK that its privacy notice was shown and agreed to, before the
        // map service is set up.
        AMapLocationClient.updatePrivacyShow(AppContext.getContext(), true, true);
        AMapLocationClient.updatePrivacyAgree(AppContext.getContext(), true);

        IMap iMap = (IMap) AppContext.getService("SERVICE_MAP");
        MapMsg mapMsg = new MapMsg();
        mapMsg.setApp(application);
        mapMsg.setAppKey(AppContext.getContext().getString(R.string.map_key));
        // The dev flag comes from the component's debug mode through AppContext.isAgreed.
        mapMsg.setDev(AppContext.isAgreed());
        iMap.init(mapMsg);
    }

    /**
     * These keys must match the names passed to AppContext.getService in the init methods, or the
     * casts there receive the wrong object.
     */
    public void bindServices() {
        PrefStore.INSTANCE.bindService("SERVICE_UPDATE", UpdateUtils.INSTANCE);
        PrefStore.INSTANCE.bindService("SERVICE_MAP", MapUtils.INSTANCE);
        PrefStore.INSTANCE.bindService("SERVICE_PAY", PayUtils.INSTANCE);
        PrefStore.INSTANCE.bindService("SERVICE_IMAGE_LOADER", new ProxyGlide(application));
    }

    public void initLog() {
        // Sets RyLog to LogLevel.NONE before the later init steps run.
        RyLog.init(new OptimizeLog().setLogLevel(LogLevel.NONE));
    }

    public void initPaySdk() {
        PayChannel iPay = (PayChannel) AppContext.getService("SERVICE_PAY");
        PayMessage payMessage = new PayMessage();
        payMessage.setApp(application);
        // The pay key comes from the session's channel info, and the version and package fields
        // come from its device details.
        payMessage.setPayKey(AppContext.getRepository().getChannelInfo().getPayKey());
        payMessage.setVersionCode(AppContext.getRepository().getDeviceDetails().getVersionCode());
        payMessage.setVersionName(AppContext.getRepository().getDeviceDetails().getVersionName());
        payMessage.setPackageName(AppContext.getRepository().getDeviceDetails().getPackageName());
        payMessage.setDev(AppContext.isAgreed());
        payMessage.setWechatAppId("YOUR_WECHAT_APP_ID");
        iPay.init(payMessage);
    }

    public final void initShareSdk() {
        ShareMsg shareMsg = new ShareMsg();
        shareMsg.setApp(application);
        shareMsg.setDev(AppContext.isAgreed());
        shareMsg.setWechatAppId("YOUR_WECHAT_APP_ID");
        ShareUtils.INSTANCE.init(shareMsg);
    }

    /**
     * Handles RestartEvent on the main thread and does nothing with it. It is the subscriber
     * method that lets register(this) in init2 succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(RestartEvent restartEvent) {

    }

    /**
     * preInit runs on every start, whatever the consent state, and it reads the same preference as
     * init2.
     */
    public final void initStatistics() {
        AnalyticsManager.INSTANCE.preInit(application);
        //用户同意隐私协议后才完整初始化
        boolean agreed = (boolean) AppContext.getPreferences().get(
                R.string.ry_sp_user_allow_private, false);
        if (agreed) {
            AnalyticsManager.INSTANCE.init(application);
        }
    }

    /**
     * Passes the installed version code, the launcher icon and the check endpoint to the service
     * bound as SERVICE_UPDATE.
     */
    public void initUpdate() {
        UpdateMsg updateMsg = new UpdateMsg();
        updateMsg.setApp(application);
        updateMsg.setCurrentVersionCode(AppContext.getRepository().getDeviceDetails().getVersionCode());
        updateMsg.setIconRes(R.drawable.ry_ic_launcher);
        updateMsg.setCheckUrl("https://www.vendor.example/apk/com.example.customerapp/index.json");
        IUpdate iUpdate = (IUpdate) AppContext.getService("SERVICE_UPDATE");
        iUpdate.init(updateMsg);
    }

    /**
     * Creates one AppSession per component the first time getDeviceInfo is called and caches it in
     * the inherited deviceInfo field. Later calls return that same object, so
     * AppContext.getRepository keeps returning one session while this component is installed.
     */
    public class AppComponent extends EnvImpl {

        @Override
        @NonNull
        public AppSession getDeviceInfo() {
            if (deviceInfo == null) {
                deviceInfo = new AppSession(application);
            }
            return (AppSession) deviceInfo;
        }
    }
}
