package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * 查询营销活动列表请求实体类
 */
class GetMarketingActivitiesListRequest(var pageNo: Int = 1,
                                        var pageSize: Int = 20,
                                        var showType: Int = 0
) : BaseJsonRequest()
