/*
 * Holds one update-check result as plain fields with getters and setters. UpdateUtils fills it
 * from the server JSON on its worker thread, then reads it back on the main thread to configure
 * the download; nothing is validated here.
 */
package com.briroria.draritra.coach.client.lib3rd_update.bean;

/**
 * 返回检查结果
 */
public class CheckMsg {

    /* member*/
    private String mApkName;
    /**
     * Compared by the caller against the installed code to decide whether an update exists.
     */
    private int mVersionCode;
    private int mMinVersionCode;
    private String mVersionName;
    private String mSize;
    private String mChangelog;
    private String mMd5;
    private String mApkUrl;
    /**
     * Not a server field: the caller computes it from the installed version code and
     * mMinVersionCode.
     */
    private boolean mIsForce;

    public String getApkName() {
        return mApkName;
    }

    public int getVersionCode() {
        return mVersionCode;
    }

    public int getMinVersionCode() {
        return mMinVersionCode;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public String getSize() {
        return mSize;
    }

    public String getChangelog() {
        return mChangelog;
    }

    public String getMd5() {
        return mMd5;
    }

    public String getApkUrl() {
        return mApkUrl;
    }

    public boolean getIsForce() {
        return mIsForce;
    }

    public void setApkName(String apkName) {
        this.mApkName = apkName;
    }

    public void setApkUrl(String apkUrl) {
        this.mApkUrl = apkUrl;
    }

    public void setChangelog(String changelog) {
        this.mChangelog = changelog;
    }

    public void setIsForce(boolean isForce) {
        this.mIsForce = isForce;
    }

    public void setMd5(String md5) {
        this.mMd5 = md5;
    }

    public void setMinVersionCode(int minVersionCode) {
        this.mMinVersionCode = minVersionCode;
    }

    public void setSize(String size) {
        this.mSize = size;
    }

    public void setVersionCode(int versionCode) {
        this.mVersionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.mVersionName = versionName;
    }

}
