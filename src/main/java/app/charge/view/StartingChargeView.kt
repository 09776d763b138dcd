/*
 * Drives the waiting screen shown while charging starts. A GIF plays while the
 * ChargeStartingPresenter reports progress through setMaxLength, which updates the percent text
 * and steps through a queue of tips. The queue is consumed front to back and never refilled.
 */
package app.charge.view

import android.view.View
import com.bumptech.glide.Glide
import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityStartingBinding
import com.briroria.ruyueuser.R
import app.charge.billing.contract.PlateNoInputView
import app.charge.presenter.ChargeStartingPresenter
import app.mvp.listener.ClickListener
import app.mvp.base.ButterKnifeBaseView
import app.mvp.contract.BaseView
import app.mvp.context.ActivityContext

class StartingChargeView constructor(control: ActivityContext, binding: RyChargeActivityStartingBinding) : ButterKnifeBaseView<BaseView>(control), PlateNoInputView {

    private val binding : RyChargeActivityStartingBinding
    /**
     * initView takes the first message, leaving six for setMaxLength.
     */
    private val loadingMessages = arrayListOf(
            "充电设备启动中...",
            "车桩连接中...",
            "充电设备安全自检...",
            "车辆电池安全检查...",
            "车桩匹配...",
            "正在优化充电方案...",
            "即将开始充电，请稍等..."
    )

    init {
        this.binding = binding
    }

    /**
     * length is shown as a percent. A tip is taken only on exact multiples of 15: 0, 15, 30 and so
     * on. Once the queue is empty, the last tip stays on screen while the percent keeps updating.
     */
    override fun setMaxLength(length: Int) {
        // Show the next loading message every 15 percent
        if (length % 15 == 0&& loadingMessages.isNotEmpty()) {
            binding.ryTvTips.text = loadingMessages.removeAt(0)
        }
        binding.ryTvProgress.text = "${length}%"
    }

    override fun initView(rootView: View?) {
        Glide.with(activityContext).asGif().load(R.drawable.ry_charge_gif_starting).into(binding.ryIvStarting)
        binding.ryIvBack.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                this@StartingChargeView.finish2()
            }
        })

        // Shows the first tip at once, before any progress is reported.
        binding.ryTvTips.text = loadingMessages.removeAt(0)
    }

    override fun createView() = ChargeStartingPresenter(hostControl, this)
}
