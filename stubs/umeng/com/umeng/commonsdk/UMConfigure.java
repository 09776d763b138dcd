/*
 * Stand-in for Umeng's analytics SDK (com.umeng.commonsdk.UMConfigure). The served SDK's
 * obfuscated bytecode does not pass the JVM's verifier, so it can't run here; this keeps the
 * configuration the app hands it and sends nothing anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    private static String appKey;
    private static String channel;
    private static boolean policyGranted;
    private static boolean initialized;
    private static boolean logEnabled;

    public static void preInit(Context context, String appkey, String channel) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    /** Takes effect only after the policy was granted, as the real SDK does. */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        initialized = policyGranted;
        if (logEnabled) {
            Log.i("UMConfigure", "init " + initialized + " channel " + channel);
        }
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isInit() {
        return initialized;
    }
}
