/*
 * Switches MIUI's dark status bar mode through reflection, because the MIUI layout-params class
 * and its flag are only reachable by name at runtime. isEffective checks that the class and field
 * exist. setStatusBarLightMode reads the field's int value and passes it to the window's
 * setExtraFlags.
 */
package com.briroria.draritra.coach.client.lib_utils.status_bar.impl;

import android.app.Activity;
import android.view.Window;

import com.briroria.draritra.coach.client.lib_utils.status_bar.IStatusBarFontHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MIUIHelper implements IStatusBarFontHelper {
    @Override
    public boolean isEffective(Activity activity) {
        //判断是否有这个字段
        try {
            // Any failure to load the class or find the field lands in the catch and reports
            // false; the activity argument is never read.
            Class clazz = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = clazz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    //看字段Miui修改状态栏
    @Override
    public boolean setStatusBarLightMode(Activity activity, boolean dark) {
        // Stays false when the window is null or any reflective step throws.
        boolean result = false;

        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();

            try {
                Class layoutParam = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParam.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParam);

                //动态调用
                Method extraField = clazz.getMethod("setExtraFlags", int.class, int.class);

                // When dark, the flag is passed as both arguments; otherwise 0 is passed first
                // with the flag second.
                if (dark) {
                    extraField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraField.invoke(window, 0, darkModeFlag);
                }

                result = true;
            } catch (Exception e) {
            }
        }

        return result;
    }
}
