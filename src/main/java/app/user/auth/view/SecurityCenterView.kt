/*
 * Shows the security-center screen: the presenter reports each status as a boolean, and each
 * setter turns it into a fixed label plus one of two colours on its own row. setBadgeEnabled
 * switches the top banner and icon together, and showNotificationTip fills the location line from
 * a string resource. initView only wires the back icon, three rows and the alarm button to
 * presenter calls; the view keeps no state of its own.
 */
package app.user.auth.view

import android.graphics.Color
import android.view.View
import app.address.presenter.SecurityCenterPresenter
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.ui.view.InvoiceListView
import app.ui.view.NotificationView
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivitySecurityCenterBinding
import com.briroria.ruyueuser.R

class SecurityCenterView(
    control: ActivityContext,
    private val binding: RyUserActivitySecurityCenterBinding
) : TitleView<InvoiceListView>(control), NotificationView {

    override fun createView(): SecurityCenterPresenter {
        return SecurityCenterPresenter(hostControl, this)
    }

    /**
     * Updates ryTvRecordingStatus: true shows 已授权 in the first colour, false shows 未授权 in the
     * second.
     */
    override fun setNotificationEnabled(enabled: Boolean) {
        if (enabled) {
            binding.ryTvRecordingStatus.text = "已授权"
            binding.ryTvRecordingStatus.setTextColor(Color.parseColor("#2064F7"))
        } else {
            binding.ryTvRecordingStatus.text = "未授权"
            binding.ryTvRecordingStatus.setTextColor(Color.parseColor("#FE4B3F"))
        }
    }

    /**
     * Updates ryTvContactStatus: 已设置 for true, 未设置 for false, with the same two colours as the
     * other rows.
     */
    override fun setSoundEnabled(enabled: Boolean) {
        if (enabled) {
            binding.ryTvContactStatus.text = "已设置"
            binding.ryTvContactStatus.setTextColor(Color.parseColor("#2064F7"))
        } else {
            binding.ryTvContactStatus.text = "未设置"
            binding.ryTvContactStatus.setTextColor(Color.parseColor("#FE4B3F"))
        }
    }

    /**
     * Updates ryTvSaveStatus; its false label, 未授权, matches the recording row's, while its true
     * label, 保障中, differs.
     */
    override fun setVibrateEnabled(enabled: Boolean) {
        if (enabled) {
            binding.ryTvSaveStatus.text = "保障中"
            binding.ryTvSaveStatus.setTextColor(Color.parseColor("#2064F7"))
        } else {
            binding.ryTvSaveStatus.text = "未授权"
            binding.ryTvSaveStatus.setTextColor(Color.parseColor("#FE4B3F"))
        }
    }

    override fun showNotificationTip(text: String?) {
        // The text is inserted into the ry_user_current_position_hint format string before it is
        // shown.
        binding.ryTvLocation.text =
                getFormattedString(R.string.ry_user_current_position_hint, text)
    }

    /**
     * The top background and its state icon are chosen from the same flag, so both always show the same state.
     */
    override fun setBadgeEnabled(enabled: Boolean) {
        binding.ryLlSecurityTop.setBackgroundResource(
            if (enabled)
                R.drawable.ry_user_security_center_top_bg2
            else
            R.drawable.ry_user_security_center_top_bg1)
        binding.ryIvSecurityState.setImageResource(
            if (enabled)
                R.drawable.ry_user_ic_security_center_2
            else
             R.drawable.ry_user_ic_security_center_1)

    }

    /**
     * No title is set through topTitle on this screen, unlike the other views here.
     */
    override fun initView(root: View) {
        super.initView(root)
        binding.ryIvSecurityBack.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                presenter.refreshContent()
            }
        })
        // Each tap below goes straight to one presenter method; any result comes back through the
        // setters above.
        binding.ryLlEmergencyContact.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showInvoiceListLoading()
            }
        })
        binding.ryLlSecurityPrompt.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showInvoiceListError()
            }
        })
        binding.ryBtnAlarm.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showInvoiceListRefresh()
            }
        })
        binding.ryLlRecording.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showInvoiceListEmpty()
            }
        })

    }
}
