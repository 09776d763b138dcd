/*
 * Wraps one payment's parameters. getOrderInfo picks the channel from the runtime class of data.
 */
package pay.core.request;

/**
 * <p>描述：一条支付请求，data 是所选支付方式的参数</p>
 */
public class PayRequest<T> {

    public final T data;

    public PayRequest(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    /**
     * 支付方式，由 data 的类型决定
     */
    public PayChannelType getOrderInfo() {
        if (data instanceof WechatPayRequest) {
            return PayChannelType.WECHAT_SDK;
        }
        if (data instanceof AliPayRequest) {
            return PayChannelType.ALIPAY_SDK;
        }
        // Any data that is neither WechatPayRequest nor AliPayRequest, including null, lands on
        // ALIPAY_WEB.
        return PayChannelType.ALIPAY_WEB;
    }
}
