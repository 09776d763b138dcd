/*
 * Collects bridge response constants, each a numeric code paired with a user-facing message: 10004
 * to 10007 for photo capture and upload, 10101 and 10102 for location, and negative codes for
 * payment. Extending the parent responses interface lets callers reach both sets through this one
 * type.
 */
package app.bridge;

import com.briroria.draritra.lib_common.libs.web.bridge.bean.BaseBridgeResponse;

public interface BridgeErrorResponses extends app.web.bridge.BridgeResponses {

    //拍照相关
    BaseBridgeResponse PHOTO_IN_PROGRESS = new BaseBridgeResponse(10004, "当前正在拍照");
    BaseBridgeResponse PHOTO_FAILED = new BaseBridgeResponse(10005, "拍照失败");
    BaseBridgeResponse PHOTO_CANCELLED = new BaseBridgeResponse(10006, "拍照取消");
    BaseBridgeResponse IMAGE_UPLOAD_FAILED = new BaseBridgeResponse(10007, "图片上传失败");

    //地理信息
    BaseBridgeResponse LOCATION_UNAVAILABLE = new BaseBridgeResponse(10101, "地理信息-无法获取");
    BaseBridgeResponse LOCATION_PERMISSION_DENIED = new BaseBridgeResponse(10102, "地理位置权限未获取");

    //支付相关
    BaseBridgeResponse PAY_CANCELLED_BY_USER = new BaseBridgeResponse(-2, "用户取消支付");
    BaseBridgeResponse PAY_FAILED = new BaseBridgeResponse(-1, "支付失败");

    BaseBridgeResponse PAY_ORDER_IN_PROGRESS = new BaseBridgeResponse(-11, "支付请求-当前存在正在支付订单");

}
