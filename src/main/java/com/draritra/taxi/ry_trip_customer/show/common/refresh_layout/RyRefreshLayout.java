package com.draritra.taxi.ry_trip_customer.show.common.refresh_layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.link.DisplayUtils;

public class RyRefreshLayout extends SmartRefreshLayout {
    public RyRefreshLayout(Context context) {
        super(context);
    }

    /**
     * Only this constructor, used when inflating from XML, sets mHeaderHeight and mFooterHeight,
     * to 100dp and 60dp in pixels for this screen's density; the one-argument constructor keeps
     * SmartRefreshLayout's values.
     */
    public RyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int x = DisplayUtils.dp2px(context, 100.0F);
        int y = DisplayUtils.dp2px(context, 60.0F);
        mHeaderHeight = x;
        mFooterHeight = y;
    }
}
