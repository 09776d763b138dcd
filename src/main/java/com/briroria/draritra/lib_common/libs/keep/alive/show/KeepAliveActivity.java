/*
 * Shows a transparent, non-touchable window one pixel in size at the top-left corner, and
 * publishes the live activity in a static field. onCreate sets that field after shaping the
 * window, and onDestroy resets it to null. Code elsewhere can check the field to see whether the
 * activity is running.
 */
package com.briroria.draritra.lib_common.libs.keep.alive.show;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.lib_common.base.show.BaseActivity;
import com.briroria.draritra.lib_common.libs.keep.alive.bean.AliveConfig;

public class KeepAliveActivity  extends BaseActivity {
    /**
     * The static reference keeps the activity reachable until onDestroy clears it.
     */
    public static KeepAliveActivity instance;

    public static Intent createIntent(Context context) {
        return new Intent(context, KeepAliveActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RyLog.i(AliveConfig.TAG, "KeepAliveActivity onCreate");
        Window window = getWindow();
        // 设置大小
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        // Touches pass through to windows beneath, the window never takes key focus, and the
        // status bar is hidden. This leaves the window outside all user interaction.
        params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.dimAmount = 0f;
        params.format = PixelFormat.RGBA_8888;
        params.x = 0;
        params.y = 0;
        // Gravity LEFT|TOP with x = y = 0 and a 1 by 1 size pins the window to the single top-left
        // pixel.
        params.height = 1;
        params.width = 1;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        instance = this;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RyLog.i(AliveConfig.TAG, "KeepAliveActivity onDestroy");
        instance = null;
    }


}
