/*
 * Holds an image share for the WeChat channel: the full bitmap, a separate thumbnail, a cap on the
 * thumbnail's size and the target scene. Until they are set, both bitmaps are null, sizeLimit is 0
 * and scene is 0, which by the field notes means no cap and the chat scene.
 */
package com.briroria.draritra.coach.client.lib3rd_share.bean.request.wechat;

import android.graphics.Bitmap;

/**
 * 微信图片分享
 */
public class WechatShareImage {

    private Bitmap mBitmap;
    private Bitmap mThumb;
    /** 缩略图大小上限，单位 KB，0 为不限 */
    private long mSizeLimit;
    /** 0：会话 1：朋友圈 */
    private int mScene;

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public Bitmap getThumb() {
        return mThumb;
    }

    public long getSizeLimit() {
        return mSizeLimit;
    }

    public int getScene() {
        return mScene;
    }

    public void setBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
    }

    public void setThumb(Bitmap thumb) {
        this.mThumb = thumb;
    }

    public void setSizeLimit(long sizeLimit) {
        this.mSizeLimit = sizeLimit;
    }

    public void setScene(int scene) {
        this.mScene = scene;
    }
}
