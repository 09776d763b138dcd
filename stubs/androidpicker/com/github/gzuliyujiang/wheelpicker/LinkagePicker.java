/*
 * Stand-in for AndroidPicker's LinkagePicker (com.github.gzuliyujiang.wheelpicker), which Maven
 * Central does not serve: a dialog of up to three linked wheels, each an Android NumberPicker;
 * turning one level reloads the levels below it from the LinkageProvider.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkagePickedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LinkagePicker extends ModalDialog {
    private NumberPicker firstWheel;
    private NumberPicker secondWheel;
    private NumberPicker thirdWheel;
    private List<?> firstData = Collections.emptyList();
    private List<?> secondData = Collections.emptyList();
    private List<?> thirdData = Collections.emptyList();
    private LinkageProvider provider;
    private OnLinkagePickedListener onLinkagePickedListener;

    public LinkagePicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        LinearLayout layout = new LinearLayout(activity);
        firstWheel = wheel(layout);
        secondWheel = wheel(layout);
        thirdWheel = wheel(layout);
        firstWheel.setOnValueChangedListener((picker, oldVal, newVal) -> loadSecond());
        secondWheel.setOnValueChangedListener((picker, oldVal, newVal) -> loadThird());
        return layout;
    }

    private NumberPicker wheel(LinearLayout layout) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(wheel);
        return wheel;
    }

    public void setData(LinkageProvider data) {
        provider = data;
        firstWheel.setVisibility(data.firstLevelVisible() ? View.VISIBLE : View.GONE);
        thirdWheel.setVisibility(data.thirdLevelVisible() ? View.VISIBLE : View.GONE);
        firstData = fill(firstWheel, data.provideFirstData());
        loadSecond();
    }

    public void setOnLinkagePickedListener(OnLinkagePickedListener onLinkagePickedListener) {
        this.onLinkagePickedListener = onLinkagePickedListener;
    }

    /**
     * Every reload puts each wheel back on its first item, and the provider's find-index methods
     * are never called, so a picked value cannot be preset here as the library can.
     */
    private void loadSecond() {
        secondData = fill(secondWheel, provider.linkageSecondData(firstWheel.getValue()));
        loadThird();
    }

    private void loadThird() {
        thirdData = fill(thirdWheel, provider.thirdLevelVisible()
                ? provider.linkageThirdData(firstWheel.getValue(), secondWheel.getValue())
                : Collections.emptyList());
    }

    /** Shows the items on the wheel at its first position; keeps a copy, as providers reuse lists. */
    private static List<?> fill(NumberPicker wheel, List<?> data) {
        List<?> items = new ArrayList<>(data);
        String[] texts = new String[Math.max(1, items.size())];
        Arrays.fill(texts, "");
        for (int i = 0; i < items.size(); i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
        return items;
    }

    private static Object current(List<?> data, NumberPicker wheel) {
        return data.isEmpty() ? null : data.get(wheel.getValue());
    }

    @Override
    protected void onOk() {
        if (onLinkagePickedListener != null) {
            onLinkagePickedListener.onLinkagePicked(current(firstData, firstWheel),
                    current(secondData, secondWheel), current(thirdData, thirdWheel));
        }
    }
}
