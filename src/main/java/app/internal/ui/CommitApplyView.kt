/*
 * Runs the self-drive approval form. initView sets up a remark length counter, a three-column
 * picture grid and a four-column auditor grid, and routes row, grid and commit clicks to the
 * presenter by position or current text. The presenter answers through the OrderFormView
 * overrides: list calls build or refill the group, process, reason and auditor pickers, and string
 * calls fill single fields. The group and process pickers open only from their rows, so those rows
 * do nothing until their lists have arrived. The reason and auditor pickers open as soon as their
 * lists are set.
 */
package app.internal.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.CreateSelfDriveOrderInMemoryRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityCommitApplyBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalAuditorAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalPicAdapter
import com.briroria.draritra.android.ry_common.picker_view.OptionsPickerView
import com.briroria.ruyueuser.R
import app.common.ui.PickerHelper
import app.mvp.base.TakePhotoBaseView
import app.mvp.context.ActivityContext
import app.trip.view.OrderFormView
import app.trip.view.ServiceView
import app.ui.dialog.OrderInfoDialog
import app.home.presenter.ApplicantNavigator
import app.mvp.listener.ClickListener

/**
 * 自驾提交审批单界面
 */
class CommitApplyView(control: ActivityContext, val binding: RyInternalActivityCommitApplyBinding)
    : TakePhotoBaseView<ServiceView>(control), OrderFormView {

    /**
     * Both adapters are lateinit and assigned only in initView, so showAreaOptions or showAuditors
     * must not run before initView.
     */
    private lateinit var mInternalPicAdapter: InternalPicAdapter
    private lateinit var mInternalAuditorAdapter: InternalAuditorAdapter
    /**
     * Each picker stays null until its show*Options call creates it, and the null-safe show()
     * calls in initView do nothing until then.
     */
    private var groupPicker: OptionsPickerView<String>? = null
    private var processPicker: OptionsPickerView<String>? = null
    private var reasonPicker: OptionsPickerView<String>? = null
    private var auditorPicker: OptionsPickerView<String>? = null

    // 自驾提交审批单
    override fun initView(view: View?) {
        super.initView(view)
        topTitle.setTitle(getString(R.string.ry_internal_title_commit_apply))

        // 输入字数监听
        binding.ryEtRemark.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?,
                                           start: Int,
                                           count: Int,
                                           after: Int) {}

            override fun onTextChanged(s: CharSequence?,
                                       start: Int,
                                       before: Int,
                                       count: Int) {
                // The counter follows every change, including text set through showPlateNumber.
                // For example, a three-character remark formats the hint with 3.
                binding.ryTvRemarkCount.text = getFormattedString(R.string.ry_internal_tv_remark_max_text_hint, s!!.length)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // 备注初始内容
        binding.ryTvRemarkCount.text = getFormattedString(R.string.ry_internal_tv_remark_max_text_hint, 0)

        // 图片列表
        binding.ryRvPic.layoutManager = RyGridLayoutManager(activityContext, 3)
        mInternalPicAdapter = InternalPicAdapter(ArrayList(), false)
        // Child clicks are handed to onPicChildClick, which uses the clicked view's id to pick the
        // presenter call.
        mInternalPicAdapter.setOnItemChildClickListener { adapter, view, position -> onPicChildClick(adapter, view, position) }
        binding.ryRvPic.adapter = mInternalPicAdapter

        // 审批人列表
        binding.ryRvAuditor.layoutManager = RyGridLayoutManager(activityContext, 4)
        mInternalAuditorAdapter = InternalAuditorAdapter(ArrayList())
        // Auditor cells take both a whole-item click and child clicks, and each is routed to its
        // own handler.
        mInternalAuditorAdapter.setOnItemClickListener { adapter, view, position -> onAuditorClick(adapter, view, position) }
        mInternalAuditorAdapter.setOnItemChildClickListener { adapter, view, position -> onAuditorChildClick(adapter, view, position) }
        binding.ryRvAuditor.adapter = mInternalAuditorAdapter

        // 点击事件
        binding.ryLlGroup.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                groupPicker?.show()
            }
        })
        binding.ryLlHideVehicle.setOnClickListener(object : ClickListener(){
            override fun onViewClick(v: View?) {
                presenter.hideVehicle()
            }
        })
        binding.ryLlDriver.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showEmptyServices()
            }
        })
        binding.ryLlHideServicePage.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.hideServicePage()
            }
        })
        binding.ryLlAuditProcess.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                processPicker?.show()
            }
        })
        binding.ryLlShowVehicle.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showVehicle()
            }
        })
        binding.ryTvCommit.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // The remark is read when the button is clicked and passed on as it is. This view
                // does no checks on it.
                presenter.showServiceName(binding.ryEtRemark.text.toString())
            }
        })
        binding.ryTvShowServicePage.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showServicePage()
            }
        })
    }

    // 图片点击监听
    private fun onPicChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The two id checks are separate, and a child view with any other id is ignored.
        if (view.id == R.id.ry_iv_delete){
            presenter.setStatusIcon(position)
        }
        if (view.id == R.id.ry_iv_pic){
            presenter.showServiceCount(position)
        }
    }

    // 审批人点击监听
    private fun onAuditorClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        presenter.setOption(position)
    }

    // 审批人点击监听
    private fun onAuditorChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The delete icon is the only child view handled here, and its adapter position goes to
        // setRatingStars.
        if (view.id == R.id.ry_iv_delete){
            presenter.setRatingStars(position)
        }
    }

    override fun showSeatOptions(groupList: java.util.ArrayList<String>) {
        // Unlike the other three pickers, the group picker is rebuilt on each call and replaces
        // the previous one. The chosen index goes to setDuration.
        groupPicker = PickerHelper.createOptionsPicker(activityContext, "选择分组",
                object : PickerHelper.OptionClickCallback{
                    override fun onItemClick(position: Int) {
                        presenter.setDuration(position)
                    }
                })
        // Indexes passed back by the picker follow the order of groupList.
        groupPicker?.setPicker(groupList)
    }

    override fun showTimeText(group: String) {
        binding.ryTvGroup.text = group
    }

    override fun previewOrder(request: CreateSelfDriveOrderInMemoryRequest) {
        // 申请人名称
        binding.ryTvApplicant.text = charterRequest.getUserStore().userResponse.name
        binding.ryTvPassenger.text = request.model.name
        // The count gets the "人" suffix, so 3 is shown as "3人", the same as in showCityName.
        binding.ryTvPassengerNumber.text = request.model.passengerNumber.toString() + "人"
        // When noOrderId is 0 or less, the row is hidden and the arrow and button text below are
        // left as a previous call set them.
        binding.ryLlDriver.isVisible = request.noOrderId > 0
        if (request.noOrderId > 0){
            var drawable = activityContext.resources.getDrawable(R.drawable.ry_arr_right_black)
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // minimum width and height.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.ryTvApplicant.setCompoundDrawables(null, null, drawable, null);
            binding.ryTvApplicant.compoundDrawablePadding = 8
            binding.ryTvCommit.text = "提交申请"
        }
    }

    override fun showTagOptions(auditProcessList: java.util.ArrayList<String>) {
        // The process picker is created once and reused, and each call only swaps its list. It
        // opens from the process row, not from here.
        if (processPicker == null) {
            processPicker = PickerHelper.createOptionsPicker(activityContext, "选择审批流程",
                    object : PickerHelper.OptionClickCallback{
                        override fun onItemClick(position: Int) {
                            presenter.setTipAmount(position)
                        }
                    })
        }
        processPicker?.setPicker(auditProcessList)
    }

    override fun showRemark(driver: String) {
        binding.ryTvDriver.text = driver
    }

    override fun showCarOptions(reasonList: java.util.ArrayList<String>) {
        if (reasonPicker == null) {
            reasonPicker = PickerHelper.createOptionsPicker(activityContext, "选择用车事由",
                    object : PickerHelper.OptionClickCallback{
                        override fun onItemClick(position: Int) {
                            presenter.setPriceUnit(position)
                        }
                    })
        }
        // Unlike the process picker, the reason picker opens right after its list is set.
        reasonPicker?.setPicker(reasonList)
        reasonPicker?.show()
    }

    override fun showPlateNumber(reason: String) {
        // Setting the remark fires the TextWatcher, so the length counter updates too.
        binding.ryEtRemark.setText(reason)
    }

    override fun showPhone(reason: String) {
        binding.ryTvReason.text = reason
    }

    override fun showNameText(applicant: String) {
        binding.ryTvApplicant.text = applicant
    }

    override fun showCityName(passengerNumber: String) {
        binding.ryTvPassengerNumber.text = passengerNumber + "人"
    }

    override fun showDateText(auditProcess: String) {
        binding.ryTvAuditProcess.text = auditProcess
    }

    override fun showDriverOptions(auditors: java.util.ArrayList<String>) {
        // The auditor picker is created once, reused, and shown on each call. The chosen index
        // goes to setLevel.
        if (auditorPicker == null) {
            auditorPicker = PickerHelper.createOptionsPicker(activityContext, "选择审批人",
                    object : PickerHelper.OptionClickCallback{
                        override fun onItemClick(position: Int) {
                            presenter.setLevel(position)
                        }
                    })
        }
        auditorPicker?.setPicker(auditors)
        auditorPicker?.show()
    }

    override fun showAreaOptions(pathList: java.util.ArrayList<String>) {
        // setList replaces the whole picture grid with the given paths.
        mInternalPicAdapter.setList(pathList)
    }

    override fun showStartText(passenger: String) {
        binding.ryTvPassenger.text = passenger
    }

    override fun showAuditors(auditors: java.util.ArrayList<AuditorInfo>) {
        mInternalAuditorAdapter.setList(auditors)
    }

    override fun submitForm(request: CreateSelfDriveOrderInMemoryRequest) {
        // A new dialog is made and shown on each call, with the request passed to it under the
        // false flag.
        val dialog = OrderInfoDialog(activityContext)
        dialog.setOrderInfo(request, false)
        dialog.show()
    }

    override fun setAgreementChecked(checked: Boolean) {
        // The audit section is shown only while checked is true.
        binding.ryLlAudit.isVisible = checked
    }

    override fun createView(): ApplicantNavigator {
        return ApplicantNavigator(hostControl, this)
    }
}
