/*
 * Keeps two lazily built loading dialogs for a page: a wait dialog shown by showLoading and hidden
 * by hideLoading, and a labelled one shown by setRefreshing and hidden by showError. Both are
 * inflated from the same layout and differ only in the label and one accent color. Every show or
 * hide first checks the dialog's showing state and isFinishing. Any exception is logged rather
 * than thrown. The remaining methods are lookups: the application context, the session repository,
 * the image loader service, string resources and the bound view cast to P.
 */
package app.mvp.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.draritra.taxi.ry_trip_customer.show.common.LoadingView;
import com.briroria.draritra.coach.client.lib_img.IImageLoader;
import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.ruyueuser.R;

import app.init.AppContext;
import app.link.DisplayUtils;
import app.mvp.context.ActivityContext;
import app.mvp.contract.LoadingView2;
import app.mvp.contract.ViewMarker;
import app.mvp.presenter.LoadingPresenter;
import app.mvp.presenter2.BasePresenter;
import app.session.AppSession;

/**
 * Base view holding the lazily created wait and pay-wait dialogs.
 */
public abstract class WaitDialogView<P extends ViewMarker> extends BasePresenter<LoadingPresenter,ViewMarker> implements LoadingView2 {

    /**
     * Null until the first showLoading. After that the same instance is reused for the page's
     * lifetime.
     */
    public Dialog waitDialog;
    /**
     * Built on the first setRefreshing and reused. It is dismissed through showError.
     */
    public Dialog payWaitDialog;

    public WaitDialogView(@NonNull ActivityContext activityContext) {
        super(activityContext);
    }


    @Override
    public void showError() {
        try {
            // This dismisses payWaitDialog, not waitDialog. It only acts while that dialog is
            // showing and isFinishing() is false.
            if (payWaitDialog != null && payWaitDialog.isShowing() && !isFinishing()) {
                payWaitDialog.dismiss();
            }
        } catch (Exception e) {
            RyLog.e("hidePayWaitDialog", e);
        }
    }


    @Override
    public void hideLoading() {
        try {
            // The dialog is only dismissed while it is showing and isFinishing() is false. Otherwise
            // the call does nothing.
            if (waitDialog != null && waitDialog.isShowing() && !isFinishing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            RyLog.e("hideWaitDialog", e);
        }
    }

    @Override
    public void showLoading(boolean cancelable) {
        try {
            if (waitDialog == null) {
                // createWaitDialog has its own null guard, so repeated calls never build a second
                // dialog.
                createWaitDialog(getContext());
            }
            // A dialog that is already showing is left as it is, so repeated calls neither stack
            // dialogs nor change its cancelable flag.
            if (waitDialog != null && !waitDialog.isShowing() && !isFinishing()) {
                waitDialog.setCancelable(cancelable);
                waitDialog.setCanceledOnTouchOutside(cancelable);
                waitDialog.show();
            }
        } catch (Exception e) {
            RyLog.e("showWaitDialog", e);
        }
    }

    @Override
    public void setRefreshing(boolean active) {
        try {
            if (payWaitDialog == null) {
                createPayWaitDialog(getContext());
            }
            if (payWaitDialog != null && !payWaitDialog.isShowing() && !isFinishing()) {
                // The active flag becomes the cancelable setting. With true, the back key and
                // touches outside can dismiss the dialog. With false, only showError closes it.
                payWaitDialog.setCancelable(active);
                payWaitDialog.setCanceledOnTouchOutside(active);
                payWaitDialog.show();
            }
        } catch (Exception e) {
            RyLog.e("showPayWaitDialog", e);
        }
    }

    public Context getContext2() {
        // Returns the application-wide context, not the page context that getContext supplies for
        // dialogs and strings.
        return AppContext.getContext();
    }

    public AppSession getCharterRequest(){
        return   AppContext.getRepository();
    }
    public IImageLoader getRepository() {
        // The service is looked up by key and cast. An object of another type under that key
        // raises ClassCastException, which this method does not catch.
        return (IImageLoader) AppContext.getService("SERVICE_IMAGE_LOADER");
    }

    public P getUserInfo() {
        // The view from BasePresenter is cast unchecked to P. A wrong type fails only where the
        // result is used.
        return (P) super.getView();
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    public String getFormattedString(@StringRes int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    public final void createWaitDialog(Context context) {
        // Does nothing once waitDialog exists. Otherwise it inflates the layout, styles its
        // loading view and wraps it in a title-less dialog.
        if (waitDialog == null) {
            View view = View.inflate(context, R.layout.ry_dialog_waiting, null);
            LoadingView loadingView = view.findViewById(R.id.ry_loading_view);
            loadingView.configure(
                    DisplayUtils.dp2px(context, 20.0F),
                    DisplayUtils.dp2px(context, 3.0F),
                    context.getResources().getColor(R.color.ry_color_ffffff_ff),
                    context.getResources().getColor(R.color.ry_color_666666_ff),
                    context.getResources().getColor(com.amap.api.navi.R.color.f_c_17),
                    context.getResources().getColor(R.color.ry_color_dbdbdb_ff),
                    DisplayUtils.sp2px(context, 16.0F),
                    DisplayUtils.dp2px(context, 10.0F));

            waitDialog = new Dialog(context);
            waitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            waitDialog.setContentView(view);
            // A transparent window background leaves only the inflated loading view visible.
            waitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public final void createPayWaitDialog(Context context) {
        if (payWaitDialog == null) {
            View view = View.inflate(context, R.layout.ry_dialog_waiting, null);
            LoadingView loadingView = view.findViewById(R.id.ry_loading_view);
            // Only this dialog sets a label. Apart from that, its configure call matches the wait
            // dialog's except for the fifth argument, the primary color.
            loadingView.setText("支付中");
            loadingView.configure(
                    DisplayUtils.dp2px(context, 20.0F),
                    DisplayUtils.dp2px(context, 3.0F),
                    context.getResources().getColor(R.color.ry_color_ffffff_ff),
                    context.getResources().getColor(R.color.ry_color_666666_ff),
                    context.getResources().getColor(R.color.ry_primary_color),
                    context.getResources().getColor(R.color.ry_color_dbdbdb_ff),
                    DisplayUtils.sp2px(context, 16.0F),
                    DisplayUtils.dp2px(context, 10.0F));

            payWaitDialog = new Dialog(context);
            payWaitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            payWaitDialog.setContentView(view);
            payWaitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

}
