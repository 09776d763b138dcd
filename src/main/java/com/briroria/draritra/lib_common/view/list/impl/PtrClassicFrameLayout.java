/*
 * A pull-to-refresh layout that builds a classic header during construction and installs it as
 * both header view and UI handler. It forwards last-update-time settings to that header. Both
 * forwarding setters do nothing while header is null.
 */
package com.briroria.draritra.lib_common.view.list.impl;

import android.content.Context;
import android.util.AttributeSet;

import com.briroria.draritra.lib_common.view.list.base.BasePtrFrameLayout;
import com.briroria.draritra.lib_common.view.list.header.RyPtrClassicDefaultHeader;

public class PtrClassicFrameLayout extends BasePtrFrameLayout {
    public RyPtrClassicDefaultHeader header;


    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader(context);
    }

    /**
     * Being final, this method cannot be overridden even though it runs from the constructor. The
     * header is built with getContext(), while the context argument becomes the relate object for
     * the last-update time.
     */
    public final void initHeader(Context context) {
        header = new RyPtrClassicDefaultHeader(getContext());
        setHeaderView(header);
        addPtrUIHandler(header);
        setLastUpdateTimeRelateObject(context);
    }

    public RyPtrClassicDefaultHeader getHeader() {
        return header;
    }

    public void setLastUpdateTimeKey(String key) {
        if (header != null) {
            header.setLastUpdateTimeKey(key);
        }
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        if (header != null) {
            header.setLastUpdateTimeRelateObject(object);
        }
    }
}
