/*
 * Singleton Alipay H5 payer. init stores the PayMessage, and requestPay checks the request URL and
 * starts a web payment activity. handlerResult maps the returned H5PayResultModel to one
 * PayResponse for the pending callback. init must run before requestPay, which needs the stored
 * message's context.
 */
package pay.impl.alipay;

import android.content.Intent;
import android.text.TextUtils;

import com.briroria.draritra.coach.client.lib3rd_pay.impl.alipay.ApBasePayActivity;

import com.alipay.sdk.util.H5PayResultModel;
import pay.core.PayCallback;
import pay.PayChannel;
import pay.core.PayMessage;
import pay.core.request.AlipayWebRequest;
import pay.core.request.PayChannelType;
import pay.core.request.PayRequest;
import pay.core.result.PayResponse;
import pay.core.result.ResultCode;

/**
 * <p>描述：h5网页进行支付</p>
 */

public enum  AlipayWebPayer implements PayChannel  {

    INSTANCE;

    public final static PayChannelType channelType= PayChannelType.ALIPAY_WEB;
    private PayCallback mCallback;
    private PayMessage mPayMsg;

    @Override
    public void init(PayMessage mPayMsg) {
       this.mPayMsg= mPayMsg;
    }

    /**
     * 接受返回信息
     * @param result
     */
    public void handlerResult(H5PayResultModel result){
        // A null result, or a result with no pending callback, is ignored and leaves state
        // unchanged.
        if(mCallback!=null && result!=null){
            // Result code 9000 maps to RESULT_OK and 6001 to RESULT_CANCEL; 4000 and every other
            // code map to RESULT_FAIL.
            if (TextUtils.equals(result.getResultCode(), "9000")) {
                mCallback.onResult(new PayResponse(channelType,ResultCode.RESULT_OK));
            } else {
                if (TextUtils.equals(result.getResultCode(), "6001")) {
                    mCallback.onResult(new PayResponse(channelType,ResultCode.RESULT_CANCEL));
                } else if(TextUtils.equals(result.getResultCode(), "4000")){
                        mCallback.onResult(new PayResponse(channelType,ResultCode.RESULT_FAIL));
                } else {
                    mCallback.onResult(new PayResponse(channelType,ResultCode.RESULT_FAIL));
                }

            }
            // Dropping the callback means only the first result per payment is delivered.
            mCallback=null;
        }
    }


    @Override
    public void requestPay(final PayRequest request, PayCallback callback) {
        AlipayWebRequest payReq= ((AlipayWebRequest) request.getData());
        // An empty or null URL fails at once with RESULT_PARA_ERROR before the callback is stored,
        // so a pending payment's callback stays in place.
        if(TextUtils.isEmpty(payReq.getUrl())){
            callback.onResult(new PayResponse(channelType,ResultCode.RESULT_PARA_ERROR));
            return;
        }
        mCallback=callback;
        //启动支付activity
        Intent intent=ApBasePayActivity.createIntent(mPayMsg.getApp(), payReq.getUrl());
        // The new-task flag allows launching from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mPayMsg.getApp().startActivity(intent);

    }

    public static AlipayWebPayer []  allValues(){
        return new AlipayWebPayer []{
                INSTANCE
        };
    }
}
