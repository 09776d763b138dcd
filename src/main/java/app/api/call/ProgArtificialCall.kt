/*
 * Binds ProgArtificialRequest to the MobilePlatRequest base, with getCmd returning the constant
 * "ProgArtificial".
 */
package app.api.call

import app.net.request.MobilePlatRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.ProgArtificialRequest

class ProgArtificialCall : MobilePlatRequest<ProgArtificialRequest>() {
    override fun getCmd(): String {
        return "ProgArtificial"
    }
}
