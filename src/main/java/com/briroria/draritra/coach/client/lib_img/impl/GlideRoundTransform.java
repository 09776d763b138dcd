/*
 * Glide transformation that redraws the source bitmap with rounded corners at the source's own
 * size. The radius is given in dp and converted to pixels once, at construction. equals, hashCode
 * and the disk key all depend on that radius, so copies rounded differently are cached apart.
 */
package com.briroria.draritra.coach.client.lib_img.impl;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

/**
 * Glide - 圆角转换
 */
public class GlideRoundTransform extends BaseBitmapTransformation {

    /* member */
    private float mRadius = 0f;
    /**
     * Part of the disk cache id; changing it makes earlier cached results no longer match.
     */
    private static final int VERSION = 1;
    private static final String ID = "com.briroria.draritra.coach.client.lib_img.impl.GlideRoundTransform" + VERSION;

    /**
     * 构造函数
     */
    public GlideRoundTransform() {
        this(4);
    }

    /**
     * 构造函数
     *
     * @param dp 圆角大小
     */
    public GlideRoundTransform(int dp) {
        // Converts dp to pixels with the system density: 4 dp at density 2.0 gives a radius of
        // 8.0.
        mRadius = (float) Resources.getSystem().getDisplayMetrics().density * dp;
    }

    /**
     * 裁切为圆角
     *
     * @param pool   对象池
     * @param source 来源bitmap
     * @return 目标bitmap
     */
    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // The output has the same width and height as the source, taken from the pool where
        // possible.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The clamped shader paints source pixels only where the rounded rectangle is drawn, so
        // the corners outside it get none.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        // The cast applies before the multiply: radius 8.0 gives 2123510223 + 80, and radii 8.2
        // and 8.7 share a hash but still differ in equals.
        return 2123510223 + (int) mRadius * 10;
    }

    @Override
    public String toString() {
        return "GlideRoundTransform(radius=" + mRadius + ")";
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(@NonNull final MessageDigest messageDigest) {
        // Appends the radius to the id so each radius gets its own disk cache entries.
        messageDigest.update((ID + mRadius).getBytes(Key.CHARSET));
    }
}
