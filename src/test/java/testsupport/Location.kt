package testsupport

import android.Manifest
import app.common.ui.LocationManager
import app.init.AppContext
import com.amap.api.location.AMapLocationClient
import com.briroria.draritra.coach.client.lib3rd_map.IMap
import com.briroria.draritra.coach.client.lib3rd_map.bean.MapMsg
import com.briroria.ruyueuser.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A device located as the app leaves it after the privacy agreement (consent stored, the map SDK
 * set up as the splash screen does on agreeing) and the location permission: LocationManager holds
 * the stand-in AMap fix (amap.stub.location, Guangzhou by default).
 */
fun located() {
    val app = RuntimeEnvironment.getApplication()
    StubBackend.server
    AppContext.getPreferences().put(R.string.ry_sp_user_allow_private, true)
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    AMapLocationClient.updatePrivacyShow(app, true, true)
    AMapLocationClient.updatePrivacyAgree(app, true)
    (AppContext.getService("SERVICE_MAP") as IMap).init(MapMsg().apply {
        this.app = app
        appKey = app.getString(R.string.map_key)
        dev = AppContext.isAgreed()
    })
    idleUntil { LocationManager.INSTANCE.locationInfo.addressName.isNotEmpty() }
}
