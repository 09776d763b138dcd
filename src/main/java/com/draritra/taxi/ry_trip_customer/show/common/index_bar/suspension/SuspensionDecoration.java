/*
 * Reads each entry's baseIndexTag, so datas must already be tagged and sorted by
 * IndexBarDataHelper and must be in the adapter's order. getItemOffsets reserves titleHeight above
 * each group start, and onDraw paints the title in that gap. onDrawOver paints the pinned title
 * over the children. The setters return this so that calls can chain.
 */
package com.draritra.taxi.ry_trip_customer.show.common.index_bar.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draritra.taxi.ry_trip_customer.show.common.index_bar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * Draws a title with the index letter above the first entry of each letter, and keeps the current
 * letter's title pinned at the top of the list while it scrolls.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    public List<? extends BaseIndexPinyinBean> datas;
    public Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint backgroundPaint = new Paint();
    public Rect bounds = new Rect();
    /**
     * In pixels; the constructor default is 30dp.
     */
    public int titleHeight;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2, this gives a 60 px title and 32 px text.
        titleHeight = (int) (30 * density);
        titlePaint.setTextSize(16 * density);
    }

    public SuspensionDecoration setDatas(List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas;
        return this;
    }

    public SuspensionDecoration setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
        return this;
    }

    public SuspensionDecoration setTitleBgColor(int color) {
        backgroundPaint.setColor(color);
        return this;
    }

    /**
     * Takes pixels, unlike the constructor's dp-based default.
     */
    public SuspensionDecoration setTitleFontSize(int size) {
        titlePaint.setTextSize(size);
        return this;
    }

    public SuspensionDecoration setTitleFontColor(int color) {
        titlePaint.setColor(color);
        return this;
    }

    /**
     * Returns null outside the data range or when no data is set, and callers read that as no
     * group.
     */
    public String getTag(int position) {
        if (datas == null || position < 0 || position >= datas.size()) {
            return null;
        }
        return datas.get(position).baseIndexTag;
    }

    public boolean isGroupStart(int position) {
        String tag = getTag(position);
        // With tags A, A, B, positions 0 and 2 start groups.
        return tag != null && (position == 0 || !tag.equals(getTag(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The layout position is used as the index into datas.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (isGroupStart(position)) {
            // Only the group's first item gets extra space, and only on top.
            outRect.set(0, titleHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (isGroupStart(position)) {
                // The title's bottom sits at the child's top minus its top margin, which fills the
                // offset reserved above.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, right, bottom - titleHeight, bottom, getTag(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        // The first attached child is taken as the topmost item, which holds for a top-to-bottom
        // linear list.
        View first = parent.getChildAt(0);
        int position = ((RecyclerView.LayoutParams) first.getLayoutParams()).getViewLayoutPosition();
        String tag = getTag(position);
        if (tag == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // The next letter's title pushes the pinned one up as it arrives.
        String next = getTag(position + 1);
        // With titleHeight 60, top padding 0, the first child's bottom at 40 and a new letter
        // next, top becomes -20. The pinned title then slides up by 20 px.
        if (next != null && !next.equals(tag) && first.getBottom() < top + titleHeight) {
            top = first.getBottom() - titleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(),
                top, top + titleHeight, tag);
    }

    public void drawTitle(Canvas c, int left, int right, int top, int bottom, String tag) {
        c.drawRect(left, top, right, bottom, backgroundPaint);
        // The reused bounds field avoids allocating during drawing.
        titlePaint.getTextBounds(tag, 0, tag.length(), bounds);
        // The text is inset by half the title height. Its baseline is the title's middle plus half
        // the text height, which centres it vertically.
        c.drawText(tag, left + titleHeight / 2f, top + (bottom - top) / 2f + bounds.height() / 2f, titlePaint);
    }

}
