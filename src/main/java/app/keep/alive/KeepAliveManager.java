/*
 * Starts and stops four keep-alive mechanisms chosen by bits of AliveConfig's mode: 0x1 an
 * activity, 0x2 a service, 0x4 a periodic scheduled job and 0x8 a repeating alarm broadcast.
 * applyConfig turns on each selected mechanism and, unless the keep-other-way flag is set, stops
 * the unselected ones; cancelConfig stops only the selected ones, and cancelAll stops everything.
 * The single instance lazily caches the alarm and job scheduler services, and the synchronized
 * entry points serialize configuration changes.
 */
package app.keep.alive;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.RequiresApi;

import app.host.global.HostGlobals;

import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;
import com.briroria.draritra.lib_common.libs.keep.alive.bean.AliveConfig;
import com.briroria.draritra.lib_common.libs.keep.alive.show.KeepAliveActivity;
import com.briroria.draritra.lib_common.libs.keep.alive.show.KeepAliveBroadCast;
import com.briroria.draritra.lib_common.libs.keep.alive.show.KeepAliveJobService;
import com.briroria.draritra.lib_common.libs.keep.alive.show.KeepAliveService;

public enum KeepAliveManager {
    INSTANCE;

    /**
     * Fetched on first use by applyConfig or cancelAlarm and reused afterwards.
     */
    private AlarmManager mAlarmManager;
    /**
     * Cached job scheduler, fetched on first use and only touched on API 21 and above.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private JobScheduler mJobScheduler;

    public void startKeep(AliveConfig config) {
        applyConfig(config);
    }

    public void stopKeep(AliveConfig config) {
        cancelConfig(config);
    }

    /**
     * Re-applies the whole config, so with the keep-other-way flag unset, mechanisms missing from
     * the new mode are stopped.
     */
    public void updateKeep(AliveConfig config) {
        applyConfig(config);
    }

    public void stopKeep() {
        cancelAll();
    }

