package com.briroria.draritra.lib_common.libs.keep.alive.show;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.lib_common.libs.keep.alive.bean.AliveConfig;

/**
 * Target of the repeating keep-alive alarm: each delivery wakes the app's process.
 */
public class KeepAliveBroadCast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        RyLog.i(AliveConfig.TAG, "KeepAliveBroadCast onReceive");
    }
}
