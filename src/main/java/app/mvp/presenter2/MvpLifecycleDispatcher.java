/*
 * Two-level lifecycle dispatcher: presenters are its own listeners, and the view each presenter
 * creates is kept in a PresenterRegistry. Each dispatch runs under this object's lock, presenters
 * first and then views, and destroy also empties both lists. addPresenter registers a pair, and
 * presenter lookup by type searches the registry of views.
 */
package app.mvp.presenter2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.mvp.base2.LifecycleDispatcher;

/**
 *
 * Desc: presenter的生命周期分发
 */
public class MvpLifecycleDispatcher extends LifecycleDispatcher<BasePresenter> {

    /**
     * Holds views, not presenters; getPresenter searches here.
     */
    public PresenterRegistry presenterRegistry = new PresenterRegistry();

    @Override
    public void clearListeners() {
        super.clearListeners();
        presenterRegistry.clearListeners();
    }

    @Override
    public synchronized void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        // Presenters receive each event before any view does.
        super.dispatchActivityResult(requestCode, resultCode, data);
        presenterRegistry.dispatchActivityResult(requestCode, resultCode, data);
    }

    @Override
    public synchronized void dispatchViewCreated(Bundle savedInstanceState, View table) {
        super.dispatchViewCreated(savedInstanceState, table);
        presenterRegistry.dispatchViewCreated(savedInstanceState, table);
    }

    @Override
    public synchronized void dispatchResume() {
        super.dispatchResume();
        presenterRegistry.dispatchResume();
    }

    @Override
    public synchronized void dispatchPause() {
        super.dispatchPause();
        presenterRegistry.dispatchPause();
    }

    @Override
    public synchronized void dispatchRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.dispatchRequestPermissionsResult(requestCode, permissions, grantResults);
        presenterRegistry.dispatchRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public synchronized void dispatchStop() {
        super.dispatchStop();
        presenterRegistry.dispatchStop();
    }

    @Override
    public synchronized void dispatchSaveInstanceState(Bundle savedInstanceState) {
        super.dispatchSaveInstanceState(savedInstanceState);
        presenterRegistry.dispatchSaveInstanceState(savedInstanceState);
    }

    @Override
    public synchronized void dispatchStart() {
        super.dispatchStart();
        presenterRegistry.dispatchStart();
    }

    @Override
    public synchronized void dispatchDestroy() {
        super.dispatchDestroy();
        presenterRegistry.dispatchDestroy();
        // After a destroy both presenters and views are dropped, and getPresenter returns null.
        clearListeners();
    }

    /**
     * 添加一个presenter
     */
    public void addPresenter(BasePresenter presenter) {
        // The presenter is added first; createView then builds the view, whose BaseView
        // constructor calls setView on this presenter before the view reaches the registry. A
        // presenter already registered is not added twice, but createView still runs and its new
        // view is added unless it equals one already there.
        super.addListener(presenter);
        presenterRegistry.addListener(presenter.createView());
    }

    /**
     * 检索已注册的presenter
     */
    public Object getPresenter(Class clazz) {
        // Matches against the view objects in the registry, so an interface implemented only by a
        // presenter gives null; a class that is not an interface throws IllegalStateException.
        return presenterRegistry.findPresenter(clazz);
    }
}
