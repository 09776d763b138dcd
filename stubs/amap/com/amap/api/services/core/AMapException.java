// Stand-in for the AMap SDK (com.amap.api.services.core.AMapException): a search SDK error, and
// the result code of a successful search.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
