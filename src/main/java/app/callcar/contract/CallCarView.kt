/*
 * Declares what a call-car presenter can change on its screen: the departure, passenger and time
 * labels, the fare-rule list, route drawing and camera moves on an AMap, the calling state, and
 * the driver contact dialog.
 */
package app.callcar.contract

import app.mvp.contract.StatusView
import com.amap.api.maps.AMap
import com.chad.library.adapter.base.entity.node.BaseNode
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.core.map.bean.Steps

interface CallCarView: StatusView {
    fun setDepartureText(text:String?)
    fun setPassengerText(passenger:String)
    fun setTimeText(time:String)
    fun setRulesCosts(list:List<BaseNode>)
    fun refreshRulesCost()
    fun drawRoute(steps:ArrayList<Steps>,start:String?,end:String?, distance:Double,duration:Int)
    fun setCallingState(calling :Boolean)
    fun moveCamera(positionInfo:PositionInfo,zoom:Float)
    fun setMap(map: AMap?)
    fun requestDriver(type:Int,name:String?,phone:String)
    fun zoomToRoute(startPosition:PositionInfo,endPosition:PositionInfo)
}
