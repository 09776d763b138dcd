package app.ui.view

import app.mvp.contract.StatusView
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.CertificatesStatusResponse

/**
 * Certificate status screen on StatusView; the status response may be null.
 */
interface CertificateStatusView: StatusView {

    // 证书状态
    fun showCertificateStatus(statusResponse: CertificatesStatusResponse?)
}
