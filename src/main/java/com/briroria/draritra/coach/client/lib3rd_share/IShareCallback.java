/*
 * Receives the ShareResponse for one request: the channel that answered and its ShareResult.
 */
package com.briroria.draritra.coach.client.lib3rd_share;

import com.briroria.draritra.coach.client.lib3rd_share.bean.response.ShareResponse;

public interface IShareCallback {

    void onResponse(ShareResponse response);
}
