/*
 * IndexBar draws indexDatas as rows of equal height. A touch maps its y to one row and passes that
 * letter to onIndexPressed. onIndexPressed scrolls layoutManager to the first source entry with
 * that letter. setIndexData sorts the given list in place, so the adapter must show that same
 * list. needRealIndex is only read inside setIndexData, so it has to be set first.
 */
package com.draritra.taxi.ry_trip_customer.show.common.index_bar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.draritra.taxi.ry_trip_customer.show.common.index_bar.bean.BaseIndexPinyinBean;
import com.draritra.taxi.ry_trip_customer.show.common.index_bar.helper.IndexBarDataHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The letter bar beside an indexed list: touching a letter shows it in the hint view and scrolls
 * the list to the first entry under it. With needRealIndex it shows only the letters the data has.
 */
public class IndexBar extends View {
    /**
     * Arrays.asList is fixed-size, so the field below copies it.
     */
    public static final List<String> DEFAULT_INDEX = Arrays.asList(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");

    public IndexBarDataHelper dataHelper = new IndexBarDataHelper();
    /**
     * The full alphabet plus "#" until setIndexData replaces it, which only happens when
     * needRealIndex is set.
     */
    public List<String> indexDatas = new ArrayList<>(DEFAULT_INDEX);
    /**
     * Positions found here go straight to scrollToPositionWithOffset, so this list must match the
     * adapter's order.
     */
    public List<? extends BaseIndexPinyinBean> sourceDatas = new ArrayList<>();
    public boolean needRealIndex;
    public TextView hintTextView;
    public LinearLayoutManager layoutManager;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBarDataHelper getDataHelper() {
        return dataHelper;
    }

    public IndexBar setHintTextView(TextView hintTextView) {
        this.hintTextView = hintTextView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /**
     * Prepares the entries (pinyin, letter, order) that the letters scroll to.
     */
    public IndexBar setIndexData(List<? extends BaseIndexPinyinBean> datas) {
        // Keeps the caller's list itself rather than a copy; the next line sorts it in place.
        this.sourceDatas = datas;
        dataHelper.setSourceData(datas);
        if (needRealIndex) {
            indexDatas = dataHelper.getIndexTags(datas);
        }
        requestLayout();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexDatas.isEmpty()) {
            return;
        }
        float itemHeight = getItemHeight();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centres text in a row: with itemHeight 40, ascent top -12 and bottom 3, the baseline
        // falls 24.5 px into the row.
        float baseOffset = (itemHeight - metrics.bottom - metrics.top) / 2;
        for (int i = 0; i < indexDatas.size(); i++) {
            canvas.drawText(indexDatas.get(i), getWidth() / 2f,
                    getPaddingTop() + itemHeight * i + baseOffset, paint);
        }
    }

    public float getItemHeight() {
        // A 540 px content height with 27 letters gives 20 px rows. onDraw and onTouchEvent check
        // for an empty list before calling this.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexDatas.size();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexDatas.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With 20 px rows, y = 95 gives row 4. Clamping keeps drags above or below the bar
                // on the first or last letter.
                int index = (int) ((event.getY() - getPaddingTop()) / getItemHeight());
                index = Math.max(0, Math.min(index, indexDatas.size() - 1));
                onIndexPressed(indexDatas.get(index));
                return true;
            // Up, cancel and any other action hide the hint. Every action returns true, so the
            // view keeps receiving the moves of the gesture.
            default:
                if (hintTextView != null) {
                    hintTextView.setVisibility(View.GONE);
                }
                return true;
        }
    }

    public void onIndexPressed(String tag) {
        // The hint updates even when no layout manager is set.
        if (hintTextView != null) {
            hintTextView.setVisibility(View.VISIBLE);
            hintTextView.setText(tag);
        }
        if (layoutManager == null) {
            return;
        }
        // Only the first matching entry counts. A letter with no entries, which can happen with
        // the default alphabet, scrolls nowhere.
        for (int i = 0; i < sourceDatas.size(); i++) {
            if (tag.equals(sourceDatas.get(i).baseIndexTag)) {
                // Offset 0 puts that entry at the very top of the list.
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
