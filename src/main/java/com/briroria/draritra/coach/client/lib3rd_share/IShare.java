/*
 * Declares one share channel. ShareUtils calls init with a ShareMsg, checks isInit, and only then
 * calls requestShare. When the channel is not ready, it answers RESULT_UN_SUPPORT itself.
 */
package com.briroria.draritra.coach.client.lib3rd_share;

import com.briroria.draritra.coach.client.lib3rd_share.bean.ShareMsg;
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.ShareRequest;

/**
 * 分享渠道
 */
public interface IShare {

    /**
     * 没有对应 appId 时不初始化
     */
    void init(ShareMsg shareMsg);

    boolean isInit();

    /**
     * 同一时间只处理一个分享，结果经 callback 返回
     */
    void requestShare(ShareRequest request, IShareCallback callback);
}
