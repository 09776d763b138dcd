/*
 * A pull-to-refresh layout whose constructor builds a material-style header, sizes and pads it,
 * and links it back to this layout. The header is then registered as both header view and UI
 * handler, so it receives pull events.
 */
package com.briroria.draritra.lib_common.view.list.impl;

import android.content.Context;
import android.util.AttributeSet;

import com.briroria.draritra.lib_common.view.list.base.BasePtrFrameLayout;
import com.briroria.draritra.lib_common.view.list.header.RyMaterialHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

public class PtrMaterialFrameLayout extends BasePtrFrameLayout {
    public RyMaterialHeader header;

    public final void initViews() {
        header = new RyMaterialHeader(getContext());
        int padding = PtrLocalDisplay.dp2px(15);
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values, giving full width and content
        // height. The header gets 15 dp of top padding and 10 dp of bottom padding.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, padding, 0, PtrLocalDisplay.dp2px(10));
        header.setPtrFrameLayout(this);

        setHeaderView(header);
        addPtrUIHandler(header);
    }

    public PtrMaterialFrameLayout(Context context) {
        this(context, null);
    }

    public PtrMaterialFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrMaterialFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

}
