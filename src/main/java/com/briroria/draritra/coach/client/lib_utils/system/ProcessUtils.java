/*
 * Tells whether the code runs in the main process: it looks up the running app processes, takes
 * the name of the one whose pid matches Process.myPid(), and compares it with the package name.
 */
package com.briroria.draritra.coach.client.lib_utils.system;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class ProcessUtils {

    /**
     * True in the process named after the package, the app's main process.
     */
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName(context));
    }

    private static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager or process list leaves processes null, so the search is
        // skipped.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        // Null when no entry matches; String.equals(null) is false, so isMainProcess then answers
        // false.
        return null;
    }
}
