/*
 * Shared response objects: code 0 for success, 101 when a handler throws, and 102 when no handler
 * has the requested name.
 */
package app.web.bridge;

import com.briroria.draritra.lib_common.libs.web.bridge.bean.BaseBridgeResponse;

/**
 * 特定返回值
 *
 */
public interface BridgeResponses {
    BaseBridgeResponse SUCCESS = new BaseBridgeResponse<>(0, "");

    BaseBridgeResponse UNKNOWN_ERROR = new BaseBridgeResponse<>(101, "未知错误");

    BaseBridgeResponse HANDLER_NOT_FOUND = new BaseBridgeResponse<>(102, "异常-该方法App无法找到或未注册");
}
