/*
 * Feeds a two-column linkage wheel picker from a list of consult-type groups, with the third
 * column hidden. The first column holds each group's Name, and the second holds the Name of each
 * entry in the chosen group's ConsultTypeList. Both name lists are reused buffers that
 * provideFirstData and linkageSecondData clear and refill, so a list returned earlier changes on
 * the next call.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info

import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetConsultTypeListResponse
import com.briroria.draritra.lib_common.base.bean.BaseEntity
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider

class ConsultTypeProvider(var mList: ArrayList<GetConsultTypeListResponse>) : BaseEntity(),
    LinkageProvider {

    private val firstData = arrayListOf<String>()
    private val mSecondData = arrayListOf<String>()

    override fun firstLevelVisible(): Boolean = true

    override fun thirdLevelVisible(): Boolean = false

    override fun provideFirstData(): MutableList<String> {
        firstData.clear()
        for (res in mList) {
            firstData.add(res.Name)
        }
        return firstData
    }

    override fun findFirstIndex(obj: Any?): Int {
        for ((index, res) in mList.withIndex()) {
            if (res.Name == obj) {
                return index
            }
        }
        // An unmatched or null name falls back to index 0, so the picker selects the first group.
        return 0
    }

    override fun linkageSecondData(index: Int): MutableList<String> {
        // An empty mList gives a fresh empty list and leaves mSecondData untouched; otherwise
        // index must be a valid position in mList.
        if (mList.isNullOrEmpty()) return arrayListOf()
        mSecondData.clear()
        val res = mList[index]
        for (sub in res.ConsultTypeList) {
            mSecondData.add(sub.Name)
        }
        return mSecondData
    }

    override fun findSecondIndex(firstIndex: Int, obj: Any?): Int {
        val res = mList[firstIndex]
        for ((index, sub) in res.ConsultTypeList.withIndex()) {
            if (sub.Name == obj) {
                return index
            }
        }
        return 0
    }

    override fun linkageThirdData(firstIndex: Int, secondIndex: Int): MutableList<String> {
        return mutableListOf()
    }

    override fun findThirdIndex(firstIndex: Int, secondIndex: Int, obj: Any?): Int {
        return 0
    }
}
