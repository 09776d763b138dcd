// Stand-in for the AMap SDK (com.amap.api.navi.AmapPageType): the navigation page to open.
package com.amap.api.navi;

public enum AmapPageType {
    NAVI
}
