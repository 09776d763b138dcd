package com.briroria.draritra.coach.client.lib_log.impl;

import android.util.Log;

import com.briroria.draritra.coach.client.lib_log.RyLog;

/**
 * Prefixes each line with the place in the code that logged it, found on the stack past the log
 * classes, and splits messages longer than logcat takes into several lines.
 */
public class OptimizeLog extends DefaultLog {

    private static final int MAX_LINE_LENGTH = 4000;
    // frames of getCaller, doPrintln, DefaultLog.println and DefaultLog.d/e/i/v/w
    private static final int MIN_STACK_OFFSET = 4;

    public int getMinStackOffset() {
        return MIN_STACK_OFFSET;
    }

    /**
     * True for the classes whose frames are skipped when looking for the caller.
     */
    public boolean equalsIgnoreClass(String className) {
        return className.equals(RyLog.class.getName())
                || className.equals(DefaultLog.class.getName())
                || className.equals(OptimizeLog.class.getName());
    }

    @Override
    public void doPrintln(int priority, String tag, String msg) {
        StackTraceElement caller = getCaller();
        String text = caller == null ? msg : caller.getMethodName()
                + "(" + caller.getFileName() + ":" + caller.getLineNumber() + ") " + msg;
        for (int start = 0; start < text.length(); ) {
            int end = lineEnd(text, start);
            Log.println(priority, tag, text.substring(start, end));
            start = end;
        }
    }

    private static int lineEnd(String text, int start) {
        int bytes = 0;
        int end = start;
        while (end < text.length()) {
            int cp = text.codePointAt(end);
            int len = cp < 0x80 ? 1 : cp < 0x800 ? 2 : cp < 0x10000 ? 3 : 4;
            if (bytes + len > MAX_LINE_LENGTH) {
                break;
            }
            bytes += len;
            end += Character.charCount(cp);
        }
        return end;
    }

    private StackTraceElement getCaller() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        for (int i = getMinStackOffset(); i < trace.length; i++) {
            if (!equalsIgnoreClass(trace[i].getClassName())) {
                return trace[i];
            }
        }
        return null;
    }
}
