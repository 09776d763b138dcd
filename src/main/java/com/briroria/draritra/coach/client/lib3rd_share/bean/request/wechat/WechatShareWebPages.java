/*
 * Holds a web-page share for the WeChat channel: link, title, description, thumbnail, a cap on the
 * thumbnail's size and the scene. Everything is set through setters. Until set, the strings and
 * the thumbnail are null, sizeLimit is 0 (no cap) and scene is 0 (chat).
 */
package com.briroria.draritra.coach.client.lib3rd_share.bean.request.wechat;

import android.graphics.Bitmap;

/**
 * 微信网页分享
 */
public class WechatShareWebPages {

    private String mUrl;
    private String mTitle;
    private String mDescription;
    private Bitmap mThumb;
    /** 缩略图大小上限，单位 KB，0 为不限 */
    private long mSizeLimit;
    /** 0：会话 1：朋友圈 */
    private int mScene;

    public String getUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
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

    /**
     * The url is stored as given; it is not checked or encoded here.
     */
    public void setUrl(String url) {
        this.mUrl = url;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public void setThumb(Bitmap thumb) {
        this.mThumb = thumb;
    }

    public void setSizeLimit(long sizeLimit) {
        this.mSizeLimit = sizeLimit;
    }

    /**
     * Only 0 and 1 are described; any other value is stored unchanged.
     */
    public void setScene(int scene) {
        this.mScene = scene;
    }
}
