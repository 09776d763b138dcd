/*
 * Holds the parameters of a QQ share. Any request carrying this type is routed by ShareUtils to
 * the QQ channel. The fields are public and have getters only, so they are assigned directly.
 */
package com.briroria.draritra.coach.client.lib3rd_share.bean.request.qq;

/**
 * QQ 图文分享，字段对应 QQ SDK shareToQQ 的参数
 */
public class ShareGraphicMsg {

    /** req_type */
    public int shareType;
    public String title;
    /** targetUrl */
    public String url;
    public String summary;
    public String imageUrl;
    public String appName;
    /** cflag，为 null 时不传 */
    public Integer extInt;

    public int getShareType() {
        return shareType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getSummary() {
        return summary;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * This can return null, so callers must check it before unboxing it to an int.
     */
    public Integer getExtInt() {
        return extInt;
    }
}
