/*
 * Runs the official-vehicle application screen by connecting its layout to a presenter: taps and
 * typed text become presenter calls, and the presenter's callbacks fill text views, grid lists and
 * option pickers. initView sets up every listener and both grid adapters; after that the presenter
 * pushes data through the overridden show methods, most of which create their picker on first use
 * and reuse it later. The name and phone fields share the same clear-button and focus handling,
 * and showCount switches them between editable and display-only, keeping their key listeners in a
 * map so they can be restored. Submit sends the raw name, phone and remark texts to the presenter.
 */
package app.official.vehicle.ui

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.text.method.KeyListener
import android.view.View
import android.widget.EditText
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyOfficialActivityVehiclesApplyFrontBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalAuditorAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalPicAdapter
import com.briroria.draritra.android.ry_common.picker_view.OptionsPickerView
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.mvp.base.TakePhotoBaseView
import app.common.ui.PickerHelper
import app.customer.trip.client.feature.business.official.apply.contract.OfficialApplyPresenterContract
import app.trip.order.view.OrderListView
import app.charter.officialapply.OfficialApplyPresenter
import app.mvp.listener.ClickListener
import app.mvp.context.ActivityContext

/**
 * 功能描述：公务用车申请
 */
class OfficialVehicleApplyView(
    control: ActivityContext, val binding: RyOfficialActivityVehiclesApplyFrontBinding
) : TakePhotoBaseView<OfficialApplyPresenterContract>(control), OrderListView {

    /** 选择乘车人数选择器 */
    private var passengerCountPicker: OptionsPickerView<String>? = null

    /** 选择分组选择器 */
    private var addressPicker: OptionsPickerView<String>? = null

    /** 选择用车事由选择器 */
    private var reasonPicker: OptionsPickerView<String>? = null

    /** 选择审批流程选择器 */
    private var auditProcessPicker: OptionsPickerView<String>? = null

    /** 选择审批人选择器 */
    private var auditorPicker: OptionsPickerView<String>? = null
    /**
     * Both adapters are assigned in initView, so showMemoList and showReviewerList must not run
     * before it, or reading the lateinit property throws.
     */
    private lateinit var mInternalPicAdapter: InternalPicAdapter
    private lateinit var mInternalAuditorAdapter: InternalAuditorAdapter

    /** 姓名/电话框原有的按键监听 */
    private val savedKeyListeners = HashMap<EditText, KeyListener>()

    /**
     * 函数功能：创建presenter
     */
    override fun createView(): OfficialApplyPresenter {
        // The presenter receives this view and calls back into the show methods below to fill the
        // screen.
        return OfficialApplyPresenter(hostControl, this)
    }

    /**
     * 函数功能：界面初始化
     */
    override fun initView(view: View?) {
        super.initView(view)
        topTitle.setTitle("申请公务出行")

        // 分组选择接口监听
        binding.ryLlGroup.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                // Clearing focus first fires the focus listeners with hasFocus false, which hides
                // the clear buttons. addressPicker stays null until showAddressList runs, so a tap
                // before then only clears focus.
                clearEditFocus()
                addressPicker?.show()
            }
        })

        // 删除姓名文本
        binding.ryClearEdtUseName.setOnClickListener {
            binding.ryEdtUseName.setText("")
            binding.ryClearEdtUseName.visibility = View.GONE
        }

        // 删除电话文本
        binding.ryClearEdtUsePhone.setOnClickListener {
            binding.ryEdtUsePhone.setText("")
            binding.ryClearEdtUsePhone.visibility = View.GONE
        }

        // 姓名输入框焦点变化监听
        binding.ryEdtUseName.setOnFocusChangeListener { _, hasFocus ->
            binding.ryClearEdtUseName.visibility = if (hasFocus && binding.ryEdtUseName.text.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The caret move is posted 200 ms later so it runs after the focus change has settled.
            // It places the caret after the last character, e.g. index 5 for a five-character
            // name.
            if (hasFocus) {
                binding.ryEdtUseName.postDelayed({
                    binding.ryEdtUseName.setSelection(binding.ryEdtUseName.text.length)
                }, 200)
            }
        }

        // 电话输入框焦点变化监听
        binding.ryEdtUsePhone.setOnFocusChangeListener { _, hasFocus ->
            binding.ryClearEdtUsePhone.visibility = if (hasFocus && binding.ryEdtUsePhone.text.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (hasFocus) {
                binding.ryEdtUsePhone.postDelayed({
                    binding.ryEdtUsePhone.setSelection(binding.ryEdtUsePhone.text.length)
                }, 200)
            }
        }

        // 姓名输入框文本变化监听
        binding.ryEdtUseName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only while the field is focused and not empty. So text
                // set by showNamePhonePair while the field is unfocused leaves the button hidden.
                binding.ryClearEdtUseName.visibility = if (!binding.ryEdtUseName.isFocused || s.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        })

        // 电话输入框文本变化监听
        binding.ryEdtUsePhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.ryClearEdtUsePhone.visibility = if (!binding.ryEdtUsePhone.isFocused || s.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        })

        // 选择乘车人数点击事件
        binding.ryLlPassengerNumber.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                clearEditFocus()
                // The presenter chooses the options and answers through showFeatureList, which
                // opens the picker.
                presenter.selectPassengerNumber()
            }
        })

        // 审批人列表
        binding.ryRvAuditor.layoutManager = RyGridLayoutManager(activityContext, 4)
        // The adapter starts empty; showReviewerList later replaces its whole list.
        mInternalAuditorAdapter = InternalAuditorAdapter(ArrayList())

        // Taps are forwarded only by position, so the presenter's own auditor list must stay in
        // the same order as the adapter's list.
        mInternalAuditorAdapter.setOnItemClickListener { _, _, position ->
            presenter.onAuditorItemClick(position)
        }
        // Only the delete icon inside an item acts; other child clicks are ignored.
        mInternalAuditorAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ry_iv_delete) {
                presenter.removeAuditor(position)
            }
        }
        binding.ryRvAuditor.adapter = mInternalAuditorAdapter

        // 备注信息文本变化监听
        binding.ryEdtRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The current length is formatted into the counter string, e.g. 12 typed
                // characters put 12 into the resource text.
                binding.ryTvRemarkCount.text = getFormattedString(R.string.ry_internal_tv_remark_max_text_hint, s!!.length)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The counter is set to 0 here because the watcher fires only when the text changes.
        binding.ryTvRemarkCount.text = getFormattedString(R.string.ry_internal_tv_remark_max_text_hint, 0)

        // 选择图片接口监听
        binding.ryRvPic.layoutManager = RyGridLayoutManager(activityContext, 3)
        mInternalPicAdapter = InternalPicAdapter(ArrayList(), false)

        // A child click is routed by view id: the delete icon removes that picture, and the
        // picture itself opens it through the presenter.
        mInternalPicAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ry_iv_delete) {
                presenter.removePic(position)
            }
            if (view.id == R.id.ry_iv_pic) {
                presenter.onPicClick(position)
            }
        }
        binding.ryRvPic.adapter = mInternalPicAdapter

        binding.ryLlReason.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                clearEditFocus()
                presenter.selectReason()
            }
        })

        // 提交按钮监听
        binding.ryBtnSubmit.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                // The texts are passed untrimmed, and all checks are left to the presenter.
                presenter.submitApply(
                    binding.ryEdtUseName.text.toString(),
                    binding.ryEdtUsePhone.text.toString(),
                    binding.ryEdtRemark.text.toString(),
                )
            }
        })
    }

    /**
     * 函数功能：清除焦点
     */
    private fun clearEditFocus() {
        if (binding.ryEdtUseName.isFocused) {
            binding.ryEdtUseName.clearFocus()
        }
        if (binding.ryEdtUsePhone.isFocused) {
            binding.ryEdtUsePhone.clearFocus()
        }
    }

    /**
     * 函数功能：控制姓名/电话框可编辑还是仅展示
     */
    private fun setUseInfoEditable(editText: EditText, editable: Boolean) {
        // On enabling, the saved listener is restored, falling back to the field's current one if
        // none was saved. The passenger-count row is visible only while the fields are editable.
        if (editable) {
            editText.keyListener = savedKeyListeners[editText] ?: editText.keyListener
            editText.isFocusableInTouchMode = true
            editText.isFocusable = true
            binding.ryLlPassengerNumber.visibility = View.VISIBLE
        } else {
            // The listener is stored before it is nulled so a later enable can restore it. A
            // second disable finds null and leaves the stored listener in place.
            editText.keyListener?.let { savedKeyListeners[editText] = it }
            editText.keyListener = null
            editText.isFocusable = false
            editText.isFocusableInTouchMode = false
            binding.ryLlPassengerNumber.visibility = View.GONE
        }
    }

    /**
     * 函数功能：展示用车事由选择器
     */
    override fun showLabelList(reasonList: ArrayList<String>) {
        // The picker is built once, but its options are replaced on every call, so it always shows
        // the latest reasons.
        if (reasonPicker == null) {
            reasonPicker = PickerHelper.createOptionsPicker(
                activityContext, "选择用车事由", object : PickerHelper.OptionClickCallback {
                    override fun onItemClick(index: Int) {
                        presenter.onReasonSelected(index)
                    }
                }
            )
        }
        reasonPicker?.setPicker(reasonList)
        reasonPicker?.show()
    }

    /**
     * 函数功能：展示地址
     */
    override fun showHeading(address: String) {
        binding.ryTvFromAddress.text = address
    }

    /**
     * 函数功能：展示用车人姓名和电话
     */
    override fun showNamePhonePair(name: String?, phone: String?) {
        // A null value leaves the text already in the field unchanged; this applies to name and
        // phone separately.
        if (name != null) {
            binding.ryEdtUseName.setText(name)
        }
        if (phone != null) {
            binding.ryEdtUsePhone.setText(phone)
        }
    }

    /**
     * 函数功能：设置用车类型文本
     */
    override fun showCarType(carType: String?) {
        if (carType != null) {
            // A null car type keeps whatever text the view already has.
            binding.ryTvCarType.setText(carType)
        }
    }

    /**
     * 函数功能：展示地址
     */
    override fun showLicense(address: String) {
        binding.ryTvToAddress.text = address
    }

    /**
     * 函数功能：展示选择的用车事由
     */
    override fun showMobile(reason: String) {
        binding.ryTvReason.text = reason
    }

    /**
     * 函数功能：设置审批流程选择器数据
     */
    override fun showImageList(auditProcessList: ArrayList<String>) {
        // The options are loaded here but the picker is not shown; it opens only from the
        // audit-process row click that showAddressList sets up.
        if (auditProcessPicker == null) {
            auditProcessPicker = PickerHelper.createOptionsPicker(
                activityContext, "选择审批流程", object : PickerHelper.OptionClickCallback {
                    override fun onItemClick(index: Int) {
                        presenter.onAuditProcessSelected(index)
                    }
                })
        }
        auditProcessPicker?.setPicker(auditProcessList)
    }

    /**
     * 函数功能：展示审批人列表
     */
    override fun showReviewerList(auditors: ArrayList<AuditorInfo>) {
        // The adapter's whole list is replaced with the presenter's list of auditors.
        mInternalAuditorAdapter.setList(auditors)
    }

    /**
     * 函数功能：展示乘车人数选择器
     */
    @SuppressLint("SetTextI18n")
    override fun showFeatureList(list: ArrayList<String>) {
        if (NullPointUtils.isEmpty(passengerCountPicker)) {
            passengerCountPicker = PickerHelper.createOptionsPicker(
                activityContext, "请选择乘车人数", object : PickerHelper.OptionClickCallback {
                    override fun onItemClick(index: Int) {
                        // The chosen option gets the "人" suffix, e.g. option "3" is shown as "3人",
                        // and then the index goes to the presenter.
                        binding.ryTvPassengerNumber.text = list[index] + "人"
                        presenter.onPassengerNumberSelected(index)
                    }
                })
            passengerCountPicker?.setPicker(list)
        }
        passengerCountPicker?.show()
    }

    /**
     * 函数功能：设置图片列表
     */
    override fun showMemoList(pathList: ArrayList<String>) {
        // The picture grid is replaced with the presenter's list of paths.
        mInternalPicAdapter.setList(pathList)
    }

    /**
     * 函数功能：控制用车人姓名/电话是否可编辑
     */
    override fun showCount(count: Int) {
        // A count of exactly 1 makes both fields editable; any other value, e.g. 2, makes them
        // display-only and hides the passenger-count row.
        setUseInfoEditable(binding.ryEdtUseName, count == 1)
        setUseInfoEditable(binding.ryEdtUsePhone, count == 1)
    }

    /**
     * 函数功能：展示选择的审批流程
     */
    override fun showComment(auditProcess: String) {
        binding.ryTvAuditProcess.text = auditProcess
    }

    /**
     * 函数功能：展示申请金额
     */
    override fun showBadge(text: String) {
        binding.ryTvApplyAmount.text = text
        // The amount row becomes visible on the first call, and nothing in this view hides it
        // again.
        binding.ryLlApplyAmount.visibility = View.VISIBLE
    }

    /**
     * 函数功能：展示选择的时间
     */
    override fun showPickupText(time: String) {
        binding.ryTvTime.text = time
    }

    /**
     * 函数功能：展示选择的分组
     */
    override fun showDropoffText(group: String) {
        binding.ryTvGroup.text = group
    }

    /**
     * 函数功能：设置分组选择器数据
     */
    override fun showAddressList(groupList: ArrayList<String>) {
        // 选择分组选择器
        addressPicker = PickerHelper.createOptionsPicker(
            activityContext, "选择分组", object : PickerHelper.OptionClickCallback {
                // Only the index is sent; the presenter turns it into a group and reports back
                // through showDropoffText.
                override fun onItemClick(index: Int) {
                    presenter.onGroupSelected(index)
                }
            }
        )
        // Unlike the other pickers, this one is rebuilt on every call, replacing the previous
        // instance.
        addressPicker?.setPicker(groupList)

        // 选择审批流程点击事件
        binding.ryLlAuditProcess.setOnClickListener(object : ClickListener() {
            // This listener is set only here, so the audit-process row does nothing until group
            // data arrives. The picker may still be null then, and the safe call simply skips it.
            override fun onViewClick(view: View?) {
                auditProcessPicker?.show()
            }
        })
    }

    /**
     * 函数功能：展示审批人选择器
     */
    override fun showChoiceList(auditors: ArrayList<String>) {
        // The picker is created on first use; later calls only replace its options before showing
        // it.
        if (auditorPicker == null) {
            auditorPicker = PickerHelper.createOptionsPicker(
                activityContext, "选择审批人", object : PickerHelper.OptionClickCallback {
                    override fun onItemClick(index: Int) {
                        presenter.onAuditorSelected(index)
                    }
                })
        }
        auditorPicker?.setPicker(auditors)
        auditorPicker?.show()
    }


}
