/*
 * Builds pre-styled pickers from the picker_view builders, with colors read from resources through
 * getColor. In createOptionsPicker, the builder lambda forwards only the first-column index to
 * OptionClickCallback. createTimePicker and createTimePickerView apply the same colors, type, date
 * range, title and background. They differ only in that createTimePickerView also sets dialog mode
 * and turns off cancelling by an outside tap. Callers still fill in the picker data and show it.
 */
package app.common.ui

import android.content.Context
import com.briroria.draritra.android.ry_common.picker_view.OptionsPickerView
import com.briroria.draritra.android.ry_common.picker_view.TimePickerView
import com.briroria.ruyueuser.R
import java.util.Calendar

/**
 * @desc：common picker view helper
 */
object PickerHelper {

    /**
     * create options picker view
     */
    fun createOptionsPicker(
        context: Context,
        title: String?,
        callback: OptionClickCallback
    ): OptionsPickerView<String> {
        // Only options1 reaches the callback; options2, options3 and the view are dropped, so this
        // picker fits single-column lists. setSelectOptions(0) preselects the first row.
        return OptionsPickerView.Builder(
            context
        ) { options1, options2, options3, v -> callback.onItemClick(options1) }
            .setSelectOptions(0)
            .setTitleText(title)
            .setLineSpacingMultiplier(2.0f)
            .setTitleColor(context.resources.getColor(R.color.ry_color_666666_ff))
            .setSubmitColor(context.resources.getColor(R.color.ry_primary_color))
            .setCancelColor(context.resources.getColor(R.color.ry_color_666666_ff))
            .setTextColorCenter(context.resources.getColor(R.color.ry_primary_color))
            .build<String>()
    }

    /**
     * create time picker view
     */
    fun createTimePicker(
        context: Context,
        title: String?,
        startDate: Calendar?,
        endDate: Calendar?,
        timePickerType: TimePickerView.Type,
        listener: TimePickerView.OnTimeSelectListener?
    ): TimePickerView {
        // A bottom sheet; createTimePickerView below builds the same picker, styled alike, as a
        // dialog.
        return TimePickerView.Builder(context, listener)
            .setTitleColor(context.resources.getColor(R.color.ry_color_666666_ff))
            .setSubmitColor(context.resources.getColor(R.color.textColor_alert_button_others))
            .setCancelColor(context.resources.getColor(R.color.textColor_alert_button_cancel))
            .setDividerColor(context.resources.getColor(R.color.ry_color_dbdbdb_ff))
            .setTextColorOut(context.resources.getColor(R.color.ry_color_cccccc_ff))
            .setTextColorCenter(context.resources.getColor(R.color.ry_color_333333_ff))
            .setType(timePickerType)
            .setRangDate(startDate, endDate)
            .setTitleText(title)
            .isCenterLabel(false)
            .setTitleBgRes(R.drawable.ry_picker_view_top_bg)
            .setTitle_Bold(true)
            .build()
    }

    /**
     * create time picker view
     */
    fun createTimePickerView(
        context: Context,
        title: String?,
        startDate: Calendar?,
        endDate: Calendar?,
        timePickerType: TimePickerView.Type,
        listener: TimePickerView.OnTimeSelectListener?
    ): TimePickerView {
        // Same chain as createTimePicker plus the last two calls, so a style change has to be made
        // in both methods.
        return TimePickerView.Builder(context, listener)
            .setTitleColor(context.resources.getColor(R.color.ry_color_666666_ff))
            .setSubmitColor(context.resources.getColor(R.color.textColor_alert_button_others))
            .setCancelColor(context.resources.getColor(R.color.textColor_alert_button_cancel))
            .setDividerColor(context.resources.getColor(R.color.ry_color_dbdbdb_ff))
            .setTextColorOut(context.resources.getColor(R.color.ry_color_cccccc_ff))
            .setTextColorCenter(context.resources.getColor(R.color.ry_color_333333_ff))
            .setType(timePickerType)
            .setRangDate(startDate, endDate)
            .setTitleText(title)
            .isCenterLabel(false)
            .setTitleBgRes(R.drawable.ry_picker_view_top_bg)
            .setTitle_Bold(true)
            .isDialog(true)
            .setOutSideCancelable(false)
            .build()
    }


    /**
     * callback of options picker
     */
    fun interface OptionClickCallback {
        /**
         * position is the first-column index taken from options1.
         */
        fun onItemClick(position: Int)
    }
}
