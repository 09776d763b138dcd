/*
 * Base class for a native method that JavaScript can call. invokeJson turns the JSON argument
 * string into an object of the subclass's type argument and passes it to execute. It then
 * serializes the returned response to JSON. Any exception along the way yields the UNKNOWN_ERROR
 * response instead.
 */
package app.web.bridge;

import com.google.gson.Gson;
import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;
import com.briroria.draritra.lib_common.libs.web.bridge.bean.BaseBridgeResponse;

import app.net.exception.TypeParameterException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 用于通过 JS 调用 原生方法的回调对象
 */

public abstract class BridgeMethodCallback<T> {

    //执行回调
    public abstract BaseBridgeResponse execute(T obj);


    //获取泛型参数，实例化断言
    public String invokeJson(String resultJson) {

        Gson gson = new Gson();

        try {
            // 子类声明的泛型
            Type genericSuperclass = getClass().getGenericSuperclass();

            if (!NullPointUtils.isEmpty(resultJson)) {
                //根据genericSuperclass，判断它是否正确的参数类型
                if (genericSuperclass instanceof Class) {
                    // Raised when the subclass extends this class without a type argument. The
                    // catch below turns it into the error response.
                    throw new TypeParameterException("Missing type parameter.");
                }
                // 写上具体请求参数类型 比如：User、String、Integer等
                Type parameterType = ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];

                T obj = gson.fromJson(resultJson, parameterType);
                //执行返回
                BaseBridgeResponse response = execute(obj);

                return gson.toJson(response);
            } else {
                // An empty argument string skips type resolution, so execute receives null.
                BaseBridgeResponse response = execute(null);
                return gson.toJson(response);
            }

        } catch (Exception e) {
            return gson.toJson(handleException(e));
        }

    }


    public BaseBridgeResponse handleException(Exception e) {
        RyLog.e("fail in BridgeMethodCallback", e);

        return BridgeResponses.UNKNOWN_ERROR;
    }

    /**
     * Returning false makes WebBridge run this handler on its thread pool instead of on the thread
     * that delivered the call.
     */
    public boolean isSyncCall() {
        return true;
    }
}
