/*
 * Bottom dialog showing a four-column grid of menu entries, each with an icon, a name and an
 * optional unread badge, and forwarding taps as the tapped position. The constructor sets up the
 * layout, the close button and an empty adapter. setMenuList or updateMenu fill the grid later,
 * and updateMenu also shows the dialog if it is hidden. Taps go to the listener last passed to
 * setItemClickListener, which is read when the tap happens, so it can be set after construction.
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
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.MenuItemInfo
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

/**
 * 更多功能
 */
class MoreFeaturesDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {
    /**
     * Display height in pixels taken from the window's metrics; it stays 0 if there is no window,
     * because the metrics are then never filled.
     */
    val screenHeight: Int
    val menuAdapter:MenuAdapter
    init {
        //获取屏幕高度
        var dm = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)){
            window!!.windowManager.defaultDisplay.getMetrics(dm)
        }
        screenHeight = dm.heightPixels
        //设置dialog的view
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_order_more_features)

        findViewById<View>(R.id.ry_iv_close).setOnClickListener(object :ClickListener(){
            override fun onViewClick(view: View) {
                dismiss()
            }
        })

        val menuRecycler = findViewById<RecyclerView>(R.id.ry_rv_menu)
        menuRecycler.layoutManager = RyGridLayoutManager(context,4)
        menuAdapter = MenuAdapter(arrayListOf<MenuItemInfo>())
        // Only the position is passed on, so the caller maps it back to its own list; that list
        // must be in the same order as the one given to setMenuList or updateMenu.
        menuAdapter.setOnItemClickListener { adapter, view, position ->
            itemClickListener?.run {
                onItemClick(position)
            }
        }
        menuRecycler.adapter = menuAdapter

        //设置dialog布局
        initWindow()
    }

    /**
     * Initialised after the init block runs; the tap lambda reads it only when a tap happens, and
     * while it is null taps are ignored.
     */
    private var itemClickListener:MenuItemClickListener?=null

    fun setMenuList(list:ArrayList<MenuItemInfo>) {
        menuAdapter.setList(list)
    }

    fun setItemClickListener(listener:MenuItemClickListener?) {
        this.itemClickListener = listener
    }

    interface MenuItemClickListener{
        fun onItemClick(index:Int)
    }

    class MenuAdapter(data:ArrayList<MenuItemInfo>):RyBaseAdapter<MenuItemInfo,BaseViewHolder>(R.layout.ry_order_item_more_features,data){
        override fun convert(holder: BaseViewHolder, item: MenuItemInfo) {
            holder.setImageResource(R.id.ry_iv_menu_img,item.drawableId)
            holder.setText(R.id.ry_tv_menu_text,item.itemName)
            // The badge is shown only for counts above zero; unread 3 shows "3", while 0 or less
            // hides the badge.
            if (item.unread>0) {
                holder.setGone(R.id.ry_tv_count,false)
                holder.setText(R.id.ry_tv_count,item.unread.toString())
            } else {
                holder.setGone(R.id.ry_tv_count,true)
            }
        }
    }

    /**
     * Replaces the list and shows the dialog only if it is hidden, so repeated calls while it is
     * open just refresh the grid.
     */
    fun updateMenu(list:ArrayList<MenuItemInfo>) {
        menuAdapter.setList(list)
        if (isShowing) {
            return
        }
        show()
    }

    /**
     * 设置dialog布局
     */
    fun initWindow(){
        val dialogWindow = window
        if (!NullPointUtils.isEmpty(dialogWindow)){
            val lp = dialogWindow!!.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT // 高度
            lp.alpha = 1.0f // 透明度
            lp.gravity = Gravity.BOTTOM //  可设置dialog的位置
            dialogWindow.attributes = lp
        }
        setCanceledOnTouchOutside(true) // 外部点击取消
        setCancelable(true)
    }
}
