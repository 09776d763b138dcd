/*
 * Drives a task-report form: the user name, start and end times, addresses, group, plate, task
 * type, a remark with a live character count, and a three-column photo grid. The presenter pushes
 * values in through the show* callbacks and supplies the picker option lists. Picker choices and
 * photo-item taps go back to the presenter as indexes. Submit passes it the trimmed remark.
 * initView must run before showNearby, because it creates the photo adapter. Both pickers stay
 * null, and taps on their rows do nothing, until showHistory or showSuggestions builds them.
 */
package app.internal.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityTaskReportingBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalPicAdapter
import com.briroria.draritra.android.ry_common.picker_view.OptionsPickerView
import com.briroria.ruyueuser.R
import app.mvp.base.TakePhotoBaseView
import app.common.ui.PickerHelper
import app.link.DateUtils
import app.trip.view.AddressSearchView
import app.trip.view.PaymentView
import app.home.presenter.TaskReportLauncher
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener

/**
 * Combines the photo-taking base view with the AddressSearchView callbacks that fill the form
 * fields.
 */
class InternalTaskReportingView(
    control: ActivityContext,
    val binding: RyInternalActivityTaskReportingBinding
) : TakePhotoBaseView<PaymentView>(control), AddressSearchView {

    override fun createView(): TaskReportLauncher {
        return TaskReportLauncher(hostControl, this)
    }

    /**
     * Initialized in initView; showNearby touches it and would fail if called earlier.
     */
    private lateinit var picAdapter: InternalPicAdapter
    /**
     * Rebuilt by showHistory on each call, so the latest group list wins.
     */
    private var groupPicker: OptionsPickerView<String>? = null
    /**
     * Rebuilt by showSuggestions on each call, replacing any earlier picker and its options.
     */
    private var taskTypePicker: OptionsPickerView<String>? = null

    override fun initView(view: View?) {
        super.initView(view)
        topTitle.setTitle(getString(R.string.ry_internal_title_task_reporting))
        // The time and address rows each forward a tap to one presenter method and pass no
        // arguments.
        binding.ryLlStartTime.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.hidePayDialog()
            }
        })

        binding.ryLlStartAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.enablePay()
            }
        })

        binding.ryLlEndTime.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.hideLoading()
            }
        })

        binding.ryLlEndAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.disablePay()
            }
        })

        binding.ryEtRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Recomputes the counter from the full current length on every change, so pasted or
            // deleted text is counted correctly. s is forced non-null here.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.ryTvRemarkCount.text = getFormattedString(
                    R.string.ry_internal_tv_remark_max_text_hint,
                    s!!.length
                )
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Sets the counter to zero before any typing, because the watcher only fires on changes.
        binding.ryTvRemarkCount.text = getFormattedString(R.string.ry_internal_tv_remark_max_text_hint, 0)
        binding.ryRvPic.layoutManager = RyGridLayoutManager(activityContext, 3)
        // Starts with an empty list; showNearby later replaces it with the presenter's paths.
        picAdapter = InternalPicAdapter(ArrayList<String>(), false)
        // Child clicks inside grid items go to onPicChildClick, which decides by the id of the
        // tapped view.
        picAdapter.setOnItemChildClickListener { adapter, view, position ->
            onPicChildClick(adapter, view, position)
        }
        binding.ryRvPic.adapter = picAdapter
        binding.ryLlGroup.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                groupPicker?.show()
            }
        })
        binding.ryLlTaskType.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                taskTypePicker?.show()
            }
        })
        binding.ryIvTakePhoto.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showPayDialog()
            }
        })

        binding.ryIvChoosePhoto.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showPayError()
            }
        })
        binding.ryBtnSubmit.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                // Leading and trailing whitespace is removed before the remark goes to the
                // presenter, so a blank remark arrives as an empty string.
                presenter.showPayResult(binding.ryEtRemark.text.toString().trim())
            }
        })
        // The user name is shown only when the store reports a logged-in user; otherwise the field
        // keeps its layout default.
        if (charterRequest.getUserStore().isLoggedIn()) {
            binding.ryTvUserName.text = charterRequest.getUserStore().userResponse.name
        }
    }

    override fun showAddressText(address: String) {
        binding.ryTvLocation.text = address
    }

    override fun showDetail(group: String) {
        binding.ryTvGroup.text = group
    }

    override fun showCity(plateNo: String) {
        binding.ryTvPlateNo.text = plateNo
    }

    override fun showKeyword(name: String) {
        binding.ryTvName.text = name
    }

    override fun showHint(taskType: String) {
        binding.ryTvTaskType.text = taskType
    }

    override fun showSuggestions(taskTypeList: ArrayList<String>) {
        taskTypePicker = PickerHelper.createOptionsPicker(
            activityContext,
            "请选择任务类型",
            object : PickerHelper.OptionClickCallback {
                // The picker reports only the index of the chosen item in taskTypeList, and the
                // presenter resolves it back to a value.
                override fun onItemClick(options1: Int) {
                    presenter.showPayAmount(options1)
                }
            })
        taskTypePicker?.setPicker(taskTypeList)
    }

    override fun showNearby(pathList: ArrayList<String>) {
        // Replaces the entire grid contents with the given paths instead of appending.
        picAdapter.setList(pathList)
    }

    override fun showSubtitle(address: String) {
        binding.ryTvAddress.text = address
    }

    override fun showTag(time: String) {
        // Parses the time with seconds and shows it without them, e.g. a value ending in 08:30:45
        // is displayed ending in 08:30.
        binding.ryTvStartTime.text = DateUtils.reformatDate(time, "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm")
    }

    override fun showPoiName(time: String) {
        binding.ryTvEndTime.text = DateUtils.reformatDate(time, "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm")
    }

    override fun showHistory(groupList: ArrayList<String>) {
        groupPicker = PickerHelper.createOptionsPicker(
            activityContext,
            "请选择所在分组",
            object : PickerHelper.OptionClickCallback {
                // Passes the index of the chosen entry in groupList to the presenter.
                override fun onItemClick(options1: Int) {
                    presenter.showCountdownSeconds(options1)
                }
            })
        groupPicker?.setPicker(groupList)
    }

    private fun onPicChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The delete icon and the picture are told apart by view id. Both checks are independent,
        // and a tap on any other child view does nothing.
        if (view.id == R.id.ry_iv_delete) {
            presenter.showPayProgress(position)
        }
        if (view.id == R.id.ry_iv_pic) {
            presenter.showPayStatus(position)
        }
    }
}
