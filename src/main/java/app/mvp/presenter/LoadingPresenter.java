/*
 * Base presenter that tracks in-flight requests and screen visibility, and gives subclasses
 * shortcuts to app-wide state held in AppContext: session, user store, channel config, service
 * check and preferences. RequestCallback ties network calls to the view's loading indicator. Each
 * begin raises a shared counter and shows loading, and each failure or response lowers it and
 * hides loading only once it reaches zero. The presenter registers with EventBus in onViewCreated
 * and unregisters in onDestroy, so those two must stay paired.
 */
package app.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.init.AppContext;
import app.mvp.base.WaitDialogView;
import app.mvp.context.ActivityContext;
import app.mvp.contract.LoadingView2;
import app.mvp.contract.ViewMarker;
import app.mvp.presenter2.BaseView;
import app.net.callback.ResponseCallback;
import app.session.ApiConfig;
import app.session.AppSession;
import app.session.UserStore;

import com.draritra.taxi.ry_trip_customer.core.bean.global.event.RestartEvent;
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterUserCreateRequest;
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.ServiceCheckResponse;
import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.coach.client.lib_net.BaseProtocol;
import com.briroria.draritra.coach.client.lib_net.http.HttpResponse;
import com.briroria.draritra.coach.client.lib_utils.orm.SharePreferenceUtils;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.NoSubscriberEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoadingPresenter<IV extends LoadingView2> extends BaseView<WaitDialogView, LoadingView2> implements ViewMarker {
    /**
     * Counts the RequestCallbacks that have begun and not yet finished, and is changed through the
     * synchronized methods below.
     */
    public int pendingCount = 0;
    /**
     * True between onResume and onPause, and false before the first resume.
     */
    public boolean isVisible = false;

    public LoadingPresenter(@NonNull ActivityContext mContext, WaitDialogView locationDialogView) {
        super(mContext, locationDialogView);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState, View mRoot) {
        super.onViewCreated(savedInstanceState, mRoot);
        // The RestartEvent handler gives this class a @Subscribe method, so EventBus accepts this
        // registration.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(RestartEvent restartEvent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides any indicator left behind by requests still pending when the screen is destroyed.
        getView2().hideLoading();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
    }

    public String getString(int id) {
        return getContext().getString(id);
    }

    public String getFormattedString(@StringRes int id, Object... args) {
        return getContext().getString(id, args);
    }

    public Context getContext2() {
        return AppContext.getContext();
    }

    public UserStore getStatus(){
        return getRepository().getUserStore();
    }

    public AppSession getRepository() {
        return AppContext.getRepository();
    }

    public ApiConfig getUserInfo() {
        return getRepository().getChannelInfo();
    }

    public ServiceCheckResponse getServiceCheck() {
        return getRepository().getServiceCheck();
    }

    public CharterUserCreateRequest getCharterRequest() {
        return getRepository().getCharterUserRequest();
    }

    public SharePreferenceUtils getPreferences() {
        return AppContext.getPreferences();
    }

    /**
     * All three counter accessors lock on this presenter, so increments and decrements from
     * callbacks cannot interleave.
     */
    public synchronized void addPending() {
        pendingCount++;
    }

    public synchronized int getPendingCount() {
        return pendingCount;
    }

    public synchronized void removePending() {
        pendingCount--;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(NoSubscriberEvent noSubscriberEvent) {
        if (!NullPointUtils.isEmpty(noSubscriberEvent)) {
            RyLog.e("err in eventBus, NoSubscriberEvent:"
                    + noSubscriberEvent.originalEvent.getClass().getSimpleName() + "," + noSubscriberEvent);
        }
    }


    /**
     * Unchecked cast of the base view to IV.
     */
    public IV getView2() {
        return (IV) super.getView();
    }

    /**
     * Non-static inner class, so each callback shares the enclosing presenter's counter and view.
     */
    public abstract class RequestCallback<T> extends ResponseCallback<T> {

        @Override
        public void onBegin() {
            super.onBegin();
            addPending();
            // Subclasses can override shouldShowLoading to pass false here for a request.
            getView2().showLoading(shouldShowLoading());
        }

        @Override
        public void onFailure() {
            super.onFailure();
            removePending();
            // With two overlapping requests, begin and begin make the count 2. The first
            // completion leaves 1, so loading stays. The second leaves 0 and hides it. The <= 0
            // test also hides loading if the count drops below zero.
            if (getPendingCount() <= 0) {
                getView2().hideLoading();
            }
        }

        @Override
        public void onResponse(BaseProtocol request, HttpResponse response) {
            // The count drops before super.onResponse runs, while onFailure calls super first.
            removePending();
            if (getPendingCount() <= 0) {
                getView2().hideLoading();
            }
            super.onResponse(request, response);
        }

        public boolean shouldShowLoading() {
            return true;
        }
    }

}
