// Stand-in for the AMap SDK (com.amap.api.services.route.BusRouteResult): a result type of the route
// search listener; the stand-in plans driving routes only, so none is ever made.
package com.amap.api.services.route;

public class BusRouteResult {
    private BusRouteResult() {
    }
}
