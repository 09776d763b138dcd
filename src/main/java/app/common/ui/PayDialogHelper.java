/*
 * Drives the UI around one payment. requestPay shows a waiting dialog, starts a repeating
 * five-second toast reminder on a Handler, and passes the request to the pay service with an
 * internal callback. Handler message 1 counts reminders in arg1. Once the limit is reached,
 * message 2 dismisses the waiting dialog, and a confirmation dialog appears in which the user
 * reports success or failure. Whichever comes first, the pay result or a button tap, forwards a
 * PayResponse to the caller's callback and clears payRequest, so the other path only closes
 * dialogs.
 */
package app.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.draritra.taxi.ry_trip_customer.show.common.LoadingView;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils;
import com.briroria.ruyueuser.R;

import app.mvp.listener.ClickListener;
import app.init.AppContext;
import app.link.DisplayUtils;

import pay.core.PayCallback;
import pay.PayChannel;
import pay.core.request.PayChannelType;
import pay.core.result.PayResponse;
import pay.core.result.ResultCode;

public class PayDialogHelper {

    private Context context;
    private Dialog waitingDialog;
    private Dialog payQueryDialog;
    private boolean payAllowed = true;

    public PayDialogHelper(Context context) {
        this.context = context;
    }

    /**
     * 发起支付请求，显示正在等待提示框，5s后若无回调，每隔5s提示传入的消息
     */
    public void requestPay(final pay.core.request.PayRequest request, String message, final PayCallback callback) {
        // Without the pay service the call returns silently: no dialog, no reminder, and the
        // callback is never invoked.
        final PayChannel payChannel = (PayChannel) AppContext.getService("SERVICE_PAY");
        if (payChannel == null) {
            return;
        }
        // Replaces any pending request; the result handlers read this field, not the method
        // arguments.
        payRequest = new PayRequest(request.getOrderInfo(), callback);
        showWaitingDialog();
        // Clears reminders left from an earlier request before scheduling the first one with count
        // 0.
        handler.removeMessages(1);
        Message msg = new Message();
        msg.obj = message;
        msg.arg1 = 0;
        msg.what = 1;
        handler.sendMessageDelayed(msg, 5000);//每隔5s提示一次
        // Requested last, so a result delivered synchronously stops the prompts and the dialog.
        payChannel.requestPay(request, payCallback);
    }

    /**
     * Set by requestPay and cleared by whichever result path fires first; null means no result is
     * pending.
     */
    private volatile PayRequest payRequest;

