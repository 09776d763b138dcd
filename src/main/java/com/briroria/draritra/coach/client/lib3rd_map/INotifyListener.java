/*
 * Receives the proximity hits registered through IMap.addLocNotify.
 */
package com.briroria.draritra.coach.client.lib3rd_map;

import com.briroria.draritra.coach.client.lib3rd_map.bean.LocMsg;

/**
 * 位置通知监听：定位点在目标点范围内时回调，distance 单位米
 */
public interface INotifyListener {

    void onNotify(LocMsg msg, float distance);
}
