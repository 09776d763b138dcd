/*
 * Writes RyLog's lines to logcat. Each level method forwards to println with the matching
 * android.util.Log priority. println drops everything at NONE, turns a null message into the text
 * "null", appends the stack trace after a newline, and falls back to the default tag. doPrintln is
 * public so subclasses such as OptimizeLog can replace only the final write. Tag and level are
 * volatile, so a change made on one thread is seen by later calls on others.
 */
package com.briroria.draritra.coach.client.lib_log.impl;

import android.util.Log;

import com.briroria.draritra.coach.client.lib_log.ILog;
import com.briroria.draritra.coach.client.lib_log.bean.LogLevel;

/**
 * Prints to logcat unless the level is NONE.
 */
public class DefaultLog implements ILog {

    private volatile String mDefaultTag = "RyLog";
    private volatile LogLevel mLogLevel = LogLevel.PRINT;

    public DefaultLog setDefaultTag(String defaultTag) {
        mDefaultTag = defaultTag;
        return this;
    }

    /**
     * Returns this so setters can chain. Both PRINT and RECORD print, because println filters only
     * NONE.
     */
    public DefaultLog setLogLevel(LogLevel logLevel) {
        mLogLevel = logLevel;
        return this;
    }

    public LogLevel getLogLevel() {
        return mLogLevel;
    }

    @Override
    public void d(String tag, String message, Throwable tr) {
        println(Log.DEBUG, tag, message, tr);
    }

    @Override
    public void e(String tag, String message, Throwable tr) {
        println(Log.ERROR, tag, message, tr);
    }

    @Override
    public void i(String tag, String message, Throwable tr) {
        println(Log.INFO, tag, message, tr);
    }

    @Override
    public void v(String tag, String message, Throwable tr) {
        println(Log.VERBOSE, tag, message, tr);
    }

    @Override
    public void w(String tag, String message, Throwable tr) {
        println(Log.WARN, tag, message, tr);
    }

    private void println(int priority, String tag, String message, Throwable tr) {
        if (mLogLevel == LogLevel.NONE) {
            return;
        }
        // String.valueOf keeps the message non-null, so the concatenation and the write below
        // never see null; a null message prints as "null".
        String msg = String.valueOf(message);
        if (tr != null) {
            // Example: message "boom" with an exception gives "boom", a newline, then the full
            // stack trace as one string, written in a single doPrintln call.
            msg = msg + '\n' + Log.getStackTraceString(tr);
        }
        // The tag is resolved here, so doPrintln overrides always receive a non-null tag as long
        // as mDefaultTag is not set to null.
        doPrintln(priority, tag == null ? mDefaultTag : tag, msg);
    }

    public void doPrintln(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }

    public void destroy() {
    }
}
