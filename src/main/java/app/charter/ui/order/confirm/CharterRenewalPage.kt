/*
 * Drives the charter renewal screen and hands every user action to a CharterRenewalPresenter.
 * initView sets up the remark counters, the photo grid, the auditor grid, the package list and the
 * click handlers. The presenter then calls the show methods to fill in charter info, the
 * renewal-days picker, photos, the chosen-day label and packages. The picker and both dialogs are
 * built on first use and then reused, so their callbacks are attached once. The adapters are
 * lateinit and assigned only in initView, so any show call that touches an adapter must come after
 * initView.
 */
package app.charter.ui.order.confirm

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterInfoResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.info.CharterPackageInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.info.PackageDate
import com.draritra.taxi.ry_trip_customer.databinding.RyCharterActivityOrderRenewalBinding
import com.draritra.taxi.ry_trip_customer.show.common.CharterPackageExplainDialog
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.charter.adapter.PackageListAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalAuditorAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalPicAdapter
import com.briroria.draritra.android.ry_common.picker_view.OptionsPickerView
import com.briroria.ruyueuser.R
import app.mvp.base.TakePhotoBaseView
import app.mvp.context.ActivityContext
import app.ui.dialog.PackageDateSelectDialog
import app.common.ui.PickerHelper
import app.charter.info.view.CharterDatePickerView
import app.charter.info.view.CharterPackageListView
import app.charter.content.presenter.CharterRenewalPresenter
import app.mvp.listener.ClickListener

