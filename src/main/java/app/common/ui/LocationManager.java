/*
 * Keeps the last located address in a process-wide singleton. startLocation checks the stored
 * privacy-consent flag, creates the LocationHelper through init on first use, and starts it. The
 * helper's callback caches each result that has an address name. getLocationInfo returns that
 * cached result, or triggers locating and returns an empty PositionInfo until a result arrives.
 * destroyLocation releases the helper, so the next start creates a new one.
 */
package app.common.ui;

import android.content.Context;
import android.text.TextUtils;

import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo;
import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;
import com.briroria.ruyueuser.R;

import app.init.AppContext;
import app.location.LocationHelper;
import app.map.callback.PositionListener;

public enum LocationManager {
    INSTANCE;

    private LocationHelper mLocationTask;

    public PositionInfo getLocationInfo() {
        // A cached result without an address name counts as missing, so callers keep receiving
        // empty objects while locating runs.
        if (NullPointUtils.isEmpty(mPositionInfo) || TextUtils.isEmpty(mPositionInfo.getAddressName())) {
            startLocation();
            return new PositionInfo();
        }
        return mPositionInfo;
    }

    public void destroyLocation() {
        if (!NullPointUtils.isEmpty(mLocationTask)) {
            mLocationTask.release();
            mLocationTask = null;
        }
    }

    private PositionInfo mPositionInfo;

    synchronized public void init(Context context) {

        mLocationTask = new LocationHelper(context);
        mLocationTask.setCallback(new PositionListener() {
            @Override
            public void onPositionChanged(PositionInfo info) {
                if (NullPointUtils.isEmpty(info)
                        || NullPointUtils.isEmpty(info.getAddressName())) {
                    return;
                }
                mPositionInfo = info;
                RyLog.d("定位成功" + mPositionInfo.toString());
            }
        });
    }

    public void startLocation() {
        boolean isAllowPrivacy = (boolean) AppContext.getPreferences()
                .get(R.string.ry_sp_user_allow_private, false);
        // Without consent nothing starts, and getLocationInfo keeps returning empty objects.
        if (!isAllowPrivacy) return;

        if (NullPointUtils.isEmpty(mLocationTask)) {
            init(AppContext.getContext());
        }
        mLocationTask.start();
    }
}
