/*
 * Shows a list of auditor entries at full width along the bottom of the screen. The constructor
 * sets up a RecyclerView with RyLinearLayoutManager and an adapter over an empty list.
 * showAuditors hands a new list to the adapter, applies the window params and shows the dialog
 * again. The cancel icon, back presses and outside touches all dismiss it.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalOrderInfoAuditorAdapter
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

/**
 * 审核流程展示弹窗
 */
class ReviewProcessDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    private var reviewList: RecyclerView
    private var auditorAdapter: InternalOrderInfoAuditorAdapter

    init {
        setContentView(R.layout.ry_dialog_review_process)
        reviewList = findViewById(R.id.ry_rv_review_process)
        reviewList.layoutManager = RyLinearLayoutManager(context)
        // The adapter starts with an empty list so the RecyclerView has an adapter before any data
        // arrives; showAuditors supplies the rows later.
        auditorAdapter = InternalOrderInfoAuditorAdapter(ArrayList())
        reviewList.adapter = auditorAdapter
        findViewById<AppCompatImageView>(R.id.ry_btn_cancel).setOnClickListener {
            onCancelClick(it)
        }
    }

    /**
     * 取消点击事件
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * 展示节点信息
     */
    fun showAuditors(auditList: ArrayList<AuditorInfo>) {
        auditorAdapter.setList(auditList)
        if (isShowing) {
            dismiss()
        }
        applyWindowParams()
        show()
    }

    private fun applyWindowParams() {
        if (!NullPointUtils.isEmpty(window)) {
            val params = window!!.attributes
            // Full width together with bottom gravity anchors the panel to the lower edge of the
            // screen, while its height follows the list's content.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.alpha = 1f
            params.gravity = Gravity.BOTTOM
            window!!.attributes = params
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }
}
