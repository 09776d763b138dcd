package pay;

import pay.core.PayCallback;
import pay.core.PayMessage;
import pay.core.request.PayRequest;

/**
 * <p>描述：一种支付方式</p>
 */
public interface PayChannel {

    /**
     * 初始化支付所需信息
     */
    void init(PayMessage msg);

    /**
     * 发起支付，结果交给callback
     */
    void requestPay(PayRequest request, PayCallback callback);
}
