/*
 * ViewPager that ignores swipes and takes its height from one registered page. Pages are stored by
 * index through addPage, and setCurrentPage selects which one sets the height. onMeasure measures
 * that page at its natural height and forces the pager to exactly that size.
 */
package com.draritra.taxi.ry_trip_customer.show.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 不可左右滑动的ViewPager
 */
public class NoScrollViewPager extends ViewPager {

    /*高度*/
    public int pageHeight = 0;

    /*位置*/
    public int pageIndex;

    /*页面集合*/
    public HashMap<Integer, View> pageViews = new LinkedHashMap<>();

    /**
     * 指定构造函数
     *
     * @param context 当前上下文对象
     */
    public NoScrollViewPager(Context context) {
        super(context);
    }

    /**
     * 指定构造函数
     *
     * @param context 当前上下文对象
     * @param attrs   属性集
     */
    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int i) {
        // Every call made without the smooth-scroll flag jumps straight to the page.
        super.setCurrentItem(i, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false from both touch methods keeps the pager from dragging and leaves touches
        // to its children.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * 设置当前页面
     *
     * @param pageIndex 页面位置
     */
    public void setCurrentPage(int pageIndex) {
        this.pageIndex = pageIndex;
        // Stores the index and reapplies the last measured height, but does not change the
        // displayed item. setLayoutParams requests a new layout, which remeasures using the new
        // index. The cast requires a LinearLayout parent.
        if (pageViews.size() > pageIndex) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pageHeight);
            } else {
                params.height = pageHeight;
            }
            this.setLayoutParams(params);
        }
    }

    /**
     * 添加页面
     *
     * @param pageView  页面视图
     * @param pageIndex 页面位置
     */
    public void addPage(View pageView, int pageIndex) {
        pageViews.put(pageIndex, pageView);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 计算当前视图高度
        if (pageViews.size() > pageIndex) {
            View view = pageViews.get(pageIndex);
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // When no page is registered for the index, pageHeight keeps its previous value, which
            // starts at 0.
            pageHeight = view.getMeasuredHeight();
        }

        // 调用父类方法
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
