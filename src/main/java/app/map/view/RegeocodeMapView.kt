package app.map.view

import com.amap.api.maps.AMap
import com.amap.api.services.geocoder.RegeocodeAddress
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderLocationResponse
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import app.mvp.contract.StatusView

/**
 * 逆地理编码地图视图接口
 */
interface RegeocodeMapView : StatusView {

    /**
     * 显示逆地理编码地址信息
     */
    fun showRegeocodeAddress(addressInfo: RegeocodeAddress)

    /**
     * 绑定地图
     */
    fun bindMap(map: AMap?)

    /**
     * 设置地图加载中显示
     */
    fun setMapLoading(loading: Boolean)

    /**
     * 移动地图摄像机到指定位置
     */
    fun moveCamera(center: PositionInfo?, mapZoomLevel: Float)

    /**
     * 显示带标题的位置信息
     */
    fun showLocationWithTitle(response: OrderLocationResponse, title: String)

    /**
     * 设置地图覆盖物显示
     */
    fun setMapOverlayVisible(addressVisible: Boolean)
}
