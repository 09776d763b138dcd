/*
 * Callback interface that receives a PayResponse once a payment ends.
 */
package pay.core;

import pay.core.result.PayResponse;

/**
 * <p>描述：支付结果回调</p>
 */
public interface PayCallback {

    void onResult(PayResponse response);
}
