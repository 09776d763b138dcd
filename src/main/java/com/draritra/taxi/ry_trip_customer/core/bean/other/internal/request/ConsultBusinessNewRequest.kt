/*
 * Collects a consultation's type, title, content and attached file entries, sent under the
 * property names as written.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class ConsultBusinessNewRequest : BaseJsonRequest() {
    //类型
    var ConsultType: Int = 0

    //标题
    var Titles: String = ""

    //内容
    var Contents: String = ""

    //文件列表
    var ConsultFileList: ArrayList<ConsultFileList> = ArrayList()
}
