/*
 * Outcomes a payment attempt can report; payers map platform statuses onto these, and unmatched
 * ones go to RESULT_FAIL.
 */
package pay.core.result;

/**
 * <p>自定义错误码</p>
 *
 */
public enum ResultCode {

    /**
     * 成功
     */
    RESULT_OK,

    /**
     * 微信或支付宝，不支持
     */
    RESULT_UN_SUPPORT,

    /**
     * 参数错误
     */
    RESULT_PARA_ERROR,

    /**
     * 用户取消
     */
    RESULT_CANCEL,


    /**
     * 发起失败，响应状态码异常
     */
    RESULT_FAIL;

    /**
     * Builds a new array on each call, listing the constants in declaration order.
     */
    public static ResultCode[] allValues() {
        return new ResultCode[]{
                RESULT_OK,
                RESULT_UN_SUPPORT,
                RESULT_PARA_ERROR,
                RESULT_CANCEL,
                RESULT_FAIL
        };


    }


}
