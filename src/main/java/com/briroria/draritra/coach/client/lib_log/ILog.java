package com.briroria.draritra.coach.client.lib_log;

/**
 * Where RyLog sends its lines. A null tag takes the log's default tag; a throwable, when given,
 * is printed after the message.
 */
public interface ILog {

    void d(String tag, String message, Throwable tr);

    void e(String tag, String message, Throwable tr);

    void i(String tag, String message, Throwable tr);

    void v(String tag, String message, Throwable tr);

    void w(String tag, String message, Throwable tr);
}
