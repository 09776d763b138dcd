/*
 * Holds the enterprise settings returned for chartering: company name, customer group, two
 * audit-requirement flags, custom auditors and the approval process. procListStrList is not stored
 * on its own but is rebuilt from auditProcess, one template name per step in the same order.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response

import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * @Description: 包车企业信息配置信息
 */
class UserLinkInfosResponse:BaseEntity() {
    ///企业名称
    var enterpriseName:String = ""
    //客户ID
    var groupId:Int = 0
    //企业分组模板id
    var groupingTemplateId:String = ""
    //用车人 0非必须1是必须
    var bOrderIsJoinAudit = 0
    //下单人  0非必须1是必须
    var iOrderIsJoinAudit:Int = 0
    //自定义审批人  null则没有
    var customAuditors = arrayListOf<AuditorInfo>()
    //企业审批流程 如果为null则没有
    var auditProcess= arrayListOf<GroupAuditProcessResponse>()

    //每次读取时按审批流程重新填充模板名称
    var procListStrList = arrayListOf<String>()
        get() {
            // The getter always hands back the same list instance, so it is cleared first;
            // otherwise names would pile up on every read, and a caller still holding the list
            // sees it refilled.
            field.clear()
            for(x in auditProcess){
                field.add(x.groupingTemplateName)
            }
            return field
        }
}
