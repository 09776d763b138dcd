/*
 * Holds the outcome of one share, which cannot be changed: the channel that answered and how the
 * share ended. ShareUtils builds one itself when the chosen channel is not initialised.
 */
package com.briroria.draritra.coach.client.lib3rd_share.bean.response;

import com.briroria.draritra.coach.client.lib3rd_share.bean.request.ShareType;

/**
 * 分享结果
 */
public class ShareResponse {

    public final ShareType type;
    public final ShareResult result;

    public ShareResponse(ShareType type, ShareResult result) {
        this.type = type;
        this.result = result;
    }
}
