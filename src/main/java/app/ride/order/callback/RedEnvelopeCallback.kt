package app.ride.order.callback

import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.RedEnvelopeInfo

/**
 * 红包回调接口
 */
interface RedEnvelopeCallback {
    /**
     * Called with the red envelope the user picked, or null when the selection was cleared.
     */
    fun onRedEnvelopeSelected(redEnvelope: RedEnvelopeInfo?)
}
