/*
 * Immutable pairing of a payment channel and its result code, handed by payers to
 * PayCallback.onResult.
 */
package pay.core.result;

import pay.core.request.PayChannelType;

public class PayResponse {
    public final ResultCode code;
    public final PayChannelType channel;



    public PayResponse(PayChannelType channel, ResultCode code) {
        this.channel=channel;
        this.code=code;
    }

    public ResultCode getCode() {
        return code;
    }



}