    /**
     * 根据AliveConfig配置保活模式
     */
    public final synchronized void applyConfig(AliveConfig aliveConfig) {
        if (NullPointUtils.isEmpty(aliveConfig)) {
            return;
        }
        //1、判断是否保活
        if ((aliveConfig.getMode() & 0x1) == 0x1) {
            //1）启动Activity进行保活
            stopActivity();//先停止
            // After any existing instance is finished, a fresh one is launched with
            // FLAG_ACTIVITY_NEW_TASK, needed when starting from a non-activity context; failures
            // are only logged.
            try {
                Intent aliveIntent = KeepAliveActivity.createIntent(HostGlobals.getContext());
                aliveIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                HostGlobals.getContext()
                        .startActivity(aliveIntent);
            } catch (Exception e) {
                RyLog.e("KeepAliveUtils fail to start KeepAliveActivity.", e);
            }
        } else {
            //不保活，且以key,value进行一一对应,否则不退出
            if (!aliveConfig.getIsKeepOtherWay()) {
                // Unselected mechanisms are stopped only when the flag is false; for example, mode
                // 0x5 with the flag false stops the service and cancels the alarm while keeping
                // the activity and the job.
                stopActivity();
            }
        }
        //2）启动Service进行保活
        if ((aliveConfig.getMode() & 0x2) == 0x2) {
            try {
                Intent intent = new Intent(HostGlobals.getContext(), KeepAliveService.class);
                // Started on every apply, whether or not an instance already runs; exceptions are
                // logged, and the remaining mechanisms are still applied.
                HostGlobals.getContext().startService(intent);
            } catch (Exception e) {
                RyLog.e("KeepAliveUtils fail to start KeepAliveService.", e);
            }
        } else {
            //不保活，且以key,value进行一一对应,否则不退出
            if (!aliveConfig.getIsKeepOtherWay()) {
                stopService();
            }
        }
        // Android 5.0+ 使用JobService
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mJobScheduler == null) {
                mJobScheduler = (JobScheduler) HostGlobals.getContext()
                        .getSystemService(Context.JOB_SCHEDULER_SERVICE);
            }
            //不保活，且以key,value进行一一对应,否则不退出
            if (!aliveConfig.getIsKeepOtherWay()) {
                //先停止
                cancelJob();
            }
            // Job id 1 is shared with cancelJob, and scheduling again under the same id replaces
            // any pending job, so repeated applies keep a single job.
            if ((aliveConfig.getMode() & 0x4) == 0x4) {
                //3）5分钟调用一次，保活
                int period = 1000 * 60 * 5;
                JobInfo.Builder mJobBuilder = new JobInfo.Builder(1,
                        new ComponentName(HostGlobals.getContext(),KeepAliveJobService.class));
                // The period is 300,000 ms (1000 × 60 × 5); persisting across reboot requires the
                // RECEIVE_BOOT_COMPLETED permission.
                mJobBuilder.setPeriodic(period);
                mJobBuilder.setPersisted(true);//设置设备重启后，是否重新执行任务
                //提交给JobScheduler
                mJobScheduler.schedule(mJobBuilder.build());
            }
        }// end if (android.os.Build.VERSION.SDK_INT >= 21)

        if (mAlarmManager == null) {
            mAlarmManager = (AlarmManager) HostGlobals.getContext().getSystemService(Context.ALARM_SERVICE);
        }
        //不保活，且以key,value进行一一对应,否则不退出
        if (!aliveConfig.getIsKeepOtherWay()) {
            //先停止
            cancelAlarm();
        }
        // The PendingIntent is built exactly as in cancelAlarm, with the same broadcast target and
        // request code 0, so cancelAlarm matches and cancels this alarm.
        Intent alarmIntent = new Intent(HostGlobals.getContext(), KeepAliveBroadCast.class);
        PendingIntent pending = PendingIntent.getBroadcast(HostGlobals.getContext(), 0, alarmIntent, 0);
        // The first broadcast fires at the current elapsed time and then about every 30,000 ms,
        // waking the device if it is asleep.
        if ((aliveConfig.getMode() & 0x8) == 0x8) {
            //4）Alarm 定时监控 30秒执行一次
            mAlarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), 30 * 1000, pending);
        }
    }


    /**
     * Stops every mechanism regardless of any config; this is what the no-argument stopKeep uses.
     */
    public final synchronized void cancelAll() {
        //1.关闭Activity
        stopActivity();
        //2.停关闭service
        stopService();
        // Android 5.0+ 关闭JobService
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cancelJob();
        }
        //3.cancelAlarm
        cancelAlarm();
    }

    /**
     * Inverse of applyConfig for the selected bits only: mechanisms outside the mode, and the
     * keep-other-way flag, are left alone.
     */
    public final synchronized void cancelConfig(AliveConfig aliveConfig) {
        if (NullPointUtils.isEmpty(aliveConfig)) {
            return;
        }
        //1、判断是否保活
        if ((aliveConfig.getMode() & 0x1) == 0x1) {
            //1）关闭Activity
            stopActivity();
        }

        //2）停止Service进行保活
        if ((aliveConfig.getMode() & 0x2) != 0) {
            stopService();
        }
        //Android 5.0+ 关闭JobService
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if ((aliveConfig.getMode() & 0x4) == 0x4) {
                cancelJob();
            }
        }
        //3）Alarm 关闭
        if ((aliveConfig.getMode() & 0x8) == 0x8) {
            cancelAlarm();
        }
    }


    /**
     * Works through the activity's static instance: the isFinishing check avoids finishing it
     * twice, and nothing happens when no instance is alive.
     */
    public final void stopActivity() {
        if (KeepAliveActivity.instance != null
                && !KeepAliveActivity.instance.isFinishing()) {
            KeepAliveActivity.instance.finish();
        }
    }

    public final void cancelAlarm() {
        Intent alarmIntent = new Intent(HostGlobals.getContext(), KeepAliveBroadCast.class);
        PendingIntent pending = PendingIntent.getBroadcast(HostGlobals.getContext(), 0, alarmIntent, 0);
        if (mAlarmManager == null) {
            mAlarmManager = (AlarmManager) HostGlobals.getContext().getSystemService(Context.ALARM_SERVICE);
        }
        //Alarm 关闭
        mAlarmManager.cancel(pending);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void cancelJob() {
        if (mJobScheduler == null) {
            mJobScheduler = (JobScheduler) HostGlobals.getContext()
                    .getSystemService(Context.JOB_SCHEDULER_SERVICE);
        }
        // Cancels job id 1, the id that applyConfig schedules under.
        mJobScheduler.cancel(1);
    }


    public final void stopService() {
        // stopService is only requested when KeepAliveService's static instance shows that one
        // exists.
        if (KeepAliveService.instance != null) {
            Intent intent = new Intent(HostGlobals.getContext(), KeepAliveService.class);
            HostGlobals.getContext().stopService(intent);
        }
    }


}
