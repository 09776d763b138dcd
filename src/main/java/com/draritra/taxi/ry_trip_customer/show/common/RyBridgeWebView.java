/*
 * Subclass of the shared bridge web view that adds no behaviour. Its shorter constructors pass
 * null attributes and style 0 down to the three-argument one.
 */
package com.draritra.taxi.ry_trip_customer.show.common;

import android.content.Context;
import android.util.AttributeSet;

import com.briroria.draritra.lib_common.libs.web.bridge.BridgeWebView;

public class RyBridgeWebView extends BridgeWebView {

    public RyBridgeWebView(Context context) {
        this(context, null);
    }

    public RyBridgeWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RyBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }

}
