/*
 * Singleton Alipay SDK payer. init stores the PayMessage, and requestPay keeps the callback and
 * starts a payment activity with the request's app pay data. handlerResult later parses the
 * returned AlipayResult, reports one PayResponse and drops the callback. init must run before
 * requestPay, because the launch context comes from the stored message.
 */
package pay.impl.alipay;

import android.content.Intent;
import android.text.TextUtils;

import com.briroria.draritra.coach.client.lib3rd_pay.impl.alipay.AlipaySdkActivity;

import pay.core.PayCallback;
import pay.PayChannel;
import pay.core.PayMessage;
import pay.core.request.AliPayRequest;
import pay.core.request.PayChannelType;
import pay.core.request.PayRequest;
import pay.core.result.AlipayResult;
import pay.core.result.PayResponse;
import pay.core.result.ResultCode;

/**
 * <p>描述：支付宝支付</p>
 */

public enum  AlipaySdkPayer implements PayChannel {

    INSTANCE;

    public final static PayChannelType channelType= PayChannelType.ALIPAY_SDK;
    /**
     * Pending callback between requestPay and handlerResult; a new requestPay replaces any earlier
     * one.
     */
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
    public void handlerResult(AlipayResult result){
        //解析下
        result.parse();
        String status=result.getResultStatus();
        // A result that arrives with no pending callback or with a null status is ignored, and the
        // callback is kept.
        if(mCallback!=null && status!=null){
            // Status 9000 maps to RESULT_OK, 6001 to RESULT_CANCEL, and any other status to
            // RESULT_FAIL.
            if (TextUtils.equals(status, "9000")) {
                mCallback.onResult(new PayResponse(channelType,ResultCode.RESULT_OK));
            } else {
                if (TextUtils.equals(status, "6001")) {
                    mCallback.onResult(new PayResponse(channelType,ResultCode.RESULT_CANCEL));
                } else {
                    mCallback.onResult(new PayResponse(channelType,ResultCode.RESULT_FAIL));
                }
            }
            // Clearing the callback makes a repeated result for the same payment a no-op.
            mCallback=null;
        }
    }


    @Override
    public void requestPay(final PayRequest request, PayCallback callback) {
        AliPayRequest payReq= ((AliPayRequest) request.getData());
        mCallback=callback;
        //启动支付activity
        Intent intent=AlipaySdkActivity.createIntent(mPayMsg.getApp(),payReq.getAppPayData());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mPayMsg.getApp().startActivity(intent);

    }

    public static AlipaySdkPayer[]  allValues(){
        return new AlipaySdkPayer[]{
                INSTANCE
        };
    }
}
