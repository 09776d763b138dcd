/*
 * Declares the analytics contract: set up once with an AnalysisMsg, then report named events (with
 * a label, a count, a duration in milliseconds, or as start and end calls) and tell it when pages,
 * Activities or Fragments become visible or hidden.
 */
package com.briroria.draritra.coach.client.lib3rd_analysis;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.briroria.draritra.coach.client.lib3rd_analysis.bean.AnalysisMsg;

/**
 * 统计接口
 */
public interface IAnalysis {

    void init(AnalysisMsg msg);

    void onEvent(Context context, @NonNull String eventId, @NonNull String eventLabel);

    void onEvent(Context context, @NonNull String eventId, @NonNull String event, int eventCount);

    /**
     * millis is a duration the caller has already measured, unlike the onEventStart and onEventEnd
     * pair that follows.
     */
    void onEventDuration(Context context, @NonNull String eventId, @NonNull String eventLabel, int millis);

    void onEventStart(Context context, @NonNull String eventId, @NonNull String eventLabel);

    void onEventEnd(Context context, @NonNull String eventId, @NonNull String eventLabel);

    void onPageStart(Context context, String className);

    void onPageEnd(Context context, String className);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onResume(Fragment fragment);

    void onPause(Fragment fragment);
}
