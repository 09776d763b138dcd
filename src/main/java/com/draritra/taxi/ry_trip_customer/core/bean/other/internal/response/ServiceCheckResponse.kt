/*
 * Models the Gson-parsed result of an internal service check: the user, their personal services,
 * and car-use groups split into self-drive and rent-car arrays. Several properties are built in
 * their getters rather than parsed. Each Group's procList appends a custom process entry. ProcList
 * rebuilds auditor objects from semicolon-joined name and phone strings. The response derives
 * internal and charter group lists, plus their display strings, by filtering selfDrive and rentCar
 * on groupType. These getters clear and refill their backing list on every read, so a caller
 * holding an earlier reference sees its contents replaced.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.ServiceTypes
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.TaxiTypes
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.OrganizationInfo
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 内部服务Check Response Bean
 */
class ServiceCheckResponse : BaseEntity() {
    @SerializedName("UserId")
    var userId: String? = null

    @SerializedName("UserInfo")
    var userInfo: UserInfo? = null

    @SerializedName("Personal")
    var personal: Personal? = null

    @SerializedName("Group")
    var group: ArrayList<Group>? = null

    //是否激橙
    class UserInfo : BaseEntity() {
        //激活企业个数 激橙数量 0：未激活 ＞0：已激活企业个数
        @SerializedName("ActiveEnter")
        var activeEnter = 0
    }

    //个人服务 和 用车流程
    open class Personal : BaseEntity() {
        @SerializedName("ServiceTypes")
        open var serviceTypes: ArrayList<ServiceTypes>? = null

        //所属企业信息
        @SerializedName("Organizations")
        var organizations: ArrayList<OrganizationInfo>? = null

        //可用车型
        @SerializedName("TaxiTypes")
        var taxiTypes: ArrayList<TaxiTypes>? = null
    }

    //用车信息
    class Group : Personal() {
        //用车组UID
        @SerializedName("GroupID")
        var groupID = 0

        //用车组名称
        @SerializedName("GroupName")
        var groupName: String? = null

        //用车组类型   1：内部服务   2 包车租车
        @SerializedName("GroupType")
        var groupType = 0

        //用车流程UID
        @SerializedName("GroupingTemplateId")
        var groupingTemplateId = ""

        //用车流程备注（描述）
        @SerializedName("Memo")
        var memo: String? = null

        //用车流程名称（代称）
        @SerializedName("GroupingTemplateName")
        var groupingTemplateName = ""

        //起价预订单是否需要审核 0-不需要 1-需要
        @SerializedName("BOrderIsJoinAudit")
        var bOrderIsJoinAudit = 0

        //即时单是否需要审核 0-不需要 1-需要
        @SerializedName("IOrderIsJoinAudit")
        var iOrderIsJoinAudit = 0

        //总信用额度
        @SerializedName("TotalCreditLine")
        var totalCreditLine = -1.0

        //可用信用额度
        @SerializedName("UsableCreditLine")
        var usableCreditLine = -1.0

        //流程信息集合
        @SerializedName("ProcList")
        var procList = arrayListOf<ProcList>()
            get() {
                //最后加入一条自定义流程
                //判断集合是否为空
                if (field.size > 0) {
                    // Only the last element is checked, so repeated reads add no second custom
                    // entry as long as nothing is appended after it. On an empty list the custom
                    // entry becomes the only item.
                    val model = field[field.size - 1]
                    if (model.groupingTemplateName == "自定义流程") {
                        //若已经加入则直接return
                        return field
                    }
                }

                //添加自定义流程  手动添加
                val procListModel = ProcList()
                procListModel.groupingTemplateName = "自定义流程"
                // The custom entry starts with one auditor marked as not deletable. Its
                // auditorsName is empty, so the auditorsList getter returns this added item
                // instead of rebuilding the list.
                val info = AuditorInfo().apply {
                    this.isCanDelete = false
                }
                procListModel.auditorsList.add(info)
                field.add(procListModel)
                return field
            }

        @SerializedName("GroupOrganizationID")
        var groupOrganizationID = ""
            get() =
                if (field.contains(",")) {
                    // Keeps only the part before the first comma, so "12,34" reads as "12". A
                    // value with no comma is returned whole.
                    field.split(",")[0]
                } else {
                    field
                }

        @SerializedName("CanAuditors")
        var canAuditors: ArrayList<AuditorInfo>? = null

        //获取当前用车组信息
        val groupStr: String
            get() = "$groupName/$groupingTemplateName"

        /**
         * Derived on each read from procList, so reading it also triggers the custom-entry append.
         * Names come out in procList order.
         */
        var procListStrList = arrayListOf<String>()
            get() {
                field.clear()
                for (list: ProcList in procList) {
                    field.add(list.groupingTemplateName)
                }
                return field
            }
    }

    class ProcList : BaseEntity() {

        @SerializedName("ID")
        var id = 0

        @SerializedName("GroupingTemplateName")
        var groupingTemplateName = ""

        @SerializedName("AuditorsName")
        var auditorsName = ""

        /**
         * This string holds the JSON AuditorsList value and is split by semicolons to fill in
         * auditor phones.
         */
        @SerializedName("AuditorsList")
        var auditorsPhone = ""

        var auditorsList = arrayListOf<AuditorInfo>()
            get() {
                //判断数据是否为空
                if (NullPointUtils.isEmpty(auditorsName)) return field

                // With a non-empty auditorsName the list is rebuilt from scratch, so auditors
                // added directly are discarded on the next read.
                field.clear()
                //获取审核人返回的数据
                for (name in auditorsName.split(";")) {
                    val info = AuditorInfo()
                    info.name = name
                    field.add(info)
                }

                //添加去审核人手机号
                for (i in 0..auditorsPhone.split(";").size - 1) {
                    // Phones are assigned by position: with auditorsPhone "p1;p2", the first
                    // auditor gets p1 and the second gets p2.
                    field[i].phone = auditorsPhone.split(";")[i]
                }
                return field
            }
    }

    //内部服务用车组
    var internalGroup = arrayListOf<Group>()
        get() {
            // Rebuilt from selfDrive on every read, keeping only groups of type 1. When selfDrive
            // is null the list is left empty.
            field.clear()
            selfDrive?.forEach {
                if (it.groupType == 1) {
                    field.add(it)
                }
            }
            return field
        }

    //内部服务集合
    var internalGroupStrList = arrayListOf<String>()
        get() {
            field.clear()
            // Reading internalGroup refilters selfDrive, and each group is turned into
            // "groupName/groupingTemplateName".
            internalGroup.forEach {
                field.add(it.groupStr)
            }
            return field
        }

    @SerializedName("SelfDrive")
    var selfDrive: ArrayList<Group>? = null

    //包车组
    var charterGroup = arrayListOf<Group>()
        get() {
            // Works like internalGroup but filters rentCar on group type 2. A null rentCar yields
            // an empty list.
            field.clear()
            rentCar?.forEach {
                if (it.groupType == 2) {
                    field.add(it)
                }
            }
            return field
        }

    //包车服务集合
    var charterGroupStrList = arrayListOf<String>()
        get() {
            field.clear()
            charterGroup.forEach {
                field.add(it.groupStr)
            }
            return field
        }

    @SerializedName("RentCar")
    var rentCar: ArrayList<Group>? = null

    @SerializedName("ServiceTypesAll")
    var serviceTypesAll: ArrayList<ServiceTypes>? = null
}
