package com.briroria.draritra.android.ry_common.takephoto.compress;

import com.briroria.draritra.android.ry_common.takephoto.model.LubanOptions;

import java.io.Serializable;

/**
 * Compression of the picked images: the size target and whether a captured photo's raw file is
 * kept once its compressed copy exists.
 */
public class CompressConfig implements Serializable {

    private final LubanOptions lubanOptions;
    private boolean enableReserveRaw = true;

    private CompressConfig(LubanOptions lubanOptions) {
        this.lubanOptions = lubanOptions;
    }

    public static CompressConfig ofLuban(LubanOptions options) {
        return new CompressConfig(options);
    }

    public LubanOptions getLubanOptions() {
        return lubanOptions;
    }

    public void enableReserveRaw(boolean enableReserveRaw) {
        this.enableReserveRaw = enableReserveRaw;
    }

    public boolean isEnableReserveRaw() {
        return enableReserveRaw;
    }
}
