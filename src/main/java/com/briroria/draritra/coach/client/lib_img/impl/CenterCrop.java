/*
 * Glide transformation that scales and crops a bitmap to fill the requested size, delegating the
 * work to Glide's TransformationUtils.
 */
package com.briroria.draritra.coach.client.lib_img.impl;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide - Center crop
 */
public class CenterCrop extends BaseBitmapTransformation {

    // 唯一标识
    private static final String ID = "com.briroria.draritra.coach.client.lib_img.impl.CenterCrop";
    // ID转换
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    /**
     * All instances behave alike, so equality is by class and the hash is a fixed value; Glide
     * uses these for its memory cache key.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCrop;
    }

    @Override
    public int hashCode() {
        return 2028493702;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Adds the class id bytes to the disk cache key, so cached results differ from those of
        // other transformations.
        messageDigest.update(ID_BYTES);
    }
}
