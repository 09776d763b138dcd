/*
 * Asks for the evaluation tags that match one overall score, which starts at 5 when the caller
 * does not set it.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetEvaluateTagsRequest: BaseJsonRequest() {
    /*综合评分*/
    var overallEvaluation = 5
}
