/*
 * Payment actions, each holding its button title; description just returns payTitle.
 */
package app.pay.type

enum class PayType(val payTitle: String) {
    PAY("去支付"),

    /**
     * 支付手续费
     */
    SERVICE_CHARGE("支付手续费"),

    /**
     * 个人立即支付
     */
    PERSONAL_PAY("个人立即支付"),

    /**
     * 取消审核，立即支付
     */
    CANCEL_AUDIT_PAY("取消审核，立即支付");

    val description: String
        get() = payTitle
}
