package com.draritra.taxi.ry_trip_customer.core.base.show;

import android.content.Context;

import com.briroria.draritra.lib_common.base.show.BaseMvpActivity;

/**
 * The base of the app's activities: the views a screen adds to the presenter dispatcher in
 * initPresenter hear the activity's lifecycle through BaseMvpActivity.
 */
public abstract class RyActivity extends BaseMvpActivity {

    /**
     * Runs inside onCreate, before presenters get the view-created event.
     */
    @Override
    public void initView() {
        initPresenter();
    }

    /**
     * Adds the screen's views to the presenter dispatcher.
     */
    public void initPresenter() {
    }

    public Context getActivityContext() {
        return this;
    }
}
