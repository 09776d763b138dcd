/*
 * A single-wheel picker: the builder gathers options and an initial position, setPicker fills the
 * wheel, and submit reports the wheel's value as the first option index. The chosen position is
 * kept in selectOption so a later setPicker selects it again, clamped into the new list.
 */
package com.briroria.draritra.android.ry_common.picker_view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Picks one item of a list on a wheel; submit hands its index to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        /** options2 and options3 are 0: there is one wheel. */
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel;
    /**
     * Set by the builder and setSelectOptions; read whenever setPicker refills the wheel.
     */
    private int selectOption;

    private OptionsPickerView(Context context, PickerOptions options, int selectOption, OnOptionsSelectListener listener) {
        super(context, options);
        this.listener = listener;
        this.selectOption = selectOption;
        // No label, so no text is added beside the wheel.
        wheel = addWheel(null);
    }

    /**
     * Puts items on the wheel (by toString) and selects the chosen option again.
     */
    public void setPicker(List<T> items) {
        String[] rows = new String[items.size()];
        for (int i = 0; i < rows.length; i++) {
            // String.valueOf shows a null item as "null".
            rows[i] = String.valueOf(items.get(i));
        }
        // For example, selectOption 4 with three items selects row 2.
        setRows(wheel, rows, selectOption);
    }

    public void setSelectOptions(int option1) {
        selectOption = option1;
        // Also stored, so the next setPicker call selects it again.
        wheel.setValue(option1);
    }

    @Override
    void onSubmit(View v) {
        // The wheel's value is the row index set by setRows.
        listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
    }

    public static class Builder {

        private final Context context;
        private final OnOptionsSelectListener listener;
        /**
         * Every view built from this builder shares this one options object.
         */
        private final PickerOptions options = new PickerOptions();
        private int selectOption;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            options.title = title;
            return this;
        }

        public Builder setTitleColor(int color) {
            options.titleColor = color;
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

        public Builder setTextColorCenter(int color) {
            options.textColorCenter = color;
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            options.lineSpacingMultiplier = multiplier;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            selectOption = option1;
            return this;
        }

        /**
         * T comes from the call site, as in OptionsPickerView<String> view = builder.build().
         */
        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(context, options, selectOption, listener);
        }
    }
}
