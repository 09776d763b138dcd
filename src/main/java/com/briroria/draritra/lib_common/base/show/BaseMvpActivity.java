/*
 * Base activity that forwards each lifecycle callback to an MvpLifecycleDispatcher and acts as its
 * own ActivityContext and ActivityHost. Each callback first runs super, then queues the matching
 * dispatch on the handler, so presenters see the event after the platform step;
 * onSaveInstanceState is the one dispatched inline. Subclasses build their views in initView,
 * which onCreate calls before the view-created event is queued. Shake handling comes from
 * BaseDebugActivity through the super calls in onPause and onResume.
 */
package com.briroria.draritra.lib_common.base.show;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import app.mvp.context.ActivityContext;
import app.mvp.context.ActivityHost;
import app.mvp.presenter2.MvpLifecycleDispatcher;

/**
* @fileName : BaseMvpActivity.java
* @description : activity的基类，所有代订阅的activity通过其完成mvp构建
*/
public abstract class BaseMvpActivity extends BaseDebugActivity implements ActivityContext, ActivityHost {
    /**
     * Created in the constructor, before any lifecycle callback, so every override can dispatch
     * without a null check.
     */
    public MvpLifecycleDispatcher presenter;
    public Handler handler;

    public BaseMvpActivity() {
        this.presenter = new MvpLifecycleDispatcher();
        // The no-argument Handler binds to the creating thread's looper. Each lifecycle event but
        // save-state is posted to it, so presenters get it after the activity callback returns, in
        // the order the callbacks ran.
        this.handler = new Handler();
    }


    @Override
    public MvpLifecycleDispatcher getPresenterDispatcher() {
        return presenter;
    }

    @Override
    public Object getPresenter(Class c) {
        return presenter.getPresenter(c);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        handler.post(new Runnable() {
            @Override
            public void run() {
                presenter.dispatchActivityResult(requestCode, resultCode, data);
            }
        });
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView runs synchronously before the post, so presenters receiving dispatchViewCreated
        // see the state initView left, along with the window's decor view.
        initView();
        handler.post(new Runnable() {
            @Override
            public void run() {
                presenter.dispatchViewCreated(savedInstanceState, getWindow().getDecorView());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The destroy event reaches presenters only after super.onDestroy and this method have
        // both returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                presenter.dispatchDestroy();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu is consumed by returning true; back finishes the activity and returns false; other
        // keys also return false, and super.onKeyDown is called for none of them.
        boolean back = false;
        if (KeyEvent.KEYCODE_MENU == keyCode) {
            return true;
        } else if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
        }

        return back;
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        handler.post(new Runnable() {
            @Override
            public void run() {
                presenter.onIntent(intent);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        handler.post(new Runnable() {
            @Override
            public void run() {
                presenter.dispatchPause();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[]
            permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        handler.post(new Runnable() {
            @Override
            public void run() {
                presenter.dispatchRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        handler.post(new Runnable() {
            @Override
            public void run() {
                presenter.dispatchResume();
            }
        });
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Dispatched inline rather than posted so presenters can write into outState before this
        // method returns and the framework takes the bundle.
        presenter.dispatchSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        handler.post(new Runnable() {
            @Override
            public void run() {
                presenter.dispatchStart();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        handler.post(new Runnable() {
            @Override
            public void run() {
                presenter.dispatchStop();
            }
        });
    }

    /**
     * The activity itself serves as context, host and finish target for its presenters.
     */
    @Override
    public BaseMvpActivity getActivity() {
        return this;
    }

    @Override
    public void finish2() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ActivityHost getActivityHost() {
        return this;
    }

    /**
    * @description : 初始化中间步骤，包括所有的组件
    * @param : none
    * @return : none
    */

    public abstract void initView();
}
