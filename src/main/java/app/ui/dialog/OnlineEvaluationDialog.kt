/*
 * Collects a new order rating or displays an earlier one, in a bottom sheet with four star bars, a
 * remark box of at most 200 characters and a set of selectable tags. showNewEvaluation opens it
 * editable with five stars. showOrderEvaluation opens it read-only with stored values and the
 * stored labels preselected. displayMode, currentRating and evaluateMsgs are shared by both paths:
 * overall-bar changes reach the listener only in mode 0, and a caller can then swap the tag list
 * with resetTags. Submitting builds a CreateOrderEvaluateRequest from the bars, the remark and the
 * selected tags.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.mvp.listener.ClickListener
import app.ui.dialog.flowlayout.FlowTagAdapter
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.CreateOrderEvaluateRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetEvaluateMsgListResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.online.response.GetOrderEvaluateResponse
import com.draritra.taxi.ry_trip_customer.show.common.flow_layout.FlowLayout
import com.draritra.taxi.ry_trip_customer.show.common.flow_layout.TagFlowLayout
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

/**
 * 约车订单评价
 */
class OnlineEvaluationDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    /**
     * Callbacks for the host: onOverallRating for overall-bar changes in editable mode, and
     * onSubmit with the filled request just before the dialog closes.
     */
    interface EvaluationListener {

        fun onOverallRating(rating: Float)

        fun onSubmit(request: CreateOrderEvaluateRequest)

    }

    var listener: EvaluationListener? = null

    /**
     * Last overall rating reported to the listener; a change is reported only when the bar's new
     * value differs from it.
     */
    var currentRating = 0f

    /**
     * 0 means an editable new evaluation and 1 a read-only existing one; only 0 lets rating
     * changes reach the listener.
     */
    var displayMode = 0

    var taxiStyle = false

    private var adapter: FlowTagAdapter<GetEvaluateMsgListResponse>? = null

    private var overallRating: RatingBar

    private var serviceRating: RatingBar

    private var drivingRating: RatingBar

    private var carRating: RatingBar

    private var remarkInput: EditText

    private var maxTextHint: TextView

    private var remarkFlowLayout: TagFlowLayout<GetEvaluateMsgListResponse>

    private var submitButton: Button

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_online_evaluation)
        findViewById<View>(R.id.ry_iv_close).setOnClickListener(object :
            ClickListener() {
            override fun onViewClick(view: View) {
                dismiss()
            }
        })
        overallRating = findViewById(R.id.ry_rb_overall_evaluation)
        overallRating.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            onOverallRatingChange(ratingBar, rating, fromUser)
        }

        serviceRating = findViewById(R.id.ry_rb_service_attitude)
        drivingRating = findViewById(R.id.ry_rb_driving_technique)
        carRating = findViewById(R.id.ry_rb_car_capacity)

        remarkInput = findViewById(R.id.ry_edt_content)
        maxTextHint = findViewById(R.id.ry_tv_max_text)
        maxTextHint.text =
            context.getString(R.string.ry_charter_tv_remark_max_text_hint, 0)
        remarkInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                maxTextHint.text =
                    context.getString(R.string.ry_charter_tv_remark_max_text_hint, s.length)
            }

            override fun afterTextChanged(editable: Editable?) {
                // Text longer than 200 characters is cut to its first 200 and the cursor is moved
                // to the end. The setText call runs the watcher again, which then finds 200
                // characters and stops.
                if ((editable?.length ?: 0) > 200) {
                    remarkInput.setText(editable?.subSequence(0, 200))
                    remarkInput.setSelection(200)
                }
            }
        })

        remarkFlowLayout = findViewById(R.id.ry_fl_remark)

        submitButton = findViewById(R.id.ry_btn_submit)
        submitButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                // With no listener set, the button does nothing and does not even close the
                // dialog.
                listener?.let {
                    val request = CreateOrderEvaluateRequest()
                    request.overallEvaluation = overallRating.rating
                    request.serviceAttitude = serviceRating.rating
                    request.drivingTechnique = drivingRating.rating
                    request.carCapacity = carRating.rating
                    request.remark = remarkInput.text.toString()

                    val labelBuilder = StringBuilder()
                    val set = remarkFlowLayout.selectedList
                    // Positions are sorted, so labels follow tag order rather than tap order:
                    // tapping tag 3 and then tag 0 yields the first tag's text, then the fourth
                    // tag's.
                    for ((index, position) in set.toList().sorted().withIndex()) {
                        labelBuilder.append(evaluateMsgs[position].evaluateMsg)
                        // A comma follows every selected tag except the last one.
                        if (index < set.size - 1) labelBuilder.append(",")
                    }
                    request.label = labelBuilder.toString()
                    it.onSubmit(request)
                    dismiss()
                }
            }
        })
        setupWindow();
    }

    fun showNewEvaluation(
        msgs: ArrayList<GetEvaluateMsgListResponse>,
        taxiStyle: Boolean = false,
    ) {
        this.taxiStyle = taxiStyle
        applyButtonStyle()

        // Every control is unlocked here because an earlier showOrderEvaluation on the same
        // instance may have locked them.
        displayMode = 0
        overallRating.setIsIndicator(false)
        serviceRating.setIsIndicator(false)
        drivingRating.setIsIndicator(false)
        carRating.setIsIndicator(false)
        remarkInput.isFocusableInTouchMode = true
        remarkFlowLayout.isEnabled = true
        submitButton.visibility = View.VISIBLE

        evaluateMsgs.clear()
        evaluateMsgs.addAll(msgs)
        // currentRating is set to 5 before the bar is, so setting the bar to 5 matches it and does
        // not fire onOverallRating.
        populateTags(5f)
        currentRating = 5f
        overallRating.rating = 5f

        // An already visible dialog is left open and only refreshed, whereas showOrderEvaluation
        // dismisses it and shows it again.
        if (isShowing) {
            return
        }
        show()
    }

    fun showOrderEvaluation(
        orderEvaluate: GetOrderEvaluateResponse,
        msgs: ArrayList<GetEvaluateMsgListResponse>,
        taxiStyle: Boolean = false,
    ) {
        this.taxiStyle = taxiStyle
        applyButtonStyle()

        // Mode 1 is set before the bars are changed below, so those changes are not reported to
        // the listener.
        displayMode = 1

        // The passed msgs are used only when no tag list is loaded yet; otherwise the list from an
        // earlier call is kept.
        if (evaluateMsgs.isEmpty()) {
            evaluateMsgs.clear()
            evaluateMsgs.addAll(msgs)
        }

        populateTags(orderEvaluate.overallEvaluation)
        remarkFlowLayout.isEnabled = false

        val selectedList = ArrayList<Int>()
        // A tag is preselected when its text appears anywhere in the stored label string; for
        // example, label "A,B" selects tags "A" and "B". The selection goes to the adapter that
        // populateTags has just created.
        evaluateMsgs.forEachIndexed { i, item ->
            if (orderEvaluate.label.contains(item.evaluateMsg)) selectedList.add(i)
        }
        adapter?.setSelectedList(selectedList.toHashSet())
        overallRating.setIsIndicator(true)
        serviceRating.setIsIndicator(true)
        drivingRating.setIsIndicator(true)
        carRating.setIsIndicator(true)
        remarkInput.isFocusableInTouchMode = false
        remarkInput.clearFocus()
        submitButton.visibility = View.GONE

        overallRating.rating = orderEvaluate.overallEvaluation
        serviceRating.rating = orderEvaluate.serviceAttitude
        drivingRating.rating = orderEvaluate.drivingTechnique
        carRating.rating = orderEvaluate.carCapacity
        remarkInput.setText(orderEvaluate.remark)

        maxTextHint.text =
            context.getString(R.string.ry_charter_tv_remark_max_text_hint, orderEvaluate.remark.length);
        if (isShowing) {
            dismiss()
        }
        show()
    }

    /**
     * Backing list shared with each adapter that populateTags creates, so clearing and refilling
     * it changes what the next adapter shows.
     */
    private var evaluateMsgs = ArrayList<GetEvaluateMsgListResponse>()

    /**
     * Builds a new adapter on every call. For an overall rating below 5, tags whose isClick is
     * false are drawn in the cccccc colour and made unclickable. At exactly 5, every tag uses the
     * selector colours and stays selectable.
     */
    fun populateTags(overallEvaluate: Float) {
        adapter = object : FlowTagAdapter<GetEvaluateMsgListResponse>(evaluateMsgs) {
            override fun getView(
                parent: FlowLayout?,
                position: Int,
                s: GetEvaluateMsgListResponse?,
            ): View {
                val tv: TextView = LayoutInflater.from(context)
                    .inflate(
                        if (taxiStyle) R.layout.ry_flow_layout_evaluation_tv_yellow
                        else R.layout.ry_flow_layout_evaluation_tv,
                        remarkFlowLayout,
                        false
                    ) as TextView
                s?.run {
                    tv.text = s.evaluateMsg
                    if (overallEvaluate < 5 && !s.isClick) {
                        tv.setTextColor(ContextCompat.getColor(context, R.color.ry_color_cccccc_ff))
                    } else {
                        tv.setTextColor(
                            if (taxiStyle) ContextCompat.getColorStateList(
                                context,
                                R.color.ry_evaluation_text_selector_brown
                            ) else ContextCompat.getColorStateList(
                                context,
                                R.color.ry_evaluation_text_selector
                            )
                        )
                    }
                }
                return tv;
            }
        }
        remarkFlowLayout.setAdapter(adapter)
        // Example: a rating of 4 with tags whose isClick is true, false, true marks only position
        // 1 unclickable. A rating above 5 takes neither branch.
        if (overallEvaluate < 5) {
            val unClickable = ArrayList<Int>()
            evaluateMsgs.forEachIndexed { i, item ->
                if (!item.isClick) unClickable.add(i)
            }
            adapter?.setUnclickablePositions(unClickable.toIntArray())
        } else if (overallEvaluate == 5f) {
            adapter?.notifyDataChanged()
        }
    }

    private fun applyButtonStyle() {
        // Only the taxi style is applied; when taxiStyle is false, the button keeps its current
        // background and text colour.
        if (taxiStyle) {
            submitButton.setBackgroundResource(R.drawable.ry_button_selector_bg_taxi)
            submitButton.setTextColor(ContextCompat.getColor(context, R.color.ry_color_taxi_btn_text))
        }
    }

    private fun onOverallRatingChange(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        if (currentRating != rating && displayMode == 0) {
            currentRating = rating
            listener?.onOverallRating(rating)
        }
    }

    fun setupWindow() {
        val win = window
        if (!NullPointUtils.isEmpty(win)) {
            val lp = win!!.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.alpha = 1.0f
            lp.gravity = Gravity.BOTTOM
            win.attributes = lp
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    /**
     * Switches to mode 0 and rebuilds the tags for the given rating, without touching the bars,
     * the remark or the submit button.
     */
    fun resetTags(msgs: ArrayList<GetEvaluateMsgListResponse>, overallRating: Float) {
        displayMode = 0
        evaluateMsgs.clear()
        evaluateMsgs.addAll(msgs)
        populateTags(overallRating)
    }
}
