/*
 * Binds each question or reply item to a row showing its content, "organization | user name" and
 * update time, with the time hidden when Type is 0. The FileURL of each entry in ConsultFileList
 * is copied into a list that feeds a nested three-column picture grid. Tapping a picture opens
 * PhotoBrowseActivity with that whole list and the tapped position.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.QuestionInfo
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.common.PhotoBrowseActivity
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

/**
 * 问题回复适配器（子项图片九宫格布局，跳转图片浏览界面）
 */
class InternalQuestionResponseAdapter(data: ArrayList<QuestionInfo>) :
    RyBaseAdapter<QuestionInfo, BaseViewHolder>(R.layout.ry_internal_item_question_response, data){
    override fun convert(holder: BaseViewHolder, item: QuestionInfo) {
        holder.setText(R.id.ry_tv_content,item.Contents)
        holder.setText(R.id.ry_tv_company_and_name,item.UserOrgName + " | " + item.UserName)
        holder.setText(R.id.ry_tv_time,item.UpdateTime)
        holder.setGone(R.id.ry_tv_time,item.Type == 0)//type 为 0 时隐藏时间
        val picList = ArrayList<String>()
        for (i in item.ConsultFileList){
            picList.add(i.FileURL)
        }
        // A new picture adapter and grid layout manager are set on every bind, so a recycled row
        // shows only the current item's pictures.
        val picAdapter = InternalPicAdapter(picList,true)
        // The click handler captures this item's picList, so the position from the grid indexes
        // the same list passed to the browser.
        picAdapter.setOnItemClickListener { _, _, position ->
            context.startActivity(PhotoBrowseActivity.createIntent(context,picList,position))
        }
        val picRecyclerView = holder.getView<RecyclerView>(R.id.ry_rv_pic)
        picRecyclerView.layoutManager = RyGridLayoutManager(context,3)//九宫格布局
        picRecyclerView.adapter = picAdapter
    }

}
