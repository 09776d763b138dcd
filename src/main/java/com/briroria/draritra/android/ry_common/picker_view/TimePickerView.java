/*
 * Keeps one Calendar, selected, as the source of every wheel: each wheel change reads all wheels
 * into it, then refresh clamps it into start to end and rebuilds every wheel's rows from it. Each
 * wheel's rows run from start's value while all larger fields equal start's, else from the field's
 * actual minimum, and likewise up to end's value or the actual maximum. The initial selection is
 * the time of construction, clamped into the range.
 */
package com.briroria.draritra.android.ry_common.picker_view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.briroria.ruyueuser.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a date and time within a range on one wheel per field; each wheel offers only what keeps
 * the whole within the range. Submit hands the chosen Date to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    /** The fields shown, from the largest down. */
    public enum Type {
        /**
         * The constants list Calendar field numbers; one wheel is made per field, in that order.
         */
        YEAR_MONTH_DAY_HOUR_MIN(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE),
        /** Within one year: the year is the range's. */
        MONTH_DAY_HOUR_MIN(Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE),
        YEAR_MONTH_DAY(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH),
        YEAR_MONTH(Calendar.YEAR, Calendar.MONTH);

        private final int[] fields;

        Type(int... fields) {
            this.fields = fields;
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final OnTimeSelectListener listener;
    private final int[] fields;
    private final NumberPicker[] wheels;
    /** The value of each wheel's first row. */
    private final int[] lows;
    private final String[] labels;
    private final Calendar start;
    private final Calendar end;
    /**
     * Starts as the time of construction; refresh in the constructor pulls it into the range.
     */
    private final Calendar selected = Calendar.getInstance();

    private TimePickerView(Context context, PickerOptions options, Type type, Calendar start, Calendar end,
                           OnTimeSelectListener listener) {
        super(context, options);
        this.listener = listener;
        this.fields = type.fields;
        this.start = start;
        this.end = end;
        wheels = new NumberPicker[fields.length];
        lows = new int[fields.length];
        labels = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            labels[i] = context.getString(labelOf(fields[i]));
            wheels[i] = addWheel(labels[i]);
            // Every change rebuilds all wheels, since a larger field decides the rows of the
            // smaller ones.
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                readWheels();
                refresh();
            });
        }
        refresh();
    }

    private static int labelOf(int field) {
        switch (field) {
            case Calendar.YEAR:
                return R.string.ry_common_picker_year;
            case Calendar.MONTH:
                return R.string.ry_common_picker_month;
            case Calendar.DAY_OF_MONTH:
                return R.string.ry_common_picker_day;
            case Calendar.HOUR_OF_DAY:
                return R.string.ry_common_picker_hour;
            // Any field not matched above, including MINUTE, gets the minute label.
            default:
                return R.string.ry_common_picker_minute;
        }
    }

    /** Selects date, or the nearest end of the range. */
    public void setDate(Calendar date) {
        // Only the time is copied, so later changes to date do not reach the picker.
        selected.setTimeInMillis(date.getTimeInMillis());
        refresh();
    }

    /**
     * Builds the selection from the wheels, largest field first, each kept within what the
     * larger ones allow (31 March, moved to February, becomes the 28th or 29th).
     */
    private void readWheels() {
        int year = selected.get(Calendar.YEAR);
        // clear() resets every field, so fields with no wheel fall to Calendar defaults (day 1,
        // hour 0, seconds 0); only the year is carried over, which matters when no year wheel is
        // shown.
        selected.clear();
        selected.set(Calendar.YEAR, year);
        for (int i = 0; i < fields.length; i++) {
            // The wheel index is an offset from that wheel's first row: lows 15 and index 5 give
            // day 20.
            int value = lows[i] + wheels[i].getValue();
            selected.set(fields[i], Math.min(value, selected.getActualMaximum(fields[i])));
        }
    }

    /** Keeps the selection within the range and sets every wheel's rows and value from it. */
    private void refresh() {
        // The range needs start no later than end, since each wheel gets high - low + 1 rows.
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < fields.length; i++) {
            int field = fields[i];
            int value = selected.get(field);
            // Example: start 2024-03-15, end 2025-01-10, selected 2024-03-20. Years run 2024 to
            // 2025; months run March to December, as the year matches start but not end; days run
            // 15 to 31; the day differs from start, so hours run 0 to 23.
            int low = atStart ? start.get(field) : selected.getActualMinimum(field);
            int high = atEnd ? end.get(field) : selected.getActualMaximum(field);
            String[] rows = new String[high - low + 1];
            for (int v = low; v <= high; v++) {
                // Calendar.MONTH counts from 0, so rows show v + 1; without centred labels every
                // row carries its field label.
                rows[v - low] = (field == Calendar.MONTH ? v + 1 : v) + (options.centerLabel ? "" : labels[i]);
            }
            // Stored so readWheels can turn a row index back into a field value.
            lows[i] = low;
            // The selection's row is its offset from low.
            setRows(wheels[i], rows, value - low);
            // Stays true only while every field so far equals start's, which is when the next
            // field's rows must begin at start's value.
            atStart &= value == start.get(field);
            atEnd &= value == end.get(field);
        }
    }

    @Override
    void onSubmit(View v) {
        if (listener != null) {
            // getTime gives a Date for the clamped selection.
            listener.onTimeSelect(selected.getTime(), v);
        }
    }

    public static class Builder {

        private final Context context;
        private final OnTimeSelectListener listener;
        private final PickerOptions options = new PickerOptions();
        private Type type = Type.YEAR_MONTH_DAY_HOUR_MIN;
        private Calendar start;
        private Calendar end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /** Without a range, 1900 to the end of 2100. */
        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setTitleText(String title) {
            options.title = title;
            return this;
        }

        public Builder setTitleColor(int color) {
            options.titleColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            options.titleBgColor = color;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            options.cyclic = cyclic;
            return this;
        }

        public Builder setTitleBgRes(int resId) {
            options.titleBgRes = resId;
            return this;
        }

        public Builder setTitle_Bold(boolean bold) {
            options.titleBold = bold;
            return this;
        }

        public Builder setSubmitColor(int color) {
            options.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            options.cancelColor = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            options.dividerColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            options.textColorCenter = color;
            return this;
        }

        public Builder setTextColorOut(int color) {
            options.textColorOut = color;
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            options.centerLabel = centerLabel;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            options.isDialog = isDialog;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            options.outSideCancelable = cancelable;
            return this;
        }

        public TimePickerView build() {
            // Only a missing end is replaced, so giving one end keeps the default for the other.
            Calendar from = start;
            Calendar to = end;
            if (from == null) {
                from = Calendar.getInstance();
                // clear() first, so the default ends have zero seconds and milliseconds, not the
                // current ones.
                from.clear();
                from.set(1900, Calendar.JANUARY, 1);
            }
            if (to == null) {
                to = Calendar.getInstance();
                to.clear();
                to.set(2100, Calendar.DECEMBER, 31, 23, 59);
            }
            // The given Calendars are kept, not copied; changing them later changes the range that
            // refresh checks.
            return new TimePickerView(context, options, type, from, to, listener);
        }
    }
}
