/*
 * Holds a mini-program share for the WeChat channel. It carries the fallback web page, the mini
 * program's id, path and build type, plus a title, a description and a thumbnail. Each value is
 * set through a setter and read through its getter.
 */
package com.briroria.draritra.coach.client.lib3rd_share.bean.request.wechat;

import android.graphics.Bitmap;

/**
 * 微信小程序分享（只能分享到会话）
 */
public class WechatShareMiniProgram {

    /** 低版本微信打开的网页地址 */
    private String mWebpageUrl;
    /** 小程序原始 id */
    private String mUserName;
    private String mPath;
    /** 0：正式版 1：开发版 2：体验版 */
    private int mMiniprogramType;
    private String mTitle;
    private String mDescription;
    /**
     * Thumbnail bitmap whose size is capped by mSizeLimit.
     */
    private Bitmap mThumb;
    /** 缩略图大小上限，单位 KB，0 为不限 */
    private long mSizeLimit;
    /** 小程序只能分享到会话（0） */
    private int mScene;

    public String getWebpageUrl() {
        return mWebpageUrl;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getPath() {
        return mPath;
    }

    /**
     * Returns the value as set, 0 by default. Nothing here limits it to 0, 1 or 2, so other values
     * pass through.
     */
    public int getMiniprogramType() {
        return mMiniprogramType;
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

    /**
     * mScene has no setter, so this always returns 0, the chat scene that mini programs are
     * limited to.
     */
    public int getScene() {
        return mScene;
    }

    /**
     * The url is stored as given; nothing here checks it.
     */
    public void setWebpageUrl(String webpageUrl) {
        this.mWebpageUrl = webpageUrl;
    }

    public void setUserName(String userName) {
        this.mUserName = userName;
    }

    public void setPath(String path) {
        this.mPath = path;
    }

    public void setMiniprogramType(int miniprogramType) {
        this.mMiniprogramType = miniprogramType;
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
}
