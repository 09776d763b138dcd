package com.briroria.draritra.coach.client.lib3rd_map.bean;

/**
 * 坐标系
 */
public enum EnumCoordType {
    /** 高德（国测局 GCJ-02） */
    AMAP,
    /** 百度 BD-09 */
    BAIDU,
    /** GPS WGS-84 */
    GPS
}
