package com.briroria.draritra.coach.client.lib3rd_share

import com.briroria.draritra.coach.client.lib3rd_share.bean.ShareMsg
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.ShareRequest
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.ShareType
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.qq.ShareGraphicMsg
import com.briroria.draritra.coach.client.lib3rd_share.bean.response.ShareResponse
import com.briroria.draritra.coach.client.lib3rd_share.bean.response.ShareResult
import com.briroria.draritra.coach.client.lib3rd_share.impl.qq.QQShareUtils
import com.briroria.draritra.coach.client.lib3rd_share.impl.wechat.WechatShareUtils

/**
 * 分享入口：QQ 图文交给 QQ SDK，其余交给微信 SDK
 */
object ShareUtils : IShare {

    override fun init(shareMsg: ShareMsg) {
        WechatShareUtils.INSTANCE.init(shareMsg)
        QQShareUtils.INSTANCE.init(shareMsg)
    }

    override fun isInit(): Boolean = WechatShareUtils.INSTANCE.isInit || QQShareUtils.INSTANCE.isInit

    /**
     * A channel that was never initialised answers RESULT_UN_SUPPORT. A null callback is replaced
     * by one that ignores the result, because the channels report every outcome to it.
     */
    override fun requestShare(request: ShareRequest<*>, callback: IShareCallback?) {
        val qq = request.msg is ShareGraphicMsg
        val share: IShare = if (qq) QQShareUtils.INSTANCE else WechatShareUtils.INSTANCE
        val cb = callback ?: IShareCallback { }
        if (share.isInit) {
            share.requestShare(request, cb)
        } else {
            cb.onResponse(ShareResponse(if (qq) ShareType.QQ_SDK else ShareType.WECHAT_SDK, ShareResult.RESULT_UN_SUPPORT))
        }
    }
}
