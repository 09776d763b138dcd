package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 *  @Description: 开通城市列表请求bean，无参数
 */
class GetCityDataRequest : BaseJsonRequest() {
}
