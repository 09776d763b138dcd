/*
 * Wraps a list of group link responses and derives the list of their enterprise names on demand.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info

import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.UserLinkInfosResponse
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class CarGroupInfo : BaseEntity() {
    var groupList: ArrayList<UserLinkInfosResponse> = arrayListOf()
        get() {
            return field
        }

    /**
     * Clears and refills the same name list on each call, so a list returned earlier changes too.
     * An empty groupList gives an empty list.
     */
    fun getGroupNameList(): ArrayList<String> {
        groupNameList.clear()
        for (response in groupList) {
            groupNameList.add(response.enterpriseName)
        }
        return groupNameList
    }

    private val groupNameList: ArrayList<String> = ArrayList()
}
