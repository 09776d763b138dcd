/*
 * Declares the update-check service: set it up with an UpdateMsg, then call checkUpdate from an
 * Activity; the outcome arrives through IUpdateCallback.
 */
package com.briroria.draritra.coach.client.lib3rd_update;

import android.app.Activity;

import com.briroria.draritra.coach.client.lib3rd_update.bean.UpdateMsg;

/**
 * 版本更新服务，以 "SERVICE_UPDATE" 注册
 */
public interface IUpdate {

    void init(UpdateMsg msg);

    /**
     * 检查更新，有新版本时弹出更新对话框，结果在主线程回调
     */
    void checkUpdate(Activity activity, IUpdateCallback callback);
}
