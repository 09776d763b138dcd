package com.briroria.draritra.lib_common.view.list.header;

import android.content.Context;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/**
 * The app's classic pull-to-refresh header: arrow, text and last-update time.
 */
public class RyPtrClassicDefaultHeader extends PtrClassicDefaultHeader {

    public RyPtrClassicDefaultHeader(Context context) {
        super(context);
    }
}
