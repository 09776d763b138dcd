package com.briroria.draritra.coach.client.lib_log.bean;

public enum LogLevel {
    // nothing is printed or recorded; recorded files are cleared
    NONE,
    // printed to logcat only; recorded files are cleared
    PRINT,
    // printed, written to the record files, and those files uploaded
    RECORD
}
