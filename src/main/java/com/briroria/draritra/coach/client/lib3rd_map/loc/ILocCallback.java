/*
 * Receives location results for listeners added through IMap.addLocCallback.
 */
package com.briroria.draritra.coach.client.lib3rd_map.loc;

import com.briroria.draritra.coach.client.lib3rd_map.bean.LocMsg;

/**
 * 定位回调
 */
public interface ILocCallback {

    void onSuccess(LocMsg msg);

    void onFail(int code, String msg);
}
