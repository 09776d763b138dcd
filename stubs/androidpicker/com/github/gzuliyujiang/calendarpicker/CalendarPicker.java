/*
 * Stand-in for AndroidPicker's CalendarPicker (com.github.gzuliyujiang.calendarpicker), which
 * Maven Central does not serve: a date range chosen on two Android DatePickers, the first and the
 * last day, held within the allowed range; ok hands both days, earlier first, to the listener.
 */
package com.github.gzuliyujiang.calendarpicker;

import android.app.Activity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.calendarpicker.core.ColorScheme;
import com.github.gzuliyujiang.dialog.ModalDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows the range as two stacked Android DatePickers, first day then last, not the library's
 * scrolling month calendar; on ok the earlier of the two days is passed first.
 */
public class CalendarPicker extends ModalDialog {
    private DatePicker startPicker;
    private DatePicker endPicker;
    private OnRangeDatePickListener onRangeDatePickListener;

    public CalendarPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        startPicker = new DatePicker(activity);
        endPicker = new DatePicker(activity);
        layout.addView(startPicker);
        layout.addView(endPicker);
        return layout;
    }

    /**
     * Only the title and ok texts are coloured here; the library colours the calendar's days.
     */
    public void setColorScheme(ColorScheme colorScheme) {
        titleView.setTextColor(colorScheme.dayStressTextColor());
        okView.setTextColor(colorScheme.daySelectBackgroundColor());
    }

    public void setRangeDate(Date minDate, Date maxDate) {
        long min = Math.min(minDate.getTime(), maxDate.getTime());
        long max = Math.max(minDate.getTime(), maxDate.getTime());
        for (DatePicker picker : new DatePicker[]{startPicker, endPicker}) {
            picker.setMinDate(min);
            picker.setMaxDate(max);
        }
    }

    public void setSelectedDate(Date startDate, Date endDate) {
        show(startPicker, startDate);
        show(endPicker, endDate);
    }

    private static void show(DatePicker picker, Date date) {
        if (date == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnRangeDatePickListener(OnRangeDatePickListener onRangeDatePickListener) {
        this.onRangeDatePickListener = onRangeDatePickListener;
    }

    private static Date day(DatePicker picker) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar.getTime();
    }

    @Override
    protected void onOk() {
        if (onRangeDatePickListener != null) {
            Date start = day(startPicker);
            Date end = day(endPicker);
            onRangeDatePickListener.onRangeDatePicked(start.before(end) ? start : end,
                    start.before(end) ? end : start);
        }
    }
}
