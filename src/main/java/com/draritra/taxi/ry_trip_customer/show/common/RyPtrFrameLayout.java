/*
 * Pull-to-refresh layout from the shared list library with fixed defaults. All constructors chain
 * to the three-argument one, which applies them, so every instance starts with the same settings.
 */
package com.draritra.taxi.ry_trip_customer.show.common;

import android.content.Context;
import android.util.AttributeSet;

import com.briroria.draritra.lib_common.view.list.impl.PtrClassicFrameLayout;

public class RyPtrFrameLayout extends PtrClassicFrameLayout {

    public RyPtrFrameLayout(Context context) {
        this(context, null);
    }

    public RyPtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RyPtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyDefaults();
    }

    /**
     * Calling this again resets any of these settings that were changed later back to these
     * values.
     */
    public final void applyDefaults() {
        this.setPinContent(false);
        this.setResistance(1.7f);
        this.setRatioOfHeaderHeightToRefresh(1.2f);
        this.setDurationToClose(200);
        this.setDurationToCloseHeader(1000);
        this.setPullToRefresh(false);
        this.setKeepHeaderWhenRefresh(true);
    }
}
