package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * <p>文件描述：审批模版数据Req<p>
 */
class GroupAuditProcessTemplateListRequest : BaseEntity(){

    /** 组id  */
    var groupId: Int?= 0
    /** 模板id  */
    var groupingTemplateId: String? = null
    /** 用户id  */
    var userId: String?= null
}
