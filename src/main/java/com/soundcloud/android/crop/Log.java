/*
 * Sends error messages, with an optional throwable, to the Android log under one fixed tag.
 */
package com.soundcloud.android.crop;

public class Log {

  private static final String TAG = "android-crop";

  public static void e(String msg) {
    android.util.Log.e(TAG, msg);
  }

  public static void e(String msg, Throwable t) {
    android.util.Log.e(TAG, msg, t);
  }
}
