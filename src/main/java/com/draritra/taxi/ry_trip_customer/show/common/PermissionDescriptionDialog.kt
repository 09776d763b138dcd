/*
 * Top dialog that lists a short name and purpose for each runtime permission passed to
 * showPermissions. That method maps the permission strings it knows to PermissionInfo rows, drops
 * any it does not know, replaces the adapter's list and then shows the dialog again. The
 * constructor only sets up the layout, the list and the window, so the dialog has no rows until
 * showPermissions is called.
 */
package com.draritra.taxi.ry_trip_customer.show.common

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.lib_common.base.bean.BaseEntity
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

class PermissionDescriptionDialog(context: Context) : Dialog(context,R.style.ry_dialog_style) {
    /**
     * Starts empty; each call to showPermissions replaces its whole list.
     */
    var permissionAdapter = PermissionAdapter(arrayListOf())
    init {
        //设置dialog的view
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_permission_description)
        val permissionRecycler = findViewById<RecyclerView>(R.id.ry_rv_permission)
        permissionRecycler.layoutManager = RyLinearLayoutManager(context)
        permissionRecycler.adapter = permissionAdapter
        //设置dialog布局
        applyWindowLayout()
    }

    class PermissionAdapter(data:ArrayList<PermissionInfo>):RyBaseAdapter<PermissionInfo,BaseViewHolder>(R.layout.ry_dialog_permission_item,data) {
        override fun convert(holder: BaseViewHolder, item: PermissionInfo) {
            holder.setText(R.id.ry_tv_permission_name,item.name)
            holder.setText(R.id.ry_tv_permission_description,item.description)
        }
    }

    fun showPermissions(vararg permissions:String) {
        // Called with no arguments, it leaves both the dialog and its list unchanged.
        if (permissions.isEmpty()) {
            return
        }
        val permissionList = arrayListOf<PermissionInfo>()
        for (permission in permissions) {
            val permissionInfo = PermissionInfo()
            // A permission not matched below keeps the empty default name and is skipped after the
            // when.
            when (permission) {
                Manifest.permission.CAMERA ->{
                    permissionInfo.name = "相机权限使用说明"
                    permissionInfo.description = "用于扫描、拍照等功能"
                }
                // Read and write storage produce identical rows, so asking for both lists the
                // storage text twice.
                Manifest.permission.READ_EXTERNAL_STORAGE ->{
                    permissionInfo.name = "存储权限使用说明"
                    permissionInfo.description = "用于问题反馈上报、图片浏览等读写图片、文件或缓存信息"
                }
                Manifest.permission.WRITE_EXTERNAL_STORAGE ->{
                    permissionInfo.name = "存储权限使用说明"
                    permissionInfo.description = "用于问题反馈上报、图片浏览等读写图片、文件或缓存信息"
                }
                Manifest.permission.ACCESS_FINE_LOCATION ->{
                    permissionInfo.name = "定位权限使用说明"
                    permissionInfo.description = "用于提供精确定位导航类服务"
                }
                Manifest.permission.RECORD_AUDIO ->{
                    permissionInfo.name = "录音权限使用说明"
                    permissionInfo.description = "用于记录司乘聊天内容，为司乘安全提供保障服务"
                }
            }
            // CAMERA plus an unknown string gives one row; if every string is unknown the list is
            // empty, but the dialog is still shown.
            if (permissionInfo.name.isNotEmpty()) {
                permissionList.add(permissionInfo)
            }
        }
        permissionAdapter.setList(permissionList)

        // Dismissing and showing again makes an open dialog reappear with the new list.
        if (isShowing) {
            dismiss()
        }
        show()
    }

    class PermissionInfo:BaseEntity() {
        var name : String = ""
            set(value) {
                field = value
            }
        var description : String = ""
            set(value) {
                field = value
            }
    }

    /**
     * 设置dialog布局
     */
    fun applyWindowLayout() {
        // Places the window at the top, full width and content height, and lets the back key or an
        // outside touch cancel the dialog.
        val dialogWindow = window
        if (!NullPointUtils.isEmpty(dialogWindow)){
            val lp = dialogWindow!!.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT // 高度
            lp.alpha = 1.0f // 透明度
            lp.gravity = Gravity.TOP //  可设置dialog的位置
            dialogWindow.attributes = lp
        }
        setCanceledOnTouchOutside(true) // 外部点击取消
        setCancelable(true)
    }
}
