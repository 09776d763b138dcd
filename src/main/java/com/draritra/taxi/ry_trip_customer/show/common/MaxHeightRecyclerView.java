/*
 * RecyclerView whose height can be capped by a layout attribute. The cap is read once at
 * construction and applied on every measure pass.
 */
package com.draritra.taxi.ry_trip_customer.show.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.briroria.ruyueuser.R;

public class MaxHeightRecyclerView extends RecyclerView {
    public int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Index 0 of the styleable array. MATCH_PARENT or WRAP_CONTENT come back negative and
        // leave the height uncapped.
        maxHeight = typedArray.getLayoutDimension(0,
                maxHeight);
        typedArray.recycle();
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int newHeightSpec = heightSpec;
        // The AT_MOST spec replaces the parent's height spec entirely, so shorter content wraps
        // and taller content is held to maxHeight. The one-argument constructor skips initAttrs
        // and keeps 0, which means no cap.
        if (maxHeight > 0) {
            newHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, newHeightSpec);
    }
}
