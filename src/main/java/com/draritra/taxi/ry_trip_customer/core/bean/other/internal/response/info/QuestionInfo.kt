/*
 * Holds one consult entry as a serializable bean. ConsultDetailList nests further QuestionInfo
 * objects, so a single entry can carry a whole conversation thread together with its attached
 * files.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info

import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.ConsultFileList
import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable

/**
 * Java serialization also walks both lists, so every element in them must be serializable for the
 * whole object to serialize.
 */
class QuestionInfo : BaseEntity(), Serializable {
    var ID: String = ""

    var ConsultID = ""

    var Titles: String = ""

    var Contents: String = ""

    var UpdateTime = ""

    var ConsultTime = ""

    var ConsultTimeStr = ""

    // 问题类型
    var Type = 0

    // 状态
    var Status = 0

    // 会话中的问题列表
    var ConsultDetailList = arrayListOf<QuestionInfo>()

    // 附件文件列表
    var ConsultFileList = arrayListOf<ConsultFileList>()

    // 一级类型
    var FirstConsultType = ""

    // 二级类型
    var SecondConsultType = ""

    // 是否已读
    var IsRead = 0

    var UserName = ""

    var UserOrgName = ""
}
