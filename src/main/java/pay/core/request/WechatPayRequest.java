/*
 * Holds a server-signed WeChat prepay order: prepay id, partner id, app id, package, nonce,
 * timestamp and signature. Each one is a plain String behind a public field and a getter/setter
 * pair. Nothing here checks or fills a value. A PayRequest wrapping this class reports WECHAT_SDK
 * from getOrderInfo.
 */
package pay.core.request;

/**
 * <p>描述：微信支付参数（服务端签好的预支付单）</p>
 */
public class WechatPayRequest {

    public String prepayId;
    public String partnerId;
    public String appId;
    public String packageName;
    public String nonceStr;
    /**
     * The timestamp is kept as a String, not a number.
     */
    public String timestamp;
    /**
     * The signature is passed along as given. Nothing here recomputes it from the other fields.
     */
    public String sign;

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
