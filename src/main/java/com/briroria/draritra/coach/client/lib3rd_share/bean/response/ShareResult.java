/*
 * Lists the outcomes of a share request, carried in ShareResponse.result.
 */
package com.briroria.draritra.coach.client.lib3rd_share.bean.response;

public enum ShareResult {
    RESULT_OK,
    RESULT_CANCEL,
    RESULT_FAIL,
    /** 上一次分享尚未返回 */
    RESULT_REPEAT,
    /** 渠道不可用（未初始化或未安装客户端） */
    RESULT_UN_SUPPORT
}
