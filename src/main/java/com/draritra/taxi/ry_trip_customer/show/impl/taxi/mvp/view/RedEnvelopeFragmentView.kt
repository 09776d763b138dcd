/*
 * Shows red envelopes in a RecyclerView and lets the user select at most one when type is 2. It
 * works like the coupon list, with three differences: there is no usable flag, only envelopes with
 * chancesFlag 1 or isLowWeight respond to taps, and with autoSelect the first envelope whose
 * chancesFlag is 1 is preselected. Selection toggles isSelected on the shared RedEnvelopeInfo
 * objects, redraws the list and reports the envelope, or null, to callback. Tapping ll_tv_content
 * passes that envelope's content to the presenter's showPaySuccess.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi.mvp.view

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mvp.context.ActivityContext
import app.mvp.contract.PageView
import app.mvp.base.ButterKnifeBaseView
import app.link.DisplayUtils
import app.ui.dialog.CommonDialog
import app.ride.order.callback.RedEnvelopeCallback
import app.map.view.PaySuccessView
import app.taxi.fixaddress.RedEnvelopePresenter
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.RedEnvelopeInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiFragmentRedEnvelopeBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.RedEnvelopeListAdapter
import com.briroria.draritra.coach.client.lib_log.RyLog
import com.briroria.ruyueuser.R

class RedEnvelopeFragmentView(
    control: ActivityContext,
    private var binding: RyTaxiFragmentRedEnvelopeBinding,
    val callback: RedEnvelopeCallback?,
    private val envelopes: ArrayList<RedEnvelopeInfo>?,
    private val type: Int,
    private val autoSelect: Boolean,
    private val hideTopTips: Boolean,
    private val yellowTheme: Boolean
) : ButterKnifeBaseView<PaySuccessView>(control), PageView {
    /**
     * Created empty; initView supplies the rows.
     */
    private var adapter = RedEnvelopeListAdapter(ArrayList(), yellowTheme)
    private var canSelect = false
    private var displayedEnvelopes: ArrayList<RedEnvelopeInfo> = ArrayList()
    private var selectedEnvelope: RedEnvelopeInfo? = null
    /**
     * -1 means nothing is selected; otherwise it holds the position of selectedEnvelope in
     * displayedEnvelopes.
     */
    private var selectedIndex = -1
    /**
     * Armed by onConfirmChanged and cleared when the dialog is confirmed, as in
     * CouponFragmentView.
     */
    private var needsConfirm = false

    fun createEmptyView(): View {
        return LayoutInflater.from(activityContext)
            .inflate(R.layout.ry_none_data3, binding.ryRecyclerRedEnvelope, false)
    }

    override fun createView(): RedEnvelopePresenter {
        return RedEnvelopePresenter(hostControl, this)
    }

    override fun initView(view: View?) {
        // The top tips are visible unless hideTopTips is set.
        binding.ryTvTopTips.visibility = if (!hideTopTips) View.VISIBLE else View.GONE
        binding.ryRecyclerRedEnvelope.setLayoutManager(RyLinearLayoutManager(activityContext))
        // Only canSelect gates taps here; eligibility per envelope is checked inside
        // selectEnvelope.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (canSelect) {
                if (needsConfirm) {
                    val dialog = CommonDialog(activityContext)
                    dialog.showContent(null, "优惠不可叠加使用，是否切换为当前优惠？", "取消", "确定", false, object :
                        CommonDialog.CommonDialogListener {
                        override fun onConfirm() {
                            needsConfirm = false
                            selectEnvelope(position)
                            dialog.dismiss()
                        }

                        override fun onCancel() {}
                    })
                } else {
                    selectEnvelope(position)
                }
            }
        }
        // content must be non-null for this row, because !! throws otherwise.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ll_tv_content) {
                val content = displayedEnvelopes[position].content
                presenter.showPaySuccess(content!!)
            }
        }
        binding.ryRecyclerRedEnvelope.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.left = 0
                outRect.right = 0
                outRect.top = 0
                // Adds 6dp of space below every item and no other offsets.
                outRect.bottom = DisplayUtils.dp2px(activityContext, 6f)
            }
        })
        binding.ryRecyclerRedEnvelope.adapter = adapter
        adapter.setEmptyView(createEmptyView())
        // Type 2 is the only mode in which envelopes can be selected.
        canSelect = type == 2
        if (envelopes != null && envelopes.size > 0) {
            displayedEnvelopes.clear()
            displayedEnvelopes.addAll(envelopes)
            // The first envelope with chancesFlag 1 is selected and reported before setList, and
            // the loop stops there. Example: flags [0, 1, 1] select index 1. If no flag is 1,
            // nothing is selected and callback is not called.
            if (autoSelect && canSelect) {
                for ((index, flag) in displayedEnvelopes.withIndex()) {
                    if (flag.chancesFlag == 1) {
                        flag.isSelected = true
                        selectedEnvelope = flag
                        selectedIndex = index
                        if (callback != null) {
                            callback.onRedEnvelopeSelected(selectedEnvelope)
                        }
                        break
                    }
                }
            }
            // The adapter is given the list after any preselection, so the first bind already
            // shows it.
            adapter.setList(displayedEnvelopes)
        } else {
            // Null and empty inputs both show the empty view.
            adapter.setList(emptyList()) // 关键：空列表强制显示空态
        }
    }

    private fun selectEnvelope(position: Int) {
        // Envelopes that fail this check ignore the tap, with no state change and no callback.
        // Otherwise the toggle works as in coupons: tapping the selected row clears it, and
        // tapping another row moves the selection there.
        if (displayedEnvelopes[position].chancesFlag == 1 || displayedEnvelopes[position].isLowWeight) {
            for ((index, envelope) in displayedEnvelopes.withIndex()) {
                if (index == position) {
                    envelope.isSelected = !envelope.isSelected
                } else {
                    envelope.isSelected = false
                }
            }
            selectedEnvelope = if (displayedEnvelopes[position].isSelected) displayedEnvelopes[position] else null
            selectedIndex = if (selectedEnvelope == null) -1 else position
            // A full refresh, because up to two rows change state.
            adapter.notifyDataSetChanged()
            callback?.onRedEnvelopeSelected(selectedEnvelope)
        }
    }

    /**
     * Logs the flag at error level, then drops any selection without calling callback.
     */
    fun onConfirmChanged(flag: Boolean) {
        RyLog.e("red更新信息",flag.toString())
        needsConfirm = flag
        if (selectedIndex != -1) {
            displayedEnvelopes[selectedIndex].isSelected = false
            adapter.notifyDataSetChanged()
            selectedEnvelope = null
            selectedIndex = -1
        }
    }
}
