/*
 * Carries a list of QuestionInfo entries together with DataTotal, a count that is stored apart
 * from the list's size.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.QuestionInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.util.ArrayList

class GetConsultCommonInfoListResponse : BaseEntity(){
    var DataTotal = 0
    var Data: ArrayList<QuestionInfo> = ArrayList()
}
