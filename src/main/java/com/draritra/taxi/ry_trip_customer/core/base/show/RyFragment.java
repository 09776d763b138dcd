package com.draritra.taxi.ry_trip_customer.core.base.show;

import android.content.Context;

import com.briroria.draritra.lib_common.base.show.BaseMvpFragment;

/**
 * The base of the app's fragments: the views a page adds to the presenter dispatcher in
 * initPresenter hear the fragment's lifecycle through BaseMvpFragment.
 */
public abstract class RyFragment extends BaseMvpFragment {

    /**
     * Runs in onActivityCreated, once the page's view exists.
     */
    @Override
    public void initView() {
        initPresenter();
    }

    /**
     * Adds the page's views to the presenter dispatcher.
     */
    public void initPresenter() {
    }

    public Context getActivityContext() {
        return getActivity();
    }
}
