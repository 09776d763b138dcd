/*
 * Holds an immutable keep-alive setting: a mode built from bit flags plus a flag for a secondary
 * way. Only the private constructor sets either field, so instances can be made only inside this
 * class.
 */
package com.briroria.draritra.lib_common.libs.keep.alive.bean;

import com.briroria.draritra.lib_common.base.bean.BaseEntity;

public class AliveConfig extends BaseEntity {

    public static final String TAG = "AliveConfig";

    // 不保活
    public static final int NONE = 0;
    // 1像素
    public static final int KEEP_A_PIXEL = 1;
    // 前台保活
    public static final int FORE_GROUND_SERVICE = 1 << 1;
    // JobScheduler
    public static final int JOB_SCHEDULER = 1 << 2;
    /**
     * Each mode uses its own bit (1, 2, 4, 8), so OR-ing two modes gives a distinct value. For
     * example, KEEP_A_PIXEL | JOB_SCHEDULER gives 5.
     */
    public static final int ALARM_SCHEDULER = 1 << 3;

    private final int mMode;
    // 保活方式副模式
    private final boolean mIsKeepOtherWay;


    private AliveConfig(int mode, boolean isKeepOtherWay) {
        this.mMode = mode;
        this.mIsKeepOtherWay = isKeepOtherWay;
    }

    public boolean getIsKeepOtherWay() {
        return mIsKeepOtherWay;
    }

    public int getMode() {
        return mMode;
    }

}
