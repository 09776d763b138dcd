// Stand-in for the AMap SDK (com.amap.api.navi.INaviInfoCallback): the navigation page's callback;
// the stand-in page never navigates, so it calls nothing on it.
package com.amap.api.navi;

public interface INaviInfoCallback {
}
