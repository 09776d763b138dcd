/*
 * Wraps the analytics SDK in a single enum instance. preInit registers the app key and channel
 * name, init reports the policy grant and starts collection with automatic page tracking, and
 * onEvent forwards custom events.
 */
package app.common.ui;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.briroria.ruyueuser.R;

import app.init.AppContext;

public enum AnalyticsManager {

    INSTANCE;

    public void preInit(Context context) {
        UMConfigure.preInit(context, AppContext.getContext().getString(R.string.umeng_analysis_key),
            AppContext.getRepository().getChannelInfo().getChannelName());
    }

    public void init(Context context) {
        // The policy grant is reported as accepted before init, so call init only after the user
        // has agreed.
        UMConfigure.submitPolicyGrantResult(context, true);
        UMConfigure.init(context, AppContext.getContext().getString(R.string.umeng_analysis_key),
            AppContext.getRepository().getChannelInfo().getChannelName(),
            0, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // SDK logging is turned on only when AppContext reports that the user agreed.
        UMConfigure.setLogEnabled(AppContext.isAgreed());
    }

    public void onEvent(Context context, String eventId, String data) {
        MobclickAgent.onEvent(context, eventId, data);
    }
}
