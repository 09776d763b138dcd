/*
 * Shows a centered dialog that lists red envelope offers and lets the user pick at most one before
 * placing an order. showEnvelopes loads a list into the adapter, pre-selects the first entry if it
 * already arrives selected, caps the list height for long lists and then shows the dialog. Tapping
 * an enabled item toggles it and clears every other item. The confirm button hands the current
 * choice to OnEnvelopeSelectListener, or hands it null after a second confirmation when nothing is
 * chosen. The envelopes list is the shared state between the click handler and showEnvelopes.
 */
package com.draritra.taxi.ry_trip_customer.show.common

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.RedEnvelopeInfo
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R
import app.link.DisplayUtils
import app.ui.dialog.CommonDialog
import app.mvp.listener.ClickListener

class SelectRedEnvelopeDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    private var listener: OnEnvelopeSelectListener? = null
    /**
     * Measured once in init from the default display; it stays 0 if the window is null, because a
     * new DisplayMetrics starts with zero width.
     */
    private val screenWidth: Int
    private var selectedEnvelope: RedEnvelopeInfo? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * The item click handler indexes this list by adapter position, so it must keep the same order
     * as the data given to the adapter.
     */
    private var envelopes: ArrayList<RedEnvelopeInfo> = ArrayList()
    private val adapter: RedEnvelopeListAdapter

    /**
     * The width is measured first because applyWindowLayout at the end of init sizes the window
     * from screenWidth.
     */
    init {
        val metrics = DisplayMetrics()
        if (!NullPointUtils.isEmpty(window)) {
            val display = window!!.windowManager.defaultDisplay
            display.getMetrics(metrics)
        }
        screenWidth = metrics.widthPixels

        // Android requires window features to be requested before setContentView, otherwise it
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_select_red_envelope)
        findViewById<View>(R.id.ry_btn_confirm).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // With no envelope chosen, a second dialog asks first; "我再想想" leaves both dialogs
                // open, and "确定" reports null and closes both.
                if (selectedEnvelope == null) {
                    val confirmDialog = CommonDialog(context)
                    confirmDialog.showContent(
                        null,
                        "您未选择任何红包活动，是否确定下单？",
                        "我再想想",
                        "确定",
                        false,
                        object : CommonDialog.CommonDialogListener {
                            override fun onConfirm() {
                                listener?.onSelected(selectedEnvelope)
                                confirmDialog.dismiss()
                                dismiss()
                            }

                            override fun onCancel() {
                            }
                        })
                } else {
                    listener?.onSelected(selectedEnvelope)
                    dismiss()
                }
            }
        })
        // The local val shadows the lateinit field; assigning it to the field lets showEnvelopes
        // resize the list later.
        val recyclerView = findViewById<View>(R.id.ry_rv_red_envelope) as RecyclerView
        this.recyclerView = recyclerView
        recyclerView.layoutManager = RyLinearLayoutManager(context)
        adapter = RedEnvelopeListAdapter(ArrayList())
        // Only items with chancesFlag 1 react to taps, and other items are ignored. Tapping the
        // same enabled item twice selects it and then deselects it, leaving selectedEnvelope null.
        adapter.setOnItemClickListener { _, _, position ->
            if (envelopes[position].chancesFlag == 1) {
                for ((i, env) in envelopes.withIndex()) {
                    // 找到点击item并更改状态
                    if (i == position) {
                        env.isSelected = !env.isSelected
                    } else {
                        env.isSelected = false
                    }
                }
                // Reads the toggled state, so a deselecting tap clears the choice instead of
                // keeping a stale one.
                selectedEnvelope = if (envelopes[position].isSelected) envelopes[position] else null
                // A full refresh is needed because the previously selected row changes too, not
                // just the tapped one.
                this.adapter.notifyDataSetChanged()
            }

        }
        this.recyclerView.adapter = adapter
        applyWindowLayout()
    }

    fun setOnEnvelopeSelectListener(listener: OnEnvelopeSelectListener?) {
        this.listener = listener
    }

    fun applyWindowLayout() {
        if (!NullPointUtils.isEmpty(window)) {
            val windowManager: WindowManager.LayoutParams = window!!.attributes
            // Takes 80% of the screen width, so a 1080 px wide screen gives a 864 px dialog; the
            // height follows the content.
            windowManager.width = (screenWidth * 0.8).toInt()
            windowManager.height = WindowManager.LayoutParams.WRAP_CONTENT
            windowManager.alpha = 1.0f
            windowManager.gravity = Gravity.CENTER
            window!!.attributes = windowManager
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    interface OnEnvelopeSelectListener {
        fun onSelected(envelope: RedEnvelopeInfo?)
    }

    /**
     * The list is copied into envelopes, so later changes to the caller's list do not reach the
     * dialog.
     */
    fun showEnvelopes(list: ArrayList<RedEnvelopeInfo>) {
        envelopes.clear()
        envelopes.addAll(list)
        adapter.setList(envelopes)
        // Only the first entry is checked for a pre-set selection; a selected flag on any later
        // entry does not set selectedEnvelope.
        if (list.size > 0) {
            if (envelopes[0].isSelected) {
                selectedEnvelope = envelopes[0]
            }
        }
        // With more than three items the list gets a fixed 270 dp height so it scrolls; with three
        // or fewer it keeps its layout height.
        if (list.size > 3) {
            val lp = recyclerView.layoutParams
            lp.height = DisplayUtils.dp2px(context, 270.0f)
            recyclerView.layoutParams = lp
        }
        // An already visible dialog is dismissed and then shown again with the new data.
        if (isShowing) {
            dismiss()
        }

        show()
    }

    class RedEnvelopeListAdapter(data: ArrayList<RedEnvelopeInfo>) :
        RyBaseAdapter<RedEnvelopeInfo, BaseViewHolder>(
            R.layout.ry_dialog_select_red_envelope_item,
            data
        ) {


        /**
         * An enabled item (chancesFlag 1) gets the selected or enabled background with the
         * in-progress icon. Any other item gets the unable background, with the low-weight icon
         * when isLowWeight is true and the today-unable icon when it is false.
         */
        override fun convert(helper: BaseViewHolder, item: RedEnvelopeInfo) {
            helper.setText(R.id.ry_tv_name, item.settingName)
            if (item.chancesFlag == 1) {
                if (item.isSelected) {
                    helper.setBackgroundResource(
                        R.id.ry_ll_bg,
                        R.drawable.ry_red_envelope_selected
                    )
                } else {
                    helper.setBackgroundResource(
                        R.id.ry_ll_bg,
                        R.drawable.ry_red_envelope_enable
                    )
                }
                helper.setImageResource(R.id.ry_iv_status, R.drawable.ry_red_envelope_in_progress)
            } else {
                helper.setBackgroundResource(R.id.ry_ll_bg, R.drawable.ry_red_envelope_unable)
                if (item.isLowWeight) {
                    helper.setImageResource(R.id.ry_iv_status, R.drawable.ry_red_envelope_low_weight)
                } else {
                    helper.setImageResource(
                        R.id.ry_iv_status,
                        R.drawable.ry_red_envelope_today_unable
                    )
                }
            }

        }
    }
}
