package com.briroria.draritra.coach.client.lib_log.record;

import android.os.Process;

import com.briroria.draritra.coach.client.lib_log.bean.LogLevel;
import com.briroria.draritra.coach.client.lib_log.bean.RecordMsg;
import com.briroria.draritra.coach.client.lib_log.impl.RecordLog;
import com.briroria.draritra.coach.client.lib_utils.other.DefaultUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Writes RecordLog's lines, at level RECORD, into files of the RecordMsg's log folder named
 * "[tag][yyyyMMdd]-pid.log", one file a tag and day, so that UploadCallable uploads them into the
 * folder tag/yyyyMMdd/. Writing and uploading run one after another on one background thread.
 */
public enum RecordUtils {
    INSTANCE;

    private static final String PRIORITIES = "VDIWEA";

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private volatile RecordLog mRecordLog;

    public void init(RecordLog recordLog) {
        mRecordLog = recordLog;
    }

    public void record(int priority, String tag, String msg) {
        final RecordLog recordLog = mRecordLog;
        if (recordLog == null || recordLog.getLogLevel() != LogLevel.RECORD) {
            return;
        }
        final RecordMsg recordMsg = recordLog.getRecordMsg();
        if (recordMsg == null) {
            return;
        }
        final Date now = new Date();
        final String safeTag = tag.replaceAll("[\\[\\]#/\\\\-]", "_");
        final String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now) + " "
                + PRIORITIES.charAt(Math.max(0, Math.min(priority - 2, PRIORITIES.length() - 1)))
                + "/" + tag + ": " + msg + "\n";
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                File dir = new File(recordMsg.getLogDirPath());
                dir.mkdirs();
                String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
                File file = new File(dir, "[" + safeTag + "][" + day + "]-" + Process.myPid() + ".log");
                try (OutputStream out = new FileOutputStream(file, true)) {
                    out.write(line.getBytes(DefaultUtils.DEFAULT_CHARSET));
                } catch (IOException ignored) {
                    // a line that can't be written is lost, as a logcat line would be
                }
            }
        });
    }

    /**
     * After the level or the RecordMsg changed: clears the recorded files when nothing is to be
     * recorded any more, else uploads what has been recorded so far. Reads both when its turn on
     * the background thread comes, so it sees the change its caller is making.
     */
    public void refresh() {
        final RecordLog recordLog = mRecordLog;
        if (recordLog == null) {
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                RecordMsg recordMsg = recordLog.getRecordMsg();
                if (recordMsg != null) {
                    try {
                        new UploadCallable(recordMsg.getLogDirPath(), recordLog.getLogLevel(), recordMsg).call();
                    } catch (Exception ignored) {
                        // UploadCallable logs its own failures
                    }
                }
            }
        });
    }
}
