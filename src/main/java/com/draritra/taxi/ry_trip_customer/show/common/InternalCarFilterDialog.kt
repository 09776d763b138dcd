/*
 * Bottom dialog for choosing one vehicle type and one gearbox type and sending both ids to a
 * listener. The constructor turns the passed taxi types into FilterInfo rows and builds three
 * fixed gearbox rows with ids 1 to 3. It binds each list to a three-column grid whose adapter
 * draws each row from its isSelected flag. Each grid's tap handler clears its own list and marks
 * one row, so each list holds at most one choice. Reset clears both lists, and confirm dismisses
 * the dialog and reports the chosen ids, with -1 for a list that has no choice.
 */
package com.draritra.taxi.ry_trip_customer.show.common

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import app.mvp.listener.ClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.TaxiTypes
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.lib_common.base.bean.BaseEntity
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

/**
 * 内部功能 - 筛选车辆
 * @param context Context
 * @param taxiTypes 车型信息
 */
class InternalCarFilterDialog(context: Context,taxiTypes:ArrayList<TaxiTypes>) : Dialog(context, R.style.ry_dialog_style) {
    /**
     * Read only when confirm is pressed; while null, confirm just closes the dialog.
     */
    private var listener : FilterConfirmListener?=null
    /**
     * Flag changes made on these objects appear in the grid after notifyDataSetChanged.
     */
    val taxiTypeList = arrayListOf<FilterInfo>()
    val gearBoxList = arrayListOf<FilterInfo>()
    init {
        var dm = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)){
            window!!.windowManager.defaultDisplay.getMetrics(dm)
        }
        //设置dialog的view
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_internal_car_filter)

        val taxiTypeRecycler = findViewById<RecyclerView>(R.id.ry_rv_taxi_type)
        val gearBoxRecycler = findViewById<RecyclerView>(R.id.ry_rv_gearbox)

        //获取车型
        taxiTypes.forEach{
                val filterInfo = FilterInfo().apply {
                    name = it.taxiTypeName
                    // The taxi type's iD becomes the id reported on confirm.
                    id = it.iD
                }
                taxiTypeList.add(filterInfo)
        }
        val taxiTypeAdapter = CarFilterAdapter(taxiTypeList)
        // Single choice: clear every flag, mark the tapped row, then redraw all rows so the old
        // highlight goes away; tapping the row that is already selected keeps it selected.
        taxiTypeAdapter.setOnItemClickListener { adapter, view, position ->
            taxiTypeList.forEach {
                it.isSelected = false
            }
            taxiTypeList[position].isSelected = true
            taxiTypeAdapter.notifyDataSetChanged()
        }
        taxiTypeRecycler.layoutManager = RyGridLayoutManager(context,3)
        taxiTypeRecycler.adapter = taxiTypeAdapter

        //获取变速箱
        arrayListOf<String>("自动","手动","手自一体").forEachIndexed {index,it ->
            val filterInfo = FilterInfo().apply {
                name = it
                id = index+1
            }
            gearBoxList.add(filterInfo)
        }

        val gearBoxAdapter = CarFilterAdapter(gearBoxList)
        gearBoxAdapter.setOnItemClickListener { _, _, position ->
            gearBoxList.forEach {
                it.isSelected = false
            }
            gearBoxList[position].isSelected = true
            gearBoxAdapter.notifyDataSetChanged()
        }
        gearBoxRecycler.layoutManager = RyGridLayoutManager(context,3)
        gearBoxRecycler.adapter = gearBoxAdapter

        // Clears both choices but leaves the dialog open; pressing confirm after a reset reports
        // -1, -1.
        findViewById<View>(R.id.ry_tv_reset).setOnClickListener(object :ClickListener(){
            override fun onViewClick(view: View) {
                taxiTypeList.forEach {
                    it.isSelected = false
                }
                taxiTypeAdapter.notifyDataSetChanged()
                gearBoxList.forEach {
                    it.isSelected = false
                }
                gearBoxAdapter.notifyDataSetChanged()
            }
        })

        findViewById<View>(R.id.ry_tv_confirm).setOnClickListener(object :ClickListener(){
            override fun onViewClick(view: View) {
                // Dismissing does not touch the lists, so the ids gathered below are still the
                // ones the user chose.
                dismiss()
                var taxiTypeId = -1
                var gearBoxId = -1
                // Keeps the id of the last selected row; the tap handlers allow only one, so this
                // is that row's id or -1.
                taxiTypeList.forEach {
                    if (it.isSelected) {
                        taxiTypeId = it.id
                    }
                }
                gearBoxList.forEach {
                    if (it.isSelected) {
                        gearBoxId = it.id
                    }
                }
                listener?.onFilterConfirmed(taxiTypeId,gearBoxId)
            }
        })

        //设置dialog布局
        initWindow()
    }

    class FilterInfo:BaseEntity() {
        var name: String = ""
        /**
         * -1 here matches the value confirm reports when nothing is selected.
         */
        var id :Int = -1
        var isSelected:Boolean = false
    }

    /**
     * A row's look depends only on isSelected: grey background with dark text when unset, blue
     * background with white text when set.
     */
    class CarFilterAdapter(data: ArrayList<FilterInfo>) : RyBaseAdapter<FilterInfo, BaseViewHolder>(R.layout.ry_internal_item_filter,data) {
        override fun convert(holder: BaseViewHolder, item: FilterInfo) {
            holder.setText(R.id.ry_tv_tab,item.name)
            if (!item.isSelected) {
                holder.setBackgroundResource(R.id.ry_tv_tab,R.drawable.ry_shape_e9e9_radius_5_bg)
                holder.setTextColor(R.id.ry_tv_tab,context.resources.getColor(R.color.ry_color_333333_ff))
            } else {
                holder.setBackgroundResource(R.id.ry_tv_tab,R.drawable.ry_shape_blue_radius_5_bg)
                holder.setTextColor(R.id.ry_tv_tab,context.resources.getColor(R.color.ry_color_ffffff_ff))
            }
        }
    }

    interface FilterConfirmListener{
        fun onFilterConfirmed(taxiTypeId:Int,gearBoxId:Int)
    }

    /**
     * 设置监听
     */
    fun setListener(listener:FilterConfirmListener?) {
        this.listener = listener
    }

    /**
     * If the dialog is already open it is closed and shown again; the current selections are kept.
     */
    fun showDialog() {
        if (isShowing) {
            dismiss()
        }
        show()
    }
    /**
     * 设置dialog布局
     */
    fun initWindow(){
        // Pins the window to the bottom at full width and content height, uses the bottom
        // animation style, and lets the back key or an outside touch cancel the dialog.
        val dialogWindow = window
        if (!NullPointUtils.isEmpty(dialogWindow)){
            val lp = dialogWindow!!.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT // 高度
            lp.alpha = 1.0f // 透明度
            lp.gravity = Gravity.BOTTOM //  可设置dialog的位置
            dialogWindow.attributes = lp
            dialogWindow.setWindowAnimations(R.style.ry_dialog_bottom_anim)
        }
        setCanceledOnTouchOutside(true) // 外部点击取消
        setCancelable(true)
    }
}
