/*
 * Fans activity lifecycle events out to a list of adapters: each dispatch method loops over the
 * listeners in insertion order and calls the matching hook on each one. The two callback methods
 * reach only listeners that also implement BooleanCallback or IntentCallback.
 * MvpLifecycleDispatcher chains a second dispatcher after this one.
 */
package app.mvp.base2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.callback.BooleanCallback;
import app.ui.callback.IntentCallback;

import java.util.ArrayList;

/**
 *
 * Desc: android activity的生命周期事件转发
 */
public abstract class LifecycleDispatcher<T extends BaseActivityAdapter> implements IntentCallback, BooleanCallback {

    /**
     * Registration order is call order; addListener keeps duplicates out.
     */
    public ArrayList<T> listeners = new ArrayList<>();

    @Override
    public void onResult(boolean yes) {
        for (T l : listeners) {
            // Listeners not implementing the callback interface are skipped without error.
            if (l instanceof BooleanCallback) {
                ((BooleanCallback) l).onResult(yes);
            }
        }
    }

    @Override
    public void onIntent(Intent intent) {
        for (T l : listeners) {
            if (l instanceof IntentCallback) {
                ((IntentCallback) l).onIntent(intent);
            }
        }
    }

    public void addListener(T listener) {
        // contains compares with equals, so a listener equal to one already registered is ignored.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void clearListeners() {
        listeners.clear();
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        // Adding or clearing listeners from inside a hook while this loop runs makes the ArrayList
        // iterator throw ConcurrentModificationException.
        for (T l : listeners) {
            l.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void dispatchViewCreated(Bundle savedInstanceState, View table) {
        for (T l : listeners) {
            l.onViewCreated(savedInstanceState, table);
        }
    }

    public void dispatchResume() {
        for (T l : listeners) {
            l.onResume();
        }
    }

    public void dispatchPause() {
        for (T l : listeners) {
            l.onPause();
        }
    }

    public void dispatchRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        for (T l : listeners) {
            l.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void dispatchStop() {
        for (T l : listeners) {
            l.onStop();
        }
    }

    public void dispatchSaveInstanceState(Bundle savedInstanceState) {
        // The same bundle goes to every listener, so all of them write into one outState.
        for (T l : listeners) {
            l.onSaveInstanceState(savedInstanceState);
        }

    }

    public void dispatchStart() {
        for (T l : listeners) {
            l.onStart2();
        }
    }

    public void dispatchDestroy() {
        for (T l : listeners) {
            l.onDestroy();
        }
    }
}
