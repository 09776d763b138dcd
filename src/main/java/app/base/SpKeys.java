package app.base;

import com.briroria.ruyueuser.R;

/**
 * Keys of the values that the host keeps in SharePreferenceUtils: string resource ids, as
 * SharePreferenceUtils takes them.
 */
public final class SpKeys {

    public static final int ry_sp_save_channel_name = R.string.ry_sp_save_channel_name;
    public static final int ry_sp_save_device_id = R.string.ry_sp_save_device_id;
}
