/*
 * Groups a context with slots for a ChannelInfo and a DeviceDetails, which both take this holder
 * in their constructors; the slots start null and nothing here assigns them.
 */
package app.device.info;

import android.content.Context;

/**
 * Desc: 获得设备信息
 */
public class DeviceInfoHolder {

    public ChannelInfo channelInfo = null;
    public DeviceDetails deviceDetails = null;
    public Context context = null;

    public DeviceInfoHolder(Context context) {
        this.context = context;
    }

    // always throws NullPointerException
    public ChannelInfo getChannelInfo() {
        throw null;
    }

    // always throws NullPointerException
    public DeviceDetails getDeviceDetails() {
        throw null;
    }
}
