package com.briroria.draritra.lib_common.view.list.base;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Base of the app's pull-to-refresh layouts; each subclass adds its own header.
 */
public class BasePtrFrameLayout extends PtrFrameLayout {

    public BasePtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
