/*
 * Wraps the raw key/value map returned by the Alipay SDK. parse copies its "resultStatus" entry
 * into a field.
 */
package pay.core.result;

import java.util.Map;

/**
 * <p>描述：支付宝 sdk 返回的结果</p>
 */
public class AlipayResult {

    public final Map<String, String> rawResult;
    public String resultStatus;

    public AlipayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    /**
     * 从返回的键值中取出 resultStatus
     */
    public void parse() {
        // If parse is never called, or the map is null, resultStatus stays null.
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
