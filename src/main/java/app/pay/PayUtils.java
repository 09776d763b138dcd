/*
 * One payment entry point that starts every payer with the same message and sends each request to
 * the payer for its channel.
 */
package app.pay;

import pay.PayChannel;
import pay.core.PayCallback;
import pay.core.PayMessage;
import pay.core.request.PayRequest;
import pay.impl.alipay.AlipaySdkPayer;
import pay.impl.alipay.AlipayWebPayer;
import pay.impl.wechat.WechatPayer;

/**
 * 支付服务（"SERVICE_PAY"）：把请求交给它的支付方式
 */
public enum PayUtils implements PayChannel {

    INSTANCE;

    @Override
    public void init(PayMessage msg) {
        WechatPayer.INSTANCE.init(msg);
        AlipaySdkPayer.INSTANCE.init(msg);
        AlipayWebPayer.INSTANCE.init(msg);
    }

    @Override
    public void requestPay(PayRequest request, PayCallback callback) {
        // Switches on the constant returned by getOrderInfo(): WECHAT_SDK and ALIPAY_SDK each have
        // their own payer, and every other constant goes to AlipayWebPayer; a null value throws
        // NullPointerException before any payer is called.
        switch (request.getOrderInfo()) {
            case WECHAT_SDK:
                WechatPayer.INSTANCE.requestPay(request, callback);
                break;
            case ALIPAY_SDK:
                AlipaySdkPayer.INSTANCE.requestPay(request, callback);
                break;
            default:
                AlipayWebPayer.INSTANCE.requestPay(request, callback);
                break;
        }
    }
}
