/*
 * Subclass of MaterialHeader that only passes a context to its constructor and adds no behavior of
 * its own.
 */
package com.briroria.draritra.lib_common.view.list.header;

import android.content.Context;

import in.srain.cube.views.ptr.header.MaterialHeader;

/**
 * The app's material-style pull-to-refresh header.
 */
public class RyMaterialHeader extends MaterialHeader {

    public RyMaterialHeader(Context context) {
        super(context);
    }
}
