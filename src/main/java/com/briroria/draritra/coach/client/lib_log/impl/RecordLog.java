/*
 * Extends OptimizeLog so each printed line is also handed to the RecordUtils singleton for
 * recording, and calls refresh on that singleton when the log level or the RecordMsg changes. The
 * constructor registers the new instance with RecordUtils, so creating one has that side effect.
 */
package com.briroria.draritra.coach.client.lib_log.impl;

import com.briroria.draritra.coach.client.lib_log.bean.LogLevel;
import com.briroria.draritra.coach.client.lib_log.bean.RecordMsg;
import com.briroria.draritra.coach.client.lib_log.record.RecordUtils;

public class RecordLog extends OptimizeLog {

    private volatile RecordMsg mRecordMsg;

    public RecordLog() {
        RecordUtils.INSTANCE.init(this);
    }

    @Override
    public int getMinStackOffset() {
        // One stack frame more than the parent, for the extra layer this subclass adds.
        return super.getMinStackOffset() + 1;
    }

    @Override
    public boolean equalsIgnoreClass(String className) {
        // Also matches this class's own name, besides whatever the parent matches.
        return super.equalsIgnoreClass(className) || className.equals(RecordLog.class.getName());
    }

    @Override
    public synchronized void doPrintln(int priority, String tag, String msg) {
        super.doPrintln(priority, tag, msg);
        RecordUtils.INSTANCE.record(priority, tag, msg);
    }

    @Override
    public DefaultLog setLogLevel(LogLevel logLevel) {
        // refresh runs before the parent stores the new level.
        RecordUtils.INSTANCE.refresh();
        return super.setLogLevel(logLevel);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public RecordMsg getRecordMsg() {
        return mRecordMsg;
    }

    public void setRecordMsg(RecordMsg recordMsg) {
        // Volatile so a value set here is seen by other threads calling getRecordMsg.
        mRecordMsg = recordMsg;
        RecordUtils.INSTANCE.refresh();
    }
}
