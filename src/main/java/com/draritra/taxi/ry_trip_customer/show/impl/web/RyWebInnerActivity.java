/*
 * Hosts an in-app web page screen and passes Android lifecycle, activity-result, key and
 * permission callbacks to a WebInnerPresenter and its photo helper. The presenter field must be
 * set before any of these callbacks run, since only onKeyDown checks it for null.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity;
import com.briroria.ruyueuser.R;

import ui.web.inner.WebInnerPresenter;
import app.web.launcher.WebPagePresenter;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class RyWebInnerActivity extends RyBaseActivity {

    public WebInnerPresenter presenter;

    @Override
    public void initPresenter() {
        getPresenterDispatcher().addPresenter(presenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.getPresenter().onActivityResult(requestCode, resultCode, data);
        presenter.getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter and its photo helper are built and given the saved bundle before
        // super.onCreate runs, so they exist when base-class setup runs.
        presenter = new WebInnerPresenter(this);
        presenter.getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ry_web_activity_inner);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The cast assumes getPresenter() returns a WebPagePresenter; if it consumes the key, the
        // event stops here, otherwise default handling runs.
        if (presenter != null && ((WebPagePresenter) presenter.getPresenter()).onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionGen routes the result to the methods below that are annotated with the
        // matching request code.
        PermissionGen.onRequestPermissionsResult((Activity) getContext(), requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The photo helper writes into the bundle that onCreate later hands back to it.
        presenter.getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Both handlers are keyed to request code 9999, so only a result with that code reaches them.
     */
    @PermissionSuccess(requestCode = 9999)
    public void onCameraPermissionSuccess() {
        presenter.getPresenter().onPermissionGranted();
    }

    @PermissionFail(requestCode = 9999)
    public void onCameraPermissionFail() {
        presenter.getPresenter().showPermissionDenied();
    }
}
