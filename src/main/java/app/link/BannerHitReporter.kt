/*
 * Reports a tap on a home banner item by sending its id to the server through
 * AddSildersHitsProtocol. The callback hides the loading view and ignores the reply. A single
 * shared instance comes from getInstance.
 */
package app.link

import app.net.callback.ResponseCallback
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.request.AddSildersHitsRequest
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.main.AddSildersHitsProtocol

/**
 * 主页轮播图点击量统计器。
 *
 */
class BannerHitReporter {
    companion object {
        private val instance = BannerHitReporter()
        @JvmStatic
        fun getInstance() = instance
    }

    // 添加相应轮播内容的点击信息
    fun reportHit(id: Int) {
        val request = AddSildersHitsRequest()
        request.id = id
        AddSildersHitsProtocol().request(request, HitCallback())
    }

    class HitCallback : ResponseCallback<BaseJsonResponse<*>>() {
        override fun shouldShowLoading() = false
        override fun onSuccess(data: BaseJsonResponse<*>) {
            // 不需要做任何操作
        }
    }
}
