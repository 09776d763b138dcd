package com.briroria.draritra.coach.client.lib3rd_map

import com.briroria.draritra.coach.client.lib3rd_map.amap3d.AMap3DUtils

/**
 * 地图服务（"SERVICE_MAP"），由高德 3D 地图实现
 */
object MapUtils : IMap by AMap3DUtils.INSTANCE
