/*
 * Runs a sticky service and moves it into the foreground with help from a second service. When
 * InnerService receives a start command, it passes the static outer instance to keepForeground.
 * That call posts a notification from both services under one id and then stops the inner service.
 * The outer instance is set in onCreate and cleared in onDestroy, so the inner service does
 * nothing while the outer one is not alive.
 */
package com.briroria.draritra.lib_common.libs.keep.alive.show;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.lib_common.libs.keep.alive.bean.AliveConfig;

/**
 * 该service为保活前台service
 */
public class KeepAliveService extends Service {
    /**
     * One id shared by both services, so both startForeground calls post under the same
     * notification id.
     */
    public static final int NOTIFICATION_ID = KeepAliveService.class.hashCode();
    @SuppressLint("StaticFieldLeak")
    public static KeepAliveService instance = null;
    /**
     * 内部service方式保活
     */
    public static class InnerService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            keepForeground(instance, InnerService.this);
            return super.onStartCommand(intent, flags, startId);
        }

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RyLog.i(AliveConfig.TAG, "KeepAliveService onCreate");
        instance = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RyLog.i(AliveConfig.TAG, "KeepAliveService onDestroy");
        instance = null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; each start
        // command itself does no work.
        return START_STICKY;
    }

    public static void setForeground(Service mirrorService, Service innerService) {
        RyLog.i(AliveConfig.TAG, "KeepAliveService setForeground:" + mirrorService + "," + innerService);
        // With a null outer service nothing happens, even when an inner service is given. The
        // inner service is promoted and then stopped only after the outer one is already in the
        // foreground.
        if (mirrorService != null) {
            mirrorService.startForeground(NOTIFICATION_ID, new Notification());
            if (innerService != null) {
                innerService.startForeground(NOTIFICATION_ID, new Notification());
                innerService.stopSelf();
            }
        }
    }


    public static void keepForeground(Service mirrorService, Service innerService) {
        setForeground(mirrorService, innerService);
    }
}
