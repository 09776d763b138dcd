/*
 * Base screen for the app's activities. On a restore after the system recreated it, it restarts
 * from the splash screen. It forces portrait mode and a hidden soft keyboard. Each subclass layout
 * is placed in a shared root layout below a status-bar view. From onCreate to onDestroy the
 * activity listens on the default EventBus, where a LogoutEvent clears the stored user and opens
 * login. Subclasses must set their layout after super.onCreate, because that is where rootView is
 * found.
 */
package com.draritra.taxi.ry_trip_customer.show.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.draritra.taxi.ry_trip_customer.core.base.show.RyActivity;
import com.draritra.taxi.ry_trip_customer.core.bean.global.event.LogoutEvent;
import com.draritra.taxi.ry_trip_customer.show.impl.main.SplashActivity;
import app.init.AppContext;
import app.address.presenter.LoginPresenter;
import com.briroria.ruyueuser.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class RyBaseActivity extends RyActivity {
    //根布局
    public LinearLayout rootView;
    //状态栏
    public View statusBarView;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a press is checked, so dragging or releasing outside the field leaves the keyboard
        // alone, and the event is still dispatched normally afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 判断点击与EditText之间的位置关系
     */
    public final boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Bounds come from the view's window position and the comparisons are strict, so with
            // left 0, top 200, width 300 and height 50, a press at y = 250 sits on the edge and
            // counts as outside.
            int left = l[0],
                top = l[1],
                bottom = top + v.getHeight(),
                right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom);
        }
        // No focus, or focus on a view that is not an EditText, is never outside, which also keeps
        // a null view away from hideKeyboard.
        return false;
    }

    /**
     * 方法描述:隐藏键盘
     *
     * @param v 文本框
     * @return boolean
     */
    public boolean hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //页面被系统重建时savedInstanceState不为空
        if (savedInstanceState != null) {
            //清除保存的状态数据
            savedInstanceState.clear();

            //跳转至启动页重新初始化
            Intent intent = new Intent(this, SplashActivity.class);
            // Clearing the task starts the splash screen on a fresh stack, and the setup below
            // still runs for this instance after finish2.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish2();
        }

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//软键盘不会强制弹出
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // This calls super so the base layout becomes the window content; the override below would
        // add to rootView, which is still null at this point.
        super.setContentView(R.layout.ry_activity_base);
        rootView = findViewById(R.id.ry_common_base_root_view);
        statusBarView = findViewById(R.id.ry_view_status_bar);
        //沉浸式状态栏初始化
        if (isStatusBarEnabled()) {
            initStatusBar();
        }

        // Balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * 沉浸式状态栏初始化
     */
    public void initStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        if (isStatusBarTinted()) {
            //白底黑字
            immersionBar.statusBarDarkFont(true);
            statusBarView.setBackgroundColor(getContext().getResources().getColor(R.color.ry_color_ffffff_ff));
        }
        immersionBar.statusBarView(statusBarView);
        immersionBar.init();
    }

    /**
     * 是否使能沉浸式状态栏，true（默认） 使用
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * 是否使用白底黑字，false（默认）
     */
    public boolean isStatusBarTinted() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.POSTING)
    public void onMessage(LogoutEvent logoutEvent) {
        // Cancelling requires the POSTING thread mode; priority 100 runs this ahead of
        // lower-priority subscribers, and subscribers not yet reached never get this event.
        EventBus.getDefault().cancelEventDelivery(logoutEvent);
        AppContext.getRepository().getUserStore().clearUserWrapper();
        //跳转至登录页
        getContext().startActivity(LoginPresenter.Companion.createLoginIntent(getContext()));
        finish2();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the root layout parameters from the file are dropped; the
        // next method gives the view MATCH_PARENT in both directions.
        setContentView(View.inflate(getContext(), layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT);
        rootView.addView(view, params);
    }
}
