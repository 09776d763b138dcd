/*
 * Abstract base for solid-fill drawables that owns one anti-aliased fill Paint, which subclasses
 * draw with. Color, alpha and color-filter changes are routed to that paint.
 */
package ui.drawable.base;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 纯颜色Drawable
 */
public abstract class ColorDrawableBase extends Drawable {
    public Paint paint;

    /**
     * The default color is opaque grey until setColor is called.
     */
    public ColorDrawableBase() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * Reports translucent regardless of the current color or alpha.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
