/*
 * Base for presenters and views. Every ActivityContext call is forwarded to the wrapped context
 * given to the constructor, and the lifecycle hooks are empty methods that LifecycleDispatcher
 * invokes from its dispatch methods, so subclasses override only the events they need.
 */
package app.mvp.base2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.mvp.context.ActivityContext;
import app.mvp.context.ActivityHost;
import app.mvp.presenter2.MvpLifecycleDispatcher;

/**
 *
 * Desc: activity adapter
 */
public class BaseActivityAdapter implements ActivityContext {

    /**
     * Every ActivityContext method of this class delegates here; the constructor sets it once.
     */
    @NonNull
    public ActivityContext hostControl;

    public BaseActivityAdapter(@NonNull ActivityContext activityContext) {
        this.hostControl = activityContext;
    }

    /**
     * Returns the same object as getContext.
     */
    public Context getActivityContext() {
        return hostControl.getContext();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * The view argument is passed through unchanged from dispatchViewCreated.
     */
    public void onViewCreated(Bundle savedInstanceState, View table) {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * Invoked by LifecycleDispatcher.dispatchStart.
     */
    public void onStart2() {
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    @Override
    public boolean isFinishing() {
        return hostControl.isFinishing();
    }

    @Override
    public ActivityHost getActivityHost() {
        return hostControl.getActivityHost();
    }

    @Override
    public MvpLifecycleDispatcher getPresenterDispatcher() {
        return hostControl.getPresenterDispatcher();
    }

    @Override
    public Context getContext() {
        return hostControl.getContext();
    }

    @Override
    public Object getPresenter(Class className) {
        return hostControl.getPresenter(className);
    }

    @Override
    public void finish2() {
        hostControl.finish2();
    }
}
