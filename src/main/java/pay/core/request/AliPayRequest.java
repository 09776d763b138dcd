/*
 * Holds the server-signed order string for an Alipay SDK payment.
 */
package pay.core.request;

/**
 * <p>描述：支付宝 sdk 支付参数（服务端签好的订单串）</p>
 */
public class AliPayRequest {

    public String appPayData;

    public String getAppPayData() {
        return appPayData;
    }

    public void setAppPayData(String appPayData) {
        this.appPayData = appPayData;
    }
}
