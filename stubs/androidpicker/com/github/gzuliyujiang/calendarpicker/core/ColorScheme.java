/*
 * Stand-in for AndroidPicker's ColorScheme (com.github.gzuliyujiang.calendarpicker.core), which
 * Maven Central does not serve: the calendar's colours that the app sets.
 */
package com.github.gzuliyujiang.calendarpicker.core;

public class ColorScheme {
    private int dayStressTextColor = 0xFFFF6600;
    private int daySelectBackgroundColor = 0xFFE75051;

    public ColorScheme dayStressTextColor(int color) {
        this.dayStressTextColor = color;
        return this;
    }

    public int dayStressTextColor() {
        return dayStressTextColor;
    }

    public ColorScheme daySelectBackgroundColor(int color) {
        this.daySelectBackgroundColor = color;
        return this;
    }

    public int daySelectBackgroundColor() {
        return daySelectBackgroundColor;
    }
}
