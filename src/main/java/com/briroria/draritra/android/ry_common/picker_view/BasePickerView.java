/*
 * Builds the dialog chrome once in the constructor from PickerOptions; subclasses then add wheels
 * with addWheel, fill them with setRows, and implement onSubmit to read the values. Every wheel is
 * three rows tall, and two divider lines drawn over the wheel area frame its middle row, so the
 * wheels' own selection dividers are turned off where the platform allows.
 */
package com.briroria.draritra.android.ry_common.picker_view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.briroria.ruyueuser.R;

/**
 * A dialog with a cancel / title / submit bar over a row of wheels (Android's NumberPicker).
 * Submit hands the wheels' values to onSubmit, then closes.
 */
abstract class BasePickerView {

    /** The text height a row is measured from, in dp. */
    private static final int TEXT_HEIGHT_DP = 24;

    protected final Context context;
    protected final PickerOptions options;
    private final Dialog dialog;
    private final LinearLayout columns;
    private final int rowHeight;

    BasePickerView(Context context, PickerOptions options) {
        this.context = context;
        this.options = options;
        View root = LayoutInflater.from(context).inflate(R.layout.ry_common_picker_view, null);
        TextView title = root.findViewById(R.id.ry_common_picker_title);
        TextView cancel = root.findViewById(R.id.ry_common_picker_cancel);
        TextView submit = root.findViewById(R.id.ry_common_picker_submit);
        title.setText(options.title);
        setColor(title, options.titleColor);
        setColor(cancel, options.cancelColor);
        setColor(submit, options.submitColor);
        if (options.titleBold) {
            title.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (options.titleBgRes != 0) {
            root.findViewById(R.id.ry_common_picker_top_bar).setBackgroundResource(options.titleBgRes);
        }
        // Applied after the resource, so when both are set the colour wins.
        if (options.titleBgColor != 0) {
            root.findViewById(R.id.ry_common_picker_top_bar).setBackgroundColor(options.titleBgColor);
        }
        columns = root.findViewById(R.id.ry_common_picker_columns);
        // At density 3 with the default multiplier 1.6: 24 × 3 × 1.6 = 115.2, truncated to 115 px.
        rowHeight = (int) (TEXT_HEIGHT_DP * context.getResources().getDisplayMetrics().density * options.lineSpacingMultiplier);
        // The middle row, framed by two lines; a wheel shows three rows.
        FrameLayout wheels = root.findViewById(R.id.ry_common_picker_wheels);
        for (int i = 1; i <= 2; i++) {
            View divider = new View(context);
            divider.setBackgroundColor(options.dividerColor != 0 ? options.dividerColor
                    : context.getResources().getColor(R.color.ry_common_picker_divider));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            // Top margins of 1 and 2 row heights put the lines above and below the middle row.
            params.topMargin = rowHeight * i;
            wheels.addView(divider, params);
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not a dialog: a full-width sheet at the bottom of the screen.
        if (!options.isDialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            // Runs before dismiss, so onSubmit reads the wheels while the dialog is still open.
            onSubmit(v);
            dialog.dismiss();
        });
    }

    abstract void onSubmit(View v);

    public void show() {
        dialog.show();
    }

    /**
     * Adds a wheel; label (or null) is shown beside it when labels are centred.
     */
    NumberPicker addWheel(String label) {
        NumberPicker wheel = new NumberPicker(context);
        // Keeps the NumberPicker's inner EditText from taking focus, so tapping a wheel does not
        // open the keyboard.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // setSelectionDividerHeight and setTextColor exist only from Android Q (API 29); below it
        // the wheel keeps its default divider and colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setSelectionDividerHeight(0);
            if (options.textColorOut != 0) {
                wheel.setTextColor(options.textColorOut);
            }
        }
        // The picker's EditText child shows the selected value, so it gets the centre colour.
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (wheel.getChildAt(i) instanceof EditText) {
                setColor((TextView) wheel.getChildAt(i), options.textColorCenter);
            }
        }
        // Equal widths through weight 1, three rows high to match the dividers.
        columns.addView(wheel, new LinearLayout.LayoutParams(0, rowHeight * 3, 1));
        // The label follows its wheel in the row only when labels are centred.
        if (label != null && options.centerLabel) {
            TextView text = new TextView(context);
            text.setText(label);
            setColor(text, options.textColorCenter);
            columns.addView(text);
        }
        return wheel;
    }

    /**
     * Shows rows on wheel and selects index (kept within them); the wheel's value is the row's
     * index.
     */
    void setRows(NumberPicker wheel, String[] rows, int index) {
        // An empty array becomes one blank row, so the maximum value is never below the minimum.
        if (rows.length == 0) {
            rows = new String[]{""};
        }
        // Old displayed values are removed before the range changes, so the previous array is
        // never paired with the new range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(rows.length - 1);
        wheel.setDisplayedValues(rows);
        // Clamped into the rows: with 5 rows, index 7 selects 4 and -2 selects 0.
        wheel.setValue(Math.max(0, Math.min(index, rows.length - 1)));
        wheel.setWrapSelectorWheel(options.cyclic);
    }

    private static void setColor(TextView view, int color) {
        if (color != 0) {
            view.setTextColor(color);
        }
    }
}
