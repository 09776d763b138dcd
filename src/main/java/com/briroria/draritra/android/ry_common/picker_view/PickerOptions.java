package com.briroria.draritra.android.ry_common.picker_view;

/**
 * What the builders set on a picker; a colour or resource of 0 keeps the layout's own.
 */
class PickerOptions {
    String title;
    int titleColor;
    int titleBgRes;
    int titleBgColor;
    boolean titleBold;
    int submitColor;
    int cancelColor;
    int textColorCenter;
    int textColorOut;
    int dividerColor;
    /** Row height as a multiple of the text height. */
    float lineSpacingMultiplier = 1.6f;
    /** Each wheel's label ("年", "月"…) once beside the wheel, or on every row. */
    boolean centerLabel = true;
    /** Shown in the middle of the screen, or as a sheet at the bottom. */
    boolean isDialog;
    boolean outSideCancelable = true;
    /** Wheels wrap around from the last row to the first. */
    boolean cyclic;
}
