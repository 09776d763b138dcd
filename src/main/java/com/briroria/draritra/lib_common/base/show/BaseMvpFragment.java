/*
 * Base fragment that forwards its lifecycle to an MvpLifecycleDispatcher synchronously, each
 * dispatch running right after the matching super call. initView runs in onActivityCreated before
 * presenters receive the fragment's root view, and view teardown rather than fragment teardown
 * triggers dispatchDestroy. Methods that reach the host go through getActivity(), so they need the
 * fragment to be attached.
 */
package com.briroria.draritra.lib_common.base.show;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mvp.context.ActivityContext;
import app.mvp.context.ActivityHost;
import app.mvp.presenter2.MvpLifecycleDispatcher;

/**
* @fileName : BaseMvpFragment.java
* @description : 所有mvp模式的fragment的基类
*/
public abstract class BaseMvpFragment extends BaseFragment implements ActivityContext {
    public MvpLifecycleDispatcher presenter = new MvpLifecycleDispatcher();

    /**
     * Requires the fragment to be attached, since getActivity() is dereferenced and is null when
     * detached.
     */
    @Override
    public boolean isFinishing() {
        return getActivity().isFinishing();
    }

    @Override
    public ActivityHost getActivityHost() {
        // Returns null when the host activity does not implement ActivityHost, so callers must
        // check.
        if (getActivity() instanceof ActivityHost) {
            return (ActivityHost) getActivity();
        }
        return null;
    }

    @Override
    public MvpLifecycleDispatcher getPresenterDispatcher() {
        return presenter;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public Object getPresenter(Class c) {
        return presenter.getPresenter(c);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();

        // getView() here is the view returned from onCreateView, or null if none was created.
        presenter.dispatchViewCreated(savedInstanceState, getView());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.dispatchActivityResult(requestCode, resultCode, data);
    }

    /**
     * @description : 在presenter收到视图创建事件之前调用
     */
    public abstract void initView();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sent from onDestroyView rather than onDestroy, so presenters learn the view is gone even
        // while the fragment instance remains.
        presenter.dispatchDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the new hidden flag through the dispatcher's onResult: true when the fragment was
        // just hidden, false when shown.
        presenter.onResult(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.dispatchPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.dispatchRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.dispatchResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.dispatchSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.dispatchStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.dispatchStop();
    }

    @Override
    public void finish2() {
        getActivity().finish();
    }
}
