/*
 * Order-side request typed with Any whose getCmd returns "CorpOrderInfoSummary".
 */
package app.api.call

import app.net.request.RyCarPassengerOrderRequest

class CorpOrderInfoSummaryCall :
        RyCarPassengerOrderRequest<Any>() {
    override fun getCmd(): String {
        return "CorpOrderInfoSummary"
    }
}
