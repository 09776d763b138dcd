package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 营销活动response
 */
class GetMarketingActivitiesListResponse(val effectDate : String,
                                         val expireDate : String,
                                         val id : Int,
                                         val imageUrl : String,
                                         val linkUrl :String ,
                                         val sort : Int,
                                         val title : String ,
                                         val activityId : String
                                         ) : BaseEntity(){

}
