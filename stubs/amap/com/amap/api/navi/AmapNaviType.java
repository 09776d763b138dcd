// Stand-in for the AMap SDK (com.amap.api.navi.AmapNaviType): the kind of navigation asked for.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
