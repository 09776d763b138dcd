/*
 * Lists charter package descriptions in a full-width dialog aligned to the bottom of the screen.
 * The constructor inflates the layout, wires the close button, and attaches PackageExplainAdapter
 * to the RecyclerView before sizing the window. showPackages passes the given list to the adapter
 * and shows the dialog again. Each row joins the package name and its explanation with a
 * full-width colon.
 */
package com.draritra.taxi.ry_trip_customer.show.common

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.info.CharterPackageInfo
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R
import app.mvp.listener.ClickListener

class CharterPackageExplainDialog : Dialog {

    /**
     * The adapter is created empty so the list can be attached in the constructor; showPackages
     * fills it later.
     */
    var adapter = PackageExplainAdapter(arrayListOf())

    constructor(context: Context) : super(context, R.style.ry_dialog_style) {
        // This has to come before setContentView, since window features cannot be requested once
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_charter_package_explain)
        findViewById<View>(R.id.ry_iv_close).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                dismiss()
            }
        })
        findViewById<RecyclerView>(R.id.ry_rv_cost).apply {
            layoutManager = RyLinearLayoutManager(context)
            adapter = this@CharterPackageExplainDialog.adapter
        }
        setupWindow()
    }

    fun showPackages(packages: ArrayList<CharterPackageInfo>) {
        adapter.setList(packages)
        // If the dialog is already visible, it is dismissed and shown again with the new rows.
        if (isShowing) {
            dismiss()
        }
        show()
    }

    /**
     * 设置dialog对齐屏幕左、右、底部，并设置内容以下显示
     */
    private fun setupWindow() {
        if (!NullPointUtils.isEmpty(window)) {
            window!!.apply {
                val params = attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.alpha = 1.0F
                params.gravity = Gravity.BOTTOM
                attributes = params
            }
        }
        // Tapping outside the dialog or pressing Back closes it.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    class PackageExplainAdapter(data: ArrayList<CharterPackageInfo>) :
        RyBaseAdapter<CharterPackageInfo, BaseViewHolder>(R.layout.ry_charter_item_package_explain, data) {

        override fun convert(holder: BaseViewHolder, item: CharterPackageInfo) {
            // Example: a package named A with explanation B is shown as A：B.
            holder.setText(R.id.ry_tv_package_explain, item.packageName + "：" + item.packageExplain)
        }

    }
}
