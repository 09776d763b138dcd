/*
 * offset is the scroll distance in pixels from the start of page 0, along the orientation. fill
 * places every item by its page, row and column, shifts it by offset, and attaches only the items
 * that touch the visible area. scrollBy clamps offset to [0, getMaxOffset()] and refills. At idle,
 * onScrollStateChanged smooth-scrolls to the nearest page, which needs the RecyclerView captured
 * in onAttachedToWindow. notifyPage tells the listener when the page count or index changes.
 */
package com.draritra.taxi.ry_trip_customer.show.common.pager_recyclerview;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out in pages of rows x columns, page after page along the orientation
 * (RecyclerView.HORIZONTAL or VERTICAL), and settles on a whole page when a scroll ends.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager {
    /**
     * rows and columns divide sizes and indexes in fill, so both must be positive.
     */
    public int rows;
    public int columns;
    public int orientation;
    public int offset;
    public int pageIndex;
    /**
     * Starts at -1, so the first notifyPage always reports, even for zero pages.
     */
    public int pageCount = -1;
    /**
     * Stays null until attached, and snapping is skipped until then.
     */
    public RecyclerView recyclerView;
    public OnPageChangeListener onPageChangeListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
    }

    public interface OnPageChangeListener {
        void onPageChanged(int pageCount, int pageIndex);

        void onPageStateChanged(int state);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    public int getPageCount() {
        int pageSize = rows * columns;
        // Ceiling division: 10 items in 2x4 pages give (10 + 7) / 8 = 2 pages, and 0 items give 0.
        return (getItemCount() + pageSize - 1) / pageSize;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // fill measures every child exactly, so these defaults never decide a child's size.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL;
    }

    public int getPageLength() {
        return orientation == RecyclerView.HORIZONTAL
                ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    public int getMaxOffset() {
        // Three pages of 1000 px give 2000. One page or none gives 0.
        return Math.max(0, (getPageCount() - 1) * getPageLength());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
        } else {
            // Pulls offset back when items are removed or the view shrinks, so the last page is
            // never overshot.
            offset = Math.min(offset, getMaxOffset());
            fill(recycler);
        }
        notifyPage();
    }

    /**
     * Lays out the items that show at the current offset and recycles the rest.
     */
    public void fill(RecyclerView.Recycler recycler) {
        // Every child is detached, and only visible ones are re-added; whatever stays in scrap is
        // recycled at the end.
        detachAndScrapAttachedViews(recycler);
        int usableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int usableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Integer division: 1000 px over 3 columns gives 333 px cells, and the leftover pixel
        // stays empty.
        int itemWidth = usableWidth / columns;
        int itemHeight = usableHeight / rows;
        int pageSize = rows * columns;
        Rect visible = new Rect(0, 0, usableWidth, usableHeight);
        Rect item = new Rect();
        for (int i = 0; i < getItemCount(); i++) {
            // With 2 rows and 3 columns, item 8 falls on page 1, row 0, column 2.
            int page = i / pageSize;
            int row = (i % pageSize) / columns;
            int column = (i % pageSize) % columns;
            int left = column * itemWidth;
            int top = row * itemHeight;
            if (orientation == RecyclerView.HORIZONTAL) {
                // Horizontal pages sit side by side; vertical pages are stacked one under another.
                left += page * usableWidth - offset;
            } else {
                top += page * usableHeight - offset;
            }
            item.set(left, top, left + itemWidth, top + itemHeight);
            // Rect.intersects uses strict comparisons, so an item that only touches the visible
            // edge is not attached.
            if (!Rect.intersects(visible, item)) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            view.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY));
            // Cells were computed from 0, so the padding is added back here.
            layoutDecorated(view, getPaddingLeft() + item.left, getPaddingTop() + item.top,
                    getPaddingLeft() + item.right, getPaddingTop() + item.bottom);
        }
        // Copied because removeAndRecycleView changes the scrap list while it is being walked.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    public int scrollBy(int delta, RecyclerView.Recycler recycler) {
        // With offset 1900, max 2000 and delta 300, the target is 2000 and 100 is consumed.
        // Returning less than asked tells RecyclerView that the edge was reached.
        int target = Math.max(0, Math.min(offset + delta, getMaxOffset()));
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageStateChanged(state);
        }
        // Snapping only runs once scrolling stops and the page size is known.
        if (state != RecyclerView.SCROLL_STATE_IDLE || getPageLength() <= 0) {
            return;
        }
        // With 1000 px pages, offset 1400 rounds to page 1 and scrolls back 400 px. Offset 1600
        // rounds to page 2 and scrolls forward 400 px.
        int page = Math.round(offset / (float) getPageLength());
        int distance = page * getPageLength() - offset;
        if (distance != 0 && recyclerView != null) {
            // Settle on the nearest page; the next idle state reports it.
            if (orientation == RecyclerView.HORIZONTAL) {
                recyclerView.smoothScrollBy(distance, 0);
            } else {
                recyclerView.smoothScrollBy(0, distance);
            }
        } else {
            // Already on a page boundary, so only the page report is left.
            notifyPage();
        }
    }

    public void notifyPage() {
        int count = getPageCount();
        // Uses the same rounding as the snap, so the index is the nearest page.
        int page = getPageLength() > 0 ? Math.round(offset / (float) getPageLength()) : 0;
        // The listener only hears about real changes in page count or index.
        if (count != pageCount || page != pageIndex) {
            pageCount = count;
            pageIndex = page;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(pageCount, pageIndex);
            }
        }
    }
}
