/*
 * Holds the page address for an Alipay web payment.
 */
package pay.core.request;

/**
 * <p>描述：支付宝网页支付参数</p>
 */
public class AlipayWebRequest {

    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
