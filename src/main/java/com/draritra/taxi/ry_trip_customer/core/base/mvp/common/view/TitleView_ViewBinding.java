/*
 * Binds TitleView's title bar field from a root view and clears it again. The constructor looks up
 * R.id.ry_top_title as a required TopView, and unbind nulls the target before the field, so a
 * second unbind throws IllegalStateException.
 */
package com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.draritra.taxi.ry_trip_customer.show.common.TopView;
import com.briroria.ruyueuser.R;

public class TitleView_ViewBinding implements Unbinder {
    public TitleView target;

    @UiThread
    public TitleView_ViewBinding(TitleView target, View source) {
        this.target = target;

        target.mRyTopTitle = Utils.findRequiredViewAsType(source, R.id.ry_top_title, "field 'mRyTopTitle'", TopView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TitleView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRyTopTitle = null;
    }
}
