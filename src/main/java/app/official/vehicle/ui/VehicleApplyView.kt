/*
 * Drives an application form in which the presenter pushes data into the show callbacks that fill
 * text views, adapters and option pickers, and each tap or picker choice goes back to the
 * presenter as a position or as raw field text. The pickers are built inside those callbacks and
 * then reused, except groupPicker, which is rebuilt on every call. initView creates both lateinit
 * adapters, so it must run before showAuditorList or showNoteList. Three focus flags are shared by
 * the focus listeners and clearEditFocus, which most row taps call before opening a picker or
 * calling the presenter.
 */
package app.official.vehicle.ui

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyOfficialActivityVehiclesApplyBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyGridLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalAuditorAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalPicAdapter
import com.briroria.draritra.android.ry_common.picker_view.OptionsPickerView
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R
import app.common.ui.PickerHelper
import app.link.DateUtils
import app.mvp.base.TakePhotoBaseView
import app.mvp.context.ActivityContext
import app.trip.order.view.OrderDetailListView
import app.trip.order.view.RideOrderView
import app.charter.officialapply.OfficialApplyPresenter2
import app.mvp.listener.ClickListener

/** 即时用车对公资格申请 */
class VehicleApplyView(
	control: ActivityContext,
	val binding: RyOfficialActivityVehiclesApplyBinding
) : TakePhotoBaseView<RideOrderView>(control), OrderDetailListView {
	/** 分组选择器 */
	private var groupPicker: OptionsPickerView<String>? = null

	/** 审批流程选择器 */
	private var auditProcessPicker: OptionsPickerView<String>? = null

	/** 乘车人数选择器 */
	private var passengerCountPicker: OptionsPickerView<String>? = null

	/** 审批人选择器 */
	private var auditorPicker: OptionsPickerView<String>? = null

	/** 审批人列表适配器 */
	private lateinit var auditorAdapter: InternalAuditorAdapter

	/** 用车事由选择器 */
	private var reasonPicker: OptionsPickerView<String>? = null

	/**
	 * 附件照片列表适配器
	 */

	private lateinit var picAdapter: InternalPicAdapter

	/**
	 * Set by the name field's focus listener, as the next two flags are by theirs; clearEditFocus
	 * reads them so that only a field holding focus gets clearFocus.
	 */
	private var nameFocused = false

	private var phoneFocused = false

	private var remarkFocused = false

	override fun createView(): OfficialApplyPresenter2 = OfficialApplyPresenter2(hostControl, this)

	override fun showAuditorList(auditors: ArrayList<AuditorInfo>) {
		// Needs initView to have run first, because auditorAdapter is lateinit and set there;
		// before that this access throws UninitializedPropertyAccessException.
		auditorAdapter.setList(auditors)
	}

	override fun showOrigin(time: String) {
		/* 仅展示 年月日*/
		binding.ryTvUseTime.text = DateUtils.reformatDate(time, "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd")
	}

	override fun showDestination(group: String) {
		binding.ryTvGroup.text = group
	}

	override fun showPlate(address: String) {
		binding.ryTvStartAddress.text = address
	}

	override fun showAddressHistory(groupList: ArrayList<String>) {
		// Rebuilt on every call, unlike the other pickers, so the newest list fully replaces the
		// old picker; the picked index goes to presenter.showDriverArrival.
		groupPicker = PickerHelper.createOptionsPicker(
			activityContext, "选择分组",
			object : PickerHelper.OptionClickCallback {
				override fun onItemClick(position: Int) {
					presenter.showDriverArrival(position)
				}
			}
		)
		groupPicker?.setPicker(groupList)

		// The audit-process row is wired here rather than in initView; until showPhotoList2 has
		// built auditProcessPicker, a tap on the row only clears focus.
		binding.ryLlAuditProcess.setOnClickListener(object : ClickListener() {
			override fun onViewClick(view: View) {
				clearEditFocus()
				auditProcessPicker?.show()
			}
		})
	}

	override fun showContactPair(name: String?, phone: String?) {
		name?.let { binding.ryEdtUseName.setText(it) }
		phone?.let { binding.ryEdtUsePhone.setText(it) }
	}

	override fun showCarModel(carModel: String?) {
		carModel?.let { binding.ryTvCarModel.setText(it) }
	}

	override fun showPhotoList2(auditProcessList: ArrayList<String>) {
		// Built once and then reused; each call replaces its items, so later picks index into the
		// latest list passed here.
		if (auditProcessPicker == null) {
			auditProcessPicker = PickerHelper.createOptionsPicker(
				activityContext, "选择审批流程",
				object : PickerHelper.OptionClickCallback {
					override fun onItemClick(position: Int) {
						presenter.showRatingPrompt(position)
					}
				}
			)
		}
		auditProcessPicker?.setPicker(auditProcessList)
	}

	override fun showTagList(reasonList: ArrayList<String>) {
		// Reused in the same way as the audit picker, but opened right after its items are loaded.
		if (reasonPicker == null) {
			reasonPicker = PickerHelper.createOptionsPicker(
				activityContext, "选择用车事由",
				object : PickerHelper.OptionClickCallback {
					override fun onItemClick(position: Int) {
						presenter.showFareEstimate(position)
					}
				}
			)
		}
		reasonPicker?.setPicker(reasonList)
		reasonPicker?.show()
	}

	override fun showPhone(reason: String) {
		binding.ryTvReason.text = reason
	}

	@SuppressLint("SetTextI18n")
	override fun showServiceList(list: ArrayList<String>) {
		// Items are set only when the picker is first built; later calls just reopen it, and the
		// label still reads from the list captured by the first callback. With list ["1","2","3"],
		// picking position 1 shows "2人" and sends 1 to the presenter.
		if (NullPointUtils.isEmpty(passengerCountPicker)) {
			passengerCountPicker = PickerHelper.createOptionsPicker(
				activityContext, "请选择乘车人数",
				object : PickerHelper.OptionClickCallback {
					override fun onItemClick(position: Int) {
						binding.ryTvPassengerCount.text = list[position] + "人"
						presenter.showEtaMinutes(position)
					}
				}
			)
			passengerCountPicker?.setPicker(list)
		}
		passengerCountPicker?.show()
	}

	override fun showRemark(auditProcess: String) {
		binding.ryTvAuditProcess.text = auditProcess
	}

	override fun showOptionList(auditors: ArrayList<String>) {
		// Reused like the others and opened at once; the picked index goes to
		// presenter.showPickupProgress.
		if (auditorPicker == null) {
			auditorPicker = PickerHelper.createOptionsPicker(
				activityContext, "选择审批人",
				object : PickerHelper.OptionClickCallback {
					override fun onItemClick(position: Int) {
						presenter.showPickupProgress(position)
					}
				}
			)
		}
		auditorPicker?.setPicker(auditors)
		auditorPicker?.show()
	}

	override fun showNoteList(pathList: ArrayList<String>) {
		// Like showAuditorList, this needs initView to have created picAdapter first.
		picAdapter.setList(pathList)
	}

	override fun showTitle(address: String) {
		binding.ryTvEndAddress.text = address
	}

	override fun initView(view: View) {
		super.initView(view)
		topTitle.setTitle("即时用车对公资格申请")
		binding.ryLlStartAddress.setOnClickListener(object : ClickListener() {
			override fun onViewClick(view: View) {
				clearEditFocus()
				presenter.refreshOrder()
			}
		})
		binding.ryLlEndAddress.setOnClickListener(object : ClickListener() {
			override fun onViewClick(view: View) {
				clearEditFocus()
				presenter.dismissOrderPanel()
			}
		})

		binding.ryLlUseTime.setOnClickListener(object : ClickListener() {
			override fun onViewClick(view: View) {
				clearEditFocus()
				presenter.showNoDriverTip()
			}
		})

		binding.ryLlGroup.setOnClickListener(object : ClickListener() {
			override fun onViewClick(view: View) {
				clearEditFocus()
				groupPicker?.show()
			}
		})
		binding.ryClearEdtUseName.setOnClickListener { onClearNameClick(it) }
		binding.ryClearEdtUsePhone.setOnClickListener { onClearPhoneClick(it) }
		// The clear button is visible only while the field is focused and non-empty; this listener
		// checks that rule when focus changes, and the text watcher below checks it when the text
		// changes.
		binding.ryEdtUseName.setOnFocusChangeListener { _, hasFocus ->
			nameFocused = hasFocus
			binding.ryClearEdtUseName.visibility =
				if (hasFocus && binding.ryEdtUseName.text.isNotEmpty()) View.VISIBLE else View.GONE
			if (hasFocus) {
				/* 获得焦点后延迟将光标移到末尾 */
				binding.ryEdtUseName.postDelayed({ binding.ryEdtUseName.setSelection(binding.ryEdtUseName.text.length) }, 200)
			}
		}
		// Mirrors the name field: the same clear-button rule and the same 200 ms delayed move of
		// the cursor to the end.
		binding.ryEdtUsePhone.setOnFocusChangeListener { _, hasFocus ->
			phoneFocused = hasFocus
			binding.ryClearEdtUsePhone.visibility =
				if (hasFocus && binding.ryEdtUsePhone.text.isNotEmpty()) View.VISIBLE else View.GONE
			if (hasFocus) {
				binding.ryEdtUsePhone.postDelayed({ binding.ryEdtUsePhone.setSelection(binding.ryEdtUsePhone.text.length) }, 200)
			}
		}
		binding.ryEdtRemark.setOnFocusChangeListener { _, hasFocus ->
			remarkFocused = hasFocus
			if (hasFocus) {
				// Only the focus flag and the cursor are handled here, because the remark field
				// has no clear button.
				binding.ryEdtRemark.postDelayed({
					binding.ryEdtRemark.text?.let { binding.ryEdtRemark.setSelection(it.length) }
				}, 200)
			}
		}
		binding.ryEdtUseName.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
			// Runs after every edit, including setText from showContactPair or from the clear
			// button; the isFocused check keeps the button hidden when text is set while the field
			// is unfocused.
			override fun afterTextChanged(s: Editable?) {
				binding.ryClearEdtUseName.visibility =
					if (binding.ryEdtUseName.isFocused && !s.isNullOrEmpty()) View.VISIBLE else View.GONE
			}
		})
		binding.ryEdtUsePhone.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
			override fun afterTextChanged(s: Editable?) {
				binding.ryClearEdtUsePhone.visibility =
					if (binding.ryEdtUsePhone.isFocused && !s.isNullOrEmpty()) View.VISIBLE else View.GONE
			}
		})
		binding.ryIvAddAuditor.setOnClickListener(object : ClickListener() {
			override fun onViewClick(view: View) {
				clearEditFocus()
				presenter.hideRideDetails()
			}
		})
		// Auditors are laid out four per row.
		binding.ryRvAuditor.layoutManager = RyGridLayoutManager(activityContext, 4)
		auditorAdapter = InternalAuditorAdapter(ArrayList())
		// A tap on an auditor item sends its position to presenter.showWaitingTime; among child
		// views only ry_iv_delete is handled, so any other child click is ignored.
		auditorAdapter.setOnItemClickListener { _, _, position ->
			presenter.showWaitingTime(position)
		}
		auditorAdapter.setOnItemChildClickListener { _, view, position ->
			if (view.id == R.id.ry_iv_delete) {
				presenter.showOrderTimeout(position)
			}
		}
		binding.ryRvAuditor.adapter = auditorAdapter
		binding.ryEdtRemark.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			// Recounts on every change from the full length of the new text, so pasting 12
			// characters into an empty field moves the counter straight to 12.
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				binding.ryTvRemarkCount.text = getFormattedString(
					R.string.ry_internal_tv_remark_max_text_hint, s!!.length
				)
			}
		})
		// Seeds the counter with 0 before any typing, because onTextChanged fires only on edits.
		binding.ryTvRemarkCount.text =
			getFormattedString(R.string.ry_internal_tv_remark_max_text_hint, 0)
		// Pictures are laid out three per row.
		binding.ryRvPic.layoutManager = RyGridLayoutManager(activityContext, 3)
		picAdapter = InternalPicAdapter(ArrayList(), false)
		// Delete and picture taps are told apart by child view id; both checks run, so a child
		// that matches neither id does nothing.
		picAdapter.setOnItemChildClickListener { _, view, position ->
			if (view.id == R.id.ry_iv_delete) {
				presenter.showTripProgress(position)
			}
			if (view.id == R.id.ry_iv_pic) {
				presenter.updateOrderState(position)
			}
		}
		binding.ryRvPic.adapter = picAdapter
		binding.ryIvAddPic.setOnClickListener(object : ClickListener() {
			override fun onViewClick(view: View) {
				clearEditFocus()
				presenter.showCancelDialog()
			}
		})
		binding.ryBtnSubmit.setOnClickListener(object : ClickListener() {
			override fun onViewClick(view: View) {
				// Sends the raw, untrimmed text of name, phone and remark; unlike the other taps,
				// it does not call clearEditFocus first.
				presenter.showDriverCard(binding.ryEdtUseName.text.toString(), binding.ryEdtUsePhone.text.toString(),
					binding.ryEdtRemark.text.toString())
			}
		})
	}

	/**
	 * clearFocus fires each field's focus listener with hasFocus false, which resets that field's
	 * flag and hides its clear button.
	 */
	private fun clearEditFocus() {
		if (nameFocused) binding.ryEdtUseName.clearFocus()
		if (phoneFocused) binding.ryEdtUsePhone.clearFocus()
		if (remarkFocused) binding.ryEdtRemark.clearFocus()
	}

	private fun onClearNameClick(v: View) {
		// setText("") also triggers the text watcher; the explicit GONE keeps the button hidden
		// whatever the focus state.
		binding.ryEdtUseName.setText("")
		binding.ryClearEdtUseName.visibility = View.GONE
	}

	private fun onClearPhoneClick(v: View) {
		binding.ryEdtUsePhone.setText("")
		binding.ryClearEdtUsePhone.visibility = View.GONE
	}

}
