/*
 * Receives the outcomes of IUpdate.checkUpdate, delivered on the main thread.
 */
package com.briroria.draritra.coach.client.lib3rd_update;

public interface IUpdateCallback {

    /** 已是最新版本 */
    void onNewest();

    /** 用户选择更新 */
    void onUpdate();

    /** 用户取消更新 */
    void onCancel();

    /** 检查失败 */
    void onFail();
}
