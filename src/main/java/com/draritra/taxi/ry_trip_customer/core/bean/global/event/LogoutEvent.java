package com.draritra.taxi.ry_trip_customer.core.bean.global.event;

import com.briroria.draritra.lib_common.base.bean.BaseEntity;

/**
 * 事件Bean对象, 用来退出登陆
 */
public class LogoutEvent extends BaseEntity {
}
