/*
 * Gives one attached file's name and link inside ConsultBusinessNewRequest's file list.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class ConsultFileList : BaseJsonRequest() {
    //名称
    var FileName: String = ""

    //链接
    var FileURL: String = ""
}
