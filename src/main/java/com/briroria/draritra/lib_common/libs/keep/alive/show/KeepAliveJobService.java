package com.briroria.draritra.lib_common.libs.keep.alive.show;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.lib_common.libs.keep.alive.bean.AliveConfig;

/**
 * Target of the periodic keep-alive job: each run wakes the app's process, and the job is done
 * when it returns.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class KeepAliveJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        RyLog.i(AliveConfig.TAG, "KeepAliveJobService onStartJob");
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
