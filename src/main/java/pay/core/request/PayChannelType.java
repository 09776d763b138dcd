package pay.core.request;

/**
 * <p>描述：支付方式</p>
 */
public enum PayChannelType {

    /**
     * 微信 sdk 支付
     */
    WECHAT_SDK,

    /**
     * 支付宝 sdk 支付
     */
    ALIPAY_SDK,

    /**
     * 支付宝网页支付
     */
    ALIPAY_WEB
}