class CharterRenewalPage(control: ActivityContext, val binding: RyCharterActivityOrderRenewalBinding) :
    TakePhotoBaseView<CharterDatePickerView>(control), CharterPackageListView {

    //续期天数选择器
    private var pickerView: OptionsPickerView<String>? = null

    // 图片
    private lateinit var picAdapter: InternalPicAdapter

    //审批人
    private lateinit var auditAdapter: InternalAuditorAdapter

    /**
     * Builds the presenter with this page as its view; the click handlers below call into it
     * through presenter.
     */
    override fun createView(): CharterRenewalPresenter {
        return CharterRenewalPresenter(hostControl, this)
    }

    /**
     * Assigned in initView; until then, showPackageList and the package dialog callback cannot
     * touch it.
     */
    private lateinit var packageAdapter: PackageListAdapter

    /**
     * Created on the first showPackageItem call and kept, so its confirm callback is registered
     * once.
     */
    private var packageDialog: PackageDateSelectDialog?=null

    /**
     * Created on the first showPackageOptions call and reused for later option requests.
     */
    private var explainDialog: CharterPackageExplainDialog? = null

    init {
        // Registers a separate CharterAddressInfoView over the address layout, so the address
        // block has its own handling.
        presenterDispatcher.addPresenter(CharterAddressInfoView(this, binding.ryLayoutAddressInfo))
    }

    override fun initView(view: View) {
        super.initView(view)
        topTitle.title = getString(R.string.ry_charter_title_order_renewal_charter)

        // The counter is rebuilt from the full current length on each edit, so pasting or deleting
        // also gives the right count; the other two callbacks do nothing.
        binding.ryEtAuditRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing a 12-character remark formats the hint with 12. setText in
                // showCharterInfo also fires this watcher.
                binding.ryTvAuditRemarkCount.text =
                    getFormattedString(R.string.ry_internal_tv_remark_max_text_hint, text!!.length)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.ryEtRenewalRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                binding.ryTvRenewalRemarkCount.text =
                    getFormattedString(R.string.ry_internal_tv_remark_max_text_hint, text!!.length)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // The watchers only run on a change, so both counters start at 0 here before any text is
        // entered.
        binding.ryTvAuditRemarkCount.text = getFormattedString(R.string.ry_internal_tv_remark_max_text_hint, 0)
        binding.ryTvRenewalRemarkCount.text = getFormattedString(R.string.ry_internal_tv_remark_max_text_hint, 0)

        //图片
        binding.ryRvPic.layoutManager = RyGridLayoutManager(activityContext, 3)
        // Starts empty; showListNames later replaces the contents with the presenter's photo
        // paths.
        picAdapter = InternalPicAdapter(ArrayList(), false)
        // The child view id decides the action: the delete icon removes the photo at that
        // position, and the image opens a preview. Clicks on any other child do nothing.
        picAdapter.setOnItemChildClickListener { _, childView, position ->
            if (childView.id == R.id.ry_iv_delete) { //删除图片
                presenter.onDatePhotoDelete(position)
            }
            if (childView.id == R.id.ry_iv_pic) {
                presenter.onDatePhotoPreview(position)
            }
        }
        binding.ryRvPic.adapter = picAdapter

        //审批人
        binding.ryRvAuditor.layoutManager = RyGridLayoutManager(activityContext, 4)// 4列
        // Stays empty until showCharterInfo supplies the audit list.
        auditAdapter = InternalAuditorAdapter(ArrayList())
        binding.ryRvAuditor.adapter = auditAdapter

        // Submit forwards only the renewal remark text; the audit remark field is not read here.
        binding.ryBtnSubmit.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.onDatePhotoTextInput(binding.ryEtRenewalRemark.text.toString())
            }
        })
        binding.ryLlRenewalDays.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.onRenewalDaysClick()
            }
        })

        // The applicant label is filled only for a logged-in user, as the name followed by the id
        // in full-width parentheses. For example, name A and id 42 give "A（42）".
        if (charterRequest.getUserStore().isLoggedIn()){
            binding.ryTvApplicant.text = charterRequest.getUserStore().userResponse.name + "（${charterRequest.getUserStore().userResponse.userId }）"
        }

        // 套餐
        packageAdapter = PackageListAdapter(ArrayList())
        binding.ryRvPackage.layoutManager = RyLinearLayoutManager(activityContext)
        binding.ryRvPackage.adapter = packageAdapter
        // A row click passes its position to the presenter. A click on any child of a row opens
        // the package options, whichever row it is in.
        packageAdapter.setOnItemClickListener { _, _, position ->
            presenter.onPackageSelected(position)
        }
        packageAdapter.setOnItemChildClickListener { _, _, _ ->
            presenter.onPackageOptionsClick()
        }
        binding.ryLlPackageDate.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.onPackageDateClick()
            }
        })
    }

    /**
     * Fills the template, audit remark and audit name. The auditor block is hidden when the list
     * is null or empty, but the adapter still receives that list.
     */
    override fun showCharterInfo(info: CharterInfoResponse) {
        binding.ryTvGroupTemplate.text = info.groupTemplateName
        binding.ryEtAuditRemark.setText(info.auditRemark)
        binding.ryTvAuditName.text = info.auditName
        binding.ryLlAudit.visibility = if (info.auditList.isNullOrEmpty()) View.GONE else View.VISIBLE
        auditAdapter.setList(info.auditList)
    }

    /**
     * 显示续期天数选择
     */
    override fun showRenewalDaysPicker(list: ArrayList<String>) {
        // The picker is built once with its callback, and the chosen index goes to
        // presenter.onRenewalDaysSelected.
        if (pickerView == null) {
            pickerView = PickerHelper.createOptionsPicker(activityContext,
                "\u9009\u62e9\u7eed\u671f\u5929\u6570",
                object : PickerHelper.OptionClickCallback {
                    override fun onItemClick(option: Int) {
                        presenter.onRenewalDaysSelected(option)
                    }

                })
        }
        // Sets the list on every call, so a reused picker shows the latest options from the
        // presenter.
        pickerView?.setPicker(list)
        pickerView?.show()
    }

    /**
     * Replaces the whole photo grid with the given paths, for example after the presenter adds or
     * deletes a photo.
     */
    override fun showListNames(pathList: ArrayList<String>) {
        picAdapter.setList(pathList)
    }

    /**
     * Shows the chosen renewal-day text that comes from the presenter.
     */
    override fun showListTitle(day: String) {
        binding.ryTvRenewalDays.text = day
    }

    override fun showPackageList(list: java.util.ArrayList<CharterPackageInfo>) {
        // The package section appears only when there is more than one package. With exactly one,
        // it stays hidden but the adapter still gets the list.
        binding.ryLlPackage.visibility = if (list.size > 1) View.VISIBLE else View.GONE
        packageAdapter.setList(list)
    }

    /**
     * The dialog gets the package info on every call. On confirm it closes, passes the chosen
     * dates to the presenter and redraws the whole package list.
     */
    override fun showPackageItem(info: CharterPackageInfo) {
        if (packageDialog == null) {
            packageDialog = PackageDateSelectDialog(activityContext)
            packageDialog?.setCallback(object : PackageDateSelectDialog.PackageDateSelectCallback {
                override fun onConfirm(list: java.util.ArrayList<PackageDate>) {
                    packageDialog?.dismiss()
                    presenter.showPackageDates(list)
                    packageAdapter.notifyDataSetChanged()
                }
            })
        }
        packageDialog?.bindPackageInfo(info)
    }

    override fun showPackageOptions(list: java.util.ArrayList<CharterPackageInfo>) {
        // Built on first use. Each call passes in the current package list.
        if (explainDialog == null) explainDialog = CharterPackageExplainDialog(activityContext)
        explainDialog?.showPackages(list)
    }
}
