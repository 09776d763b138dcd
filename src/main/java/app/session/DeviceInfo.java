/*
 * Gathers device details for the session. OS version and model are taken from Build once when the
 * object is created, and the telephony service is fetched for the carrier lookup. The carrier type
 * is recomputed from the SIM subscriber ID on every getCarrierType call, so it follows SIM
 * changes. Until the first refresh the public field holds 0.
 */
package app.session;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.device.info.DeviceDetails;

import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;

public class DeviceInfo extends DeviceDetails {
    public TelephonyManager telephonyManager;
    public String systemVersion = Build.VERSION.RELEASE;
    public String deviceModel = Build.MODEL;
    public int carrierType;

    public DeviceInfo(Context context, AppSession session) {
        super(context, session);

        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    /**
     * 1：中国移动，2：中国联通，3：中国电信，4：其他
     */
    public int getCarrierType() {
        refreshCarrierType();
        return carrierType;
    }

    /**
     * Needs phone-state permission, or getSubscriberId throws SecurityException, in which case
     * the IMSI is treated as unreadable.
     */
    public void refreshCarrierType() {
        //获取SIM卡中的IMSI码
        String IMSI;
        try {
            IMSI = telephonyManager.getSubscriberId();
        } catch (SecurityException e) {
            IMSI = null;
        }
        // A null or empty ID, including the permission-denied case above, gives 4.
        if (NullPointUtils.isEmpty(IMSI)) {
            carrierType = 4;
            return;
        }
        // Prefixes are tested in order against the start of the ID. For example, an ID starting
        // 46002 gives 1, one starting 46001 gives 2, and any other start falls through to 4.
        if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
            //中国移动
            carrierType = 1;
        } else if (IMSI.startsWith("46001")) {
            //中国联通
            carrierType = 2;
        } else if (IMSI.startsWith("46003")) {
            //中国电信
            carrierType = 3;
        } else {
            carrierType = 4;
        }
    }

    public String getSystemVersion() {
        return systemVersion;
    }
}
