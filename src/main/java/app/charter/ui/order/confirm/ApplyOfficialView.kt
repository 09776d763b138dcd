/*
 * Drives the screen for applying for an official charter. Taps and typed text go to a
 * CharterApplyPresenter, and the presenter sends data back through the CharterAuditorView
 * callbacks that fill the views here. The address section is registered as its own view when the
 * object is built. initView must run before showPicList or showAuditorInfos, because picAdapter
 * and auditorAdapter are only assigned there. Each picker holds a list from the presenter and
 * reports the chosen index back to it.
 */
package app.charter.ui.order.confirm

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyCharterActivityApplyOfficialBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalAuditorAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalPicAdapter
import com.briroria.draritra.android.ry_common.picker_view.OptionsPickerView
import com.briroria.ruyueuser.R
import app.charter.content.presenter.CharterApplyPresenter
import app.charter.info.view.CharterAuditorView
import app.charter.info.view.CharterPageView
import app.mvp.listener.ClickListener
import app.common.ui.PickerHelper
import app.mvp.base.TakePhotoBaseView
import app.mvp.context.ActivityContext

//申请正式包车界面交互
class ApplyOfficialView(
    control: ActivityContext,
    val binding: RyCharterActivityApplyOfficialBinding
) : TakePhotoBaseView<CharterPageView>(control), CharterAuditorView {

    /**
     * Both adapters are lateinit and assigned in initView, so touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var picAdapter: InternalPicAdapter
    private lateinit var auditorAdapter: InternalAuditorAdapter
    /**
     * The group and audit process pickers stay null until setGroupList or setAuditProcessList
     * runs. Their row taps call show through a safe call, so tapping a row earlier does nothing.
     */
    private var groupPicker: OptionsPickerView<String>? = null
    private var auditProcessPicker: OptionsPickerView<String>? = null
    private var auditorPicker: OptionsPickerView<String>? = null
    private var reasonPicker: OptionsPickerView<String>? = null

    /**
     * Registers a CharterAddressInfoView, built on the address layout, with the presenter
     * dispatcher, so that section is handled by its own view and not here.
     */
    init {
        //地址信息
        presenterDispatcher.addPresenter(CharterAddressInfoView(this, binding.ryLayoutAddressInfo))
    }

    override fun createView(): CharterApplyPresenter {
        return CharterApplyPresenter(hostControl, this)
    }

    /**
     * Builds the auditor picker only on the first call and reuses it after that. Each call
     * replaces its items and opens it, and a pick sends the index to onAuditorSelected.
     */
    override fun showAuditorPicker(auditors: ArrayList<String>) {
        if (auditorPicker == null) {
            auditorPicker = PickerHelper.createOptionsPicker(
                activityContext, "选择审批人",
                object : PickerHelper.OptionClickCallback {
                    override fun onItemClick(position: Int) {
                        presenter.onAuditorSelected(position)
                    }
                })
        }
        auditorPicker?.setPicker(auditors)
        auditorPicker?.show()
    }

    override fun showReason(reason: String) {
        binding.ryTvReason.text = reason
    }

    /**
     * Follows the same pattern as the auditor picker: it is built once, then refilled and shown on
     * every call, and the chosen index goes to onReasonSelected.
     */
    override fun showReasonPicker(reasonList: ArrayList<String>) {
        if (reasonPicker == null) {
            reasonPicker = PickerHelper.createOptionsPicker(
                activityContext, "选择用车事由",
                object : PickerHelper.OptionClickCallback {
                    override fun onItemClick(position: Int) {
                        presenter.onReasonSelected(position)
                    }
                })
        }
        reasonPicker?.setPicker(reasonList)
        reasonPicker?.show()
    }

    override fun showPicList(pathList: ArrayList<String>) {
        picAdapter.setList(pathList)
    }

    override fun showAuditorInfos(auditors: ArrayList<AuditorInfo>) {
        auditorAdapter.setList(auditors)
    }

    override fun showGroup(group: String) {
        binding.ryTvGroup.text = group
    }

    override fun showAuditProcess(auditProcess: String) {
        binding.ryTvAuditProcess.text = auditProcess
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden audit block takes no space in the layout.
     */
    override fun setAuditorVisible(visible: Boolean) {
        binding.ryLlAudit.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Unlike the other pickers, a new group picker is built on every call and replaces the
     * previous one. It is filled here but only opened when the group row is tapped.
     */
    override fun setGroupList(groupList: ArrayList<String>) {
        groupPicker = PickerHelper.createOptionsPicker(
            activityContext, "选择分组",
            object : PickerHelper.OptionClickCallback {
                override fun onItemClick(position: Int) {
                    presenter.onGroupSelected(position)
                }
            })
        groupPicker?.setPicker(groupList)
    }

    /**
     * The audit process picker is built once and refilled on later calls, but it is not shown
     * here; only a tap on the audit process row opens it.
     */
    override fun setAuditProcessList(auditProcessList: ArrayList<String>) {
        if (auditProcessPicker == null) {
            auditProcessPicker = PickerHelper.createOptionsPicker(
                activityContext,
                "选择审批流程",
                object : PickerHelper.OptionClickCallback {
                    override fun onItemClick(position: Int) {
                        presenter.onAuditProcessSelected(position)
                    }
                })
        }
        auditProcessPicker?.setPicker(auditProcessList)
    }

    override fun initView(view: View?) {
        super.initView(view)
        topTitle.setTitle(getString(R.string.ry_charter_title_apply_official_charter))
        // Keeps the remark counter in step with the text. On every change the current length is
        // formatted into the hint string, so typing a 12th character shows the string with 12.
        binding.ryEtRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.ryTvRemarkCount.text =
                    getFormattedString(R.string.ry_internal_tv_remark_max_text_hint, s!!.length)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Seeds the counter with 0, because the watcher only fires on later edits.
        binding.ryTvRemarkCount.text = getFormattedString(R.string.ry_internal_tv_remark_max_text_hint, 0)

        // Pictures are laid out three per row, and auditors four per row below.
        binding.ryRvPic.layoutManager = RyGridLayoutManager(activityContext, 3)
        picAdapter = InternalPicAdapter(ArrayList(), false)
        picAdapter.setOnItemChildClickListener { adapter, view, position ->
            onPicItemChildClick(adapter, view, position)
        }
        binding.ryRvPic.adapter = picAdapter

        binding.ryRvAuditor.layoutManager = RyGridLayoutManager(activityContext, 4)
        auditorAdapter = InternalAuditorAdapter(ArrayList())
        auditorAdapter.setOnItemClickListener { adapter, view, position ->
            onAuditorItemClick(adapter, view, position)
        }
        auditorAdapter.setOnItemChildClickListener { adapter, view, position ->
            onAuditorItemChildClick(adapter, view, position)
        }
        binding.ryRvAuditor.adapter = auditorAdapter

        binding.ryLlGroup.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                groupPicker?.show()
            }
        })
        binding.ryLlAuditProcess.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                auditProcessPicker?.show()
            }
        })
        binding.ryBtnSubmit.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // The remark is read only when submit is tapped, so the presenter gets the text as
                // it stands at that moment.
                presenter.onSubmit(binding.ryEtRemark.text.toString())
            }
        })
        binding.ryLlReason.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.onReasonClick()
            }
        })

        // The applicant line is filled only for a logged-in user, as the name followed by the
        // userId in full-width parentheses. Otherwise the line is left unchanged.
        if (charterRequest.getUserStore().isLoggedIn()) {
            binding.ryTvApplicant.text =
                "${charterRequest.getUserStore().userResponse.name}（${charterRequest.getUserStore().userResponse.userId}）"
        }
    }

    /**
     * The two ids are checked independently. The delete icon sends its position to onPicDelete,
     * and the picture itself sends it to onPicClick.
     */
    private fun onPicItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.ry_iv_delete) {
            presenter.onPicDelete(position)
        }

        if (view.id == R.id.ry_iv_pic) {
            presenter.onPicClick(position)
        }
    }

    /**
     * A tap anywhere on an auditor cell reports its position. Only the delete icon inside the cell
     * is handled as a child click, in onAuditorItemChildClick.
     */
    private fun onAuditorItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        presenter.onAuditorClick(position)
    }

    private fun onAuditorItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.ry_iv_delete) {
            presenter.onAuditorDelete(position)
        }
    }


}
