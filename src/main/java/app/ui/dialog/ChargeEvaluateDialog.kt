/*
 * Shows a centered dialog for rating a charging order. It has a star rating, free text with a live
 * character count, and up to five tags, all wired in the constructor. bindOrder fills it in. It
 * stores the order and builds the tags from the evaluation settings on its first non-empty call.
 * It then leaves the form editable (evaluateFlag 0) or turns it into a read-only view of the saved
 * evaluation (evaluateFlag 1). Submit packs the form into a ChargeOrderEvaluateRequest and passes
 * it to the callback. Tag ids are looked up by selected position in evaluateSettings, so the tag
 * order must match that list.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.ChargeOrderEvaluateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetAllEvaluateSettingResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetChargeOrderInfoResponse
import com.draritra.taxi.ry_trip_customer.show.common.flow_layout.FlowLayout
import com.draritra.taxi.ry_trip_customer.show.common.flow_layout.TagFlowLayout
import com.willy.ratingbar.ScaleRatingBar
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import app.ui.dialog.flowlayout.FlowTagAdapter
import app.mvp.listener.ClickListener

class ChargeEvaluateDialog(context: Context, callback: ChargeEvaluateSubmitListener) :
    Dialog(context, R.style.ry_dialog_style) {

    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Set by bindOrder; until then the submit request carries a null order number.
     */
    private var orderInfo: GetChargeOrderInfoResponse? = null
    /**
     * Tag positions in tagLayout are indices into this list. It is replaced only while empty, so
     * later bindOrder calls keep the first list.
     */
    private var evaluateSettings: ArrayList<GetAllEvaluateSettingResponse> = ArrayList()
    private var tagAdapter: FlowTagAdapter<String>? = null

    /**
     * Selection as of the last tag tap, read by onTagSelected to detect a sixth pick and by
     * updateSubmitButton. It is refreshed from tagLayout after each tap.
     */
    private var selectedTags: Set<Int> = HashSet()

    // ui
    private lateinit var titleView: TextView
    private lateinit var ratingBar: ScaleRatingBar
    private lateinit var maxTextView: TextView
    private lateinit var contentEdit: EditText
    private lateinit var tagLayout: TagFlowLayout<String>
    private lateinit var submitButton: Button

    init {
        val data = DisplayMetrics()
        // Metrics are read only when a window exists; otherwise both sizes stay 0.
        if (!NullPointUtils.isEmpty(getWindow())) window!!.windowManager.defaultDisplay.getMetrics(data)
        screenWidth = data.widthPixels
        screenHeight = data.heightPixels

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_charge_evaluation)

        findViewById<View>(R.id.ry_iv_close).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                dismiss()
            }
        })
        titleView = findViewById(R.id.ry_tv_title)
        ratingBar = findViewById(R.id.ry_rating_bar)
        // Starts at five stars; any rating change re-checks whether submit is enabled.
        ratingBar.rating = 5f
        ratingBar.setOnRatingChangeListener { _, _, _ ->  updateSubmitButton() }
        maxTextView = findViewById(R.id.ry_tv_max_text)
        maxTextView.text = context.getString(R.string.ry_tv_max_text_hint, 0)
        contentEdit = findViewById(R.id.ry_edt_content)
        contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                updateSubmitButton()
                // The counter formats the current text length into the hint string, e.g. 12 typed
                // characters give the hint formatted with 12.
                maxTextView.text = context.getString(R.string.ry_tv_max_text_hint, charSequence.length)
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })
        tagLayout = findViewById(R.id.ry_fl_remark)
        tagLayout.setMaxSelectCount(5)
        tagLayout.setOnTagClickListener { _, position, _ ->
            onTagSelected(position)
            true
        }
        submitButton = findViewById(R.id.ry_btn_submit)
        submitButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                val request = ChargeOrderEvaluateRequest()
                request.orderNo = orderInfo?.sysOrderNo
                // toInt truncates fractional ratings, e.g. 4.5 stars is sent as 4.
                request.scoring = ratingBar.rating.toInt()
                request.contentOfComplaint = contentEdit.text.toString()
                // Each selected position is mapped to its setting id. This relies on bindOrder
                // having built the tags in evaluateSettings order.
                for (index in tagLayout.selectedList) {
                    request.valOfComplaintArr.add(evaluateSettings[index].id)
                }
                // The dialog stays open here; closing it after submission is left to the
                // callback's owner.
                callback.onSubmit(request)
            }
        })
        // Sized after the content view is set, to 85% of the screen width and 60% of its height.
        setLayoutParams()
    }

    private fun onTagSelected(index: Int) {
        // selectedTags still holds the previous selection here. With five already chosen, tapping
        // an unselected tag shows a centered toast about the limit.
        val contains = selectedTags.contains(index)
        if (selectedTags.size == 5 && !contains) {
            ToastUtils.toastInCenter("最多可选5个评价！")
        }
        selectedTags = tagLayout.selectedList
        updateSubmitButton()
    }

    /**
     * Fills the dialog and shows it; if it is already visible, it is dismissed and shown again.
     */
    fun bindOrder(order: GetChargeOrderInfoResponse, evaluates: ArrayList<GetAllEvaluateSettingResponse>) {
        orderInfo = order
        // Tags are built only once, so a second call with a different settings list keeps the old
        // tags and ids.
        if (evaluateSettings.isNullOrEmpty()) {
            evaluateSettings = evaluates
            val tags = ArrayList<String>()
            for (setting in evaluateSettings) {
                tags.add(setting.subEvaluateTypeText)
            }
            tagAdapter = object : FlowTagAdapter<String>(tags) {
                override fun getView(parent: FlowLayout, position: Int, item: String?): View {
                    val tv = LayoutInflater.from(getContext()).inflate(R.layout.ry_flow_layout_charge_evaluation_tv,
                        tagLayout, false) as TextView
                    item?.let {
                        tv.text = it
                    }
                    return tv
                }
            }
            tagLayout.adapter = tagAdapter
        }
        orderInfo?.let {
            // Submit is visible only for evaluateFlag 0. Flag 1 switches to read-only below, and
            // any other value hides submit without locking the form.
            submitButton.visibility = if (it.evaluateFlag == 0) View.VISIBLE else View.GONE
            if (it.evaluateFlag == 1) {
                // 已评价
                titleView.text = "我的评价"

                // 设置标签
                tagLayout.isEnabled = false
                val tagIndexList = ArrayList<Int>()
                if (!it.valOfComplaint.isNullOrEmpty()) {
                    // valOfComplaint holds comma-separated setting ids, and each is matched to the
                    // index of the setting with that id. For example, 3,7 against ids [7, 3, 9]
                    // yields indices [1, 0].
                    val valOfComplaintStr = it.valOfComplaint?.split(",")
                    if (valOfComplaintStr != null) {
                        for (evaluateIdStr in valOfComplaintStr) {
                            for (index in evaluateSettings.indices) {
                                if (evaluateIdStr.toInt() == evaluateSettings[index].id) {
                                    tagIndexList.add(index)
                                }
                            }
                        }
                    }
                }
                // Preselects the saved tags through the adapter; tagLayout was disabled above so
                // they cannot be changed.
                tagAdapter?.setSelectedList(tagIndexList.toSet())

                // Indicator mode makes the rating display-only. The edit text loses touch focus
                // and its hint so the saved content reads as static text.
                ratingBar.setIsIndicator(true)
                contentEdit.isFocusableInTouchMode = false
                contentEdit.clearFocus()
                contentEdit.hint = ""
                maxTextView.visibility = View.GONE
                submitButton.visibility = View.GONE

                // 更新UI
                ratingBar.rating = it.scoring.toFloat()
                val contentOfComplaint = it.contentOfComplaint
                // Content is shown only when present; setText also fires the text watcher.
                if (contentOfComplaint != null) {
                    contentEdit.setText(contentOfComplaint)
                    maxTextView.text = context.getString(R.string.ry_tv_max_text_hint, contentOfComplaint.length)
                }
            }
        }
        if (isShowing) {
            dismiss()
        }
        show()
    }

    /** 设置控件在窗口显示属性  */
    private fun setLayoutParams() {
        if (!NullPointUtils.isEmpty(getWindow())) {
            val dialogWindow = getWindow()
            val layoutParams = dialogWindow!!.attributes
            // E.g. a 1080 by 2340 screen gives a 918 by 1404 window.
            layoutParams.width = (screenWidth * 0.85).toInt()
            layoutParams.height = (screenHeight * 0.6).toInt()
            layoutParams.alpha = 1f //透明度
            layoutParams.gravity = Gravity.CENTER
            dialogWindow.attributes = layoutParams
        }
        // Neither outside taps nor back close it; only the close icon dismisses.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    private fun updateSubmitButton() {
        // Enabled by a rating above zero or any selected tag; when both are absent, non-empty text
        // alone enables it.
        var enable = ratingBar.rating > 0 || selectedTags.isNotEmpty()
        if (!enable) {
            enable = contentEdit.text.isNotEmpty()
        }
        submitButton.isEnabled = enable
    }

    interface ChargeEvaluateSubmitListener {
        fun onSubmit(request: ChargeOrderEvaluateRequest)
    }
}
