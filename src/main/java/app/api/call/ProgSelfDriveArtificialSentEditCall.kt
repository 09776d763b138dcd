/*
 * Binds ProgSelfDriveArtificialSentEditRequest to the MobilePlatRequest base; getCmd supplies the
 * fixed command name "ProgSelfDriveArtificialSentEdit".
 */
package app.api.call

import app.net.request.MobilePlatRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.ProgSelfDriveArtificialSentEditRequest

class ProgSelfDriveArtificialSentEditCall :
        MobilePlatRequest<ProgSelfDriveArtificialSentEditRequest>() {
    override fun getCmd(): String {
        return "ProgSelfDriveArtificialSentEdit"
    }
}