    /**
     * Message 1 is a reminder carrying the text in obj and the count in arg1; message 2 dismisses
     * the waiting dialog. The Handler binds to the Looper of the thread that constructs the
     * helper, so create the helper on a Looper thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String message = (String) msg.obj;
                    if (payAllowed && !TextUtils.isEmpty(message)) {
                        ToastUtils.toast(message);
                    }
                    handler.removeMessages(1);
                    // arg1 starts at 0 and rises by one per reminder. The reminder with arg1 6 is
                    // the seventh, about 35 s after requestPay, and it switches to the
                    // confirmation dialog instead of rescheduling.
                    if (msg.arg1 >= 6) {
                        /**
                         * 多次提示后仍无回调，关闭等待框并显示支付结果确认框
                         */
                        handler.removeMessages(1);
                        handler.removeMessages(2);
                        // Dismissal is posted as message 2, so it runs after this message returns,
                        // on the same looper.
                        handler.sendEmptyMessage(2);
                        showPayQueryDialog();
                    } else {
                        Message msg2 = new Message();
                        msg2.obj = message;
                        msg2.arg1 = msg.arg1 + 1;
                        msg2.what = 1;
                        handler.sendMessageDelayed(msg2, 5000);//每隔5s提示一次
                    }
                    break;
                case 2:
                    dismissWaitingDialog();
                    break;
            }
            return true;
        }
    });

    /**
     * Called by the pay service: stops reminders, dismisses both dialogs and forwards the response
     * only if a request is still pending.
     */
    private PayCallback payCallback = new PayCallback() {
        @Override
        public void onResult(PayResponse response) {
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.sendEmptyMessage(2);

            if (!NullPointUtils.isEmpty(payRequest) && !NullPointUtils.isEmpty(payRequest.callback)) {
                payRequest.callback.onResult(response);
                payRequest = null;
            }
            dismissPayQueryDialog();
        }
    };


    /**
     * 创建一条发起支付请求
     */
    public class PayRequest {

        /**
         * Order info placed in the PayResponse built when the user confirms the result manually.
         */
        public final PayChannelType orderInfo;

        public final PayCallback callback;

        public PayRequest(PayChannelType orderInfo, PayCallback callback) {
            this.orderInfo = orderInfo;
            this.callback = callback;
        }
    }

    /**
     * Only mutes reminder toasts; timing, dialogs and result delivery continue.
     */
    public void pausePayCallbacks() {
        payAllowed = false;
    }

    public void resumePayCallbacks() {
        payAllowed = true;
    }

    /**
     * Stops reminders and hides both dialogs but keeps payRequest, so a later pay result still
     * reaches the caller.
     */
    public void dismissAll() {
        handler.removeMessages(1);
        dismissWaitingDialog();
        dismissPayQueryDialog();
    }

    private void showWaitingDialog() {
        // Each dialog is built once per helper and reused; the create methods also return early if
        // it already exists.
        if (waitingDialog == null) {
            createWaitingDialog(context);
        }

        if (waitingDialog != null && !waitingDialog.isShowing()) {
            waitingDialog.show();
        }
    }

    private void showPayQueryDialog() {
        if (payQueryDialog == null) {
            createPayQueryDialog(context);
        }

        if (payQueryDialog != null && !payQueryDialog.isShowing()) {
            payQueryDialog.show();
        }
    }

    private void createWaitingDialog(Context context) {
        if (waitingDialog != null) {
            return;
        }
        View inflate = View.inflate(context, R.layout.ry_dialog_waiting, null);
        LoadingView viewById = inflate.findViewById(R.id.ry_loading_view);
        viewById.configure(DisplayUtils.dp2px(context, 20.0F),
                DisplayUtils.dp2px(context, 3.0F),
                context.getResources().getColor(R.color.ry_color_ffffff_ff),
                context.getResources().getColor(R.color.ry_color_666666_ff),
                context.getResources().getColor(com.amap.api.navi.R.color.f_c_17),
                context.getResources().getColor(R.color.ry_color_dbdbdb_ff),
                DisplayUtils.sp2px(context, 16.0F),
                DisplayUtils.dp2px(context, 10.0F));
        waitingDialog = new Dialog(context);
        waitingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        waitingDialog.setContentView(inflate);
        // A transparent window background, so only the inflated layout is visible.
        waitingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    private void createPayQueryDialog(Context context) {
        if (payQueryDialog != null) {
            return;
        }
        View inflate = View.inflate(context, R.layout.ry_dialog_pay_query, null);
        payQueryDialog = new Dialog(context);
        payQueryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payQueryDialog.setContentView(inflate);
        // Neither back nor an outside touch closes it, so the user must pick one of the two
        // buttons.
        payQueryDialog.setCancelable(false);
        payQueryDialog.setCanceledOnTouchOutside(false);
        payQueryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        inflate.findViewById(R.id.ry_bus_tv_pay_success).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                dismissPayQueryDialog();
                // If the pay result already consumed the request, the tap only closes the dialog.
                if (NullPointUtils.isEmpty(payRequest) || NullPointUtils.isEmpty(payRequest.callback)) {
                    return;
                }
                // The user's answer becomes the result, reusing the stored order info.
                payRequest.callback.onResult(new PayResponse(payRequest.orderInfo, ResultCode.RESULT_OK));
                payRequest = null;
            }
        });
        inflate.findViewById(R.id.ry_bus_tv_pay_fail).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                dismissPayQueryDialog();
                if (NullPointUtils.isEmpty(payRequest) || NullPointUtils.isEmpty(payRequest.callback)) {
                    return;
                }
                payRequest.callback.onResult(new PayResponse(payRequest.orderInfo, ResultCode.RESULT_FAIL));
                payRequest = null;
            }
        });
    }

    private void dismissWaitingDialog() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }

    private void dismissPayQueryDialog() {
        if (payQueryDialog != null && payQueryDialog.isShowing()) {
            payQueryDialog.dismiss();
        }
    }

}
