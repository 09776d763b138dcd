package com.draritra.taxi.ry_trip_customer.core.bean.global.event;

import com.briroria.draritra.lib_common.base.bean.BaseEntity;

/**
 * 事件Bean对象-用来更新用户名字
 */
public class ChangeNameEvent extends BaseEntity {
}
