/*
 * Maps each IAnalysis call onto a static StatService call from the Baidu mobstat library, keeping
 * no state of its own. init copies the settings in an AnalysisMsg into StatService once; the other
 * methods pass their arguments straight through. Two calls are adapted rather than passed on: the
 * three-argument onEvent adds a count of 1, and fragment pause and resume become page end and page
 * start calls named after the fragment's class.
 */
package com.briroria.draritra.coach.client.lib3rd_analysis.baidu;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.baidu.mobstat.StatService;
import com.briroria.draritra.coach.client.lib3rd_analysis.IAnalysis;
import com.briroria.draritra.coach.client.lib3rd_analysis.bean.AnalysisMsg;

public enum BaiduAnalysisUtils implements IAnalysis {
    INSTANCE;

    @Override
    public void init(AnalysisMsg msg) {
        // msg must be non-null here, and its Application should be set because the next calls pass
        // it.
        StatService.setAppKey(msg.getAppKey());
        StatService.setAppChannel(msg.getApp(), msg.getChannelName(), true);
        // The auto-trace flag comes from the message, which defaults it to true.
        StatService.autoTrace(msg.getApp(), msg.getBaiduAutoTrace(), false);

        // Debug mode follows isDev, which defaults to false.
        StatService.setDebugOn(msg.isDev());

        // Authorization is set to true on every init, whatever the message holds.
        StatService.setAuthorizedState(msg.getApp(), true);
    }

    @Override
    public void onEvent(Context context, @NonNull String eventId, @NonNull String eventLabel) {
        // So onEvent(ctx, "id", "label") records the same as onEvent(ctx, "id", "label", 1).
        onEvent(context, eventId, eventLabel, 1);
    }

    @Override
    public void onEventDuration(Context context, @NonNull String eventId, @NonNull String eventLabel, int millis) {
        StatService.onEventDuration(context, eventId, eventLabel, millis);
    }

    @Override
    public void onEventEnd(Context context, @NonNull String eventId, @NonNull String eventLabel) {
        StatService.onEventEnd(context, eventId, eventLabel);
    }

    @Override
    public void onEventStart(Context context, @NonNull String eventId, @NonNull String eventLabel) {
        StatService.onEventStart(context, eventId, eventLabel);
    }

    @Override
    public void onPageEnd(Context context, String className) {
        StatService.onPageEnd(context, className);
    }

    @Override
    public void onPageStart(Context context, String className) {
        StatService.onPageStart(context, className);
    }

    @Override
    public void onPause(Activity activity) {
        StatService.onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        StatService.onResume(activity);
    }

    @Override
    public void onEvent(Context context, @NonNull String eventId, @NonNull String event, int eventCount) {
        StatService.onEvent(context, eventId, event, eventCount);
    }

    @Override
    public void onPause(Fragment fragment) {
        // The page name is the fragment's simple class name, so a class HomeFragment is reported
        // as "HomeFragment" and all instances of one class share that name.
        StatService.onPageEnd(fragment.getContext(), fragment.getClass().getSimpleName());
    }

    @Override
    public void onResume(Fragment fragment) {
        StatService.onPageStart(fragment.getContext(), fragment.getClass().getSimpleName());
    }

}
