/*
 * Exposes one shared analytics entry point that forwards each IAnalysis call unchanged to the
 * Baidu-backed singleton, so callers never touch the Baidu code directly. The only logic of its
 * own is in init, which drops a null message instead of passing it on. Call init with a filled
 * AnalysisMsg before sending events or page and lifecycle calls, since the Baidu side is
 * configured only there.
 */
package com.briroria.draritra.coach.client.lib3rd_analysis;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.briroria.draritra.coach.client.lib3rd_analysis.baidu.BaiduAnalysisUtils;
import com.briroria.draritra.coach.client.lib3rd_analysis.bean.AnalysisMsg;

public enum AnalysisUtils implements IAnalysis {

    /**
     * Sole instance; the enum form gives one object per class loader, created when the class is
     * initialized.
     */
    INSTANCE;

    @Override
    public void init(AnalysisMsg msg) {

        // A null message returns without configuring anything; BaiduAnalysisUtils.init reads msg
        // with no check, so this guard is what keeps a null from reaching it.
        if (msg == null) {
            return;
        }

        BaiduAnalysisUtils.INSTANCE.init(msg);
    }

    @Override
    public void onEvent(Context context, @NonNull String eventId, @NonNull String eventLabel) {
        // On the Baidu side this becomes a counted event with count 1.
        BaiduAnalysisUtils.INSTANCE.onEvent(context, eventId, eventLabel);
    }

    @Override
    public void onEventDuration(Context context, @NonNull String eventId, @NonNull String eventLabel, int millis) {
        BaiduAnalysisUtils.INSTANCE.onEventDuration(context, eventId, eventLabel, millis);
    }

    @Override
    public void onEventEnd(Context context, @NonNull String eventId, @NonNull String eventLabel) {
        BaiduAnalysisUtils.INSTANCE.onEventEnd(context, eventId, eventLabel);
    }

    @Override
    public void onEventStart(Context context, @NonNull String eventId, @NonNull String eventLabel) {
        BaiduAnalysisUtils.INSTANCE.onEventStart(context, eventId, eventLabel);
    }

    @Override
    public void onPageEnd(Context context, String className) {
        // Each onPageEnd should pair with an earlier onPageStart given the same className.
        BaiduAnalysisUtils.INSTANCE.onPageEnd(context, className);
    }

    @Override
    public void onPageStart(Context context, String className) {
        BaiduAnalysisUtils.INSTANCE.onPageStart(context, className);
    }

    @Override
    public void onPause(Activity activity) {
        BaiduAnalysisUtils.INSTANCE.onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        BaiduAnalysisUtils.INSTANCE.onResume(activity);
    }

    @Override
    public void onEvent(Context context, @NonNull String eventId, @NonNull String event, int eventCount) {
        BaiduAnalysisUtils.INSTANCE.onEvent(context, eventId, event, eventCount);
    }

    @Override
    public void onPause(Fragment fragment) {
        // The Baidu side reports the fragment as a page named by its class's simple name.
        BaiduAnalysisUtils.INSTANCE.onPause(fragment);
    }

    @Override
    public void onResume(Fragment fragment) {
        BaiduAnalysisUtils.INSTANCE.onResume(fragment);
    }
}
