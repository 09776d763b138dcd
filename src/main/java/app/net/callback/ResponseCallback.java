package app.net.callback;

import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.coach.client.lib_net.BaseProtocol;
import com.briroria.draritra.coach.client.lib_net.http.HttpResponse;
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils;
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponse;
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonResponseCmd;
import com.draritra.taxi.ry_trip_customer.core.bean.protocol.ErrorMsg;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.nio.charset.StandardCharsets;

import app.net.config.ProtocolCallback;

/**
 * Reads a protocol's JSON answer as T, the response type the subclass names (BaseJsonResponse or
 * BaseJsonResponseCmd). Every answer goes to onResponse(data); a successful one then to
 * onSuccess, any other answer, an unreadable one or a network failure to onError, with a toast of
 * its message unless onInterceptError says no.
 */
public abstract class ResponseCallback<T> extends ProtocolCallback<T> {
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_PARSE = -2;

    @Override
    public void onResponse(BaseProtocol protocol, HttpResponse response) {
        T data = null;
        try {
            byte[] body = response.getBody();
            if (body != null) {
                data = new Gson().fromJson(new String(body, StandardCharsets.UTF_8), getResponseType());
            }
        } catch (JsonParseException e) {
            RyLog.e("ResponseCallback", e);
        }
        if (data == null) {
            deliverError(new ErrorMsg(ERROR_PARSE, "数据解析失败"));
            return;
        }
        onResponse(data);
        if (data instanceof BaseJsonResponse && ((BaseJsonResponse<?>) data).isSuccess()
                || data instanceof BaseJsonResponseCmd && ((BaseJsonResponseCmd<?>) data).isSuccess()) {
            onSuccess(data);
        } else if (data instanceof BaseJsonResponseCmd) {
            BaseJsonResponseCmd<?> cmd = (BaseJsonResponseCmd<?>) data;
            deliverError(new ErrorMsg(cmd.getResult(), cmd.getRemark()));
        } else if (data instanceof BaseJsonResponse) {
            BaseJsonResponse<?> json = (BaseJsonResponse<?>) data;
            deliverError(new ErrorMsg(json.getCode(), json.getMessage()));
        } else {
            onSuccess(data);
        }
    }

    @Override
    public void onError(BaseProtocol protocol, Throwable exception) {
        onFailure();
        deliverError(new ErrorMsg(ERROR_NETWORK, "网络连接失败，请稍后重试"));
    }

    public void deliverError(ErrorMsg msg) {
        if (onInterceptError(msg)) {
            ToastUtils.toast(msg.getErrMsg());
        }
        onError(msg);
    }

    /**
     * The type argument given for T by the subclass, such as BaseJsonResponse&lt;CityInfo&gt;.
     */
    public Type getResponseType() {
        Class<?> type = getClass();
        while (type != null) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) superType).getActualTypeArguments();
                Type argument = arguments[arguments.length - 1];
                if (!(argument instanceof TypeVariable)) {
                    return argument;
                }
            }
            type = type.getSuperclass();
        }
        return Object.class;
    }

    /**
     * Called when the request got no answer, before onError.
     */
    public void onFailure() {
    }

    /**
     * Every answer that could be read, successful or not.
     */
    public void onResponse(T data) {
    }

    public void onSuccess(T data) {
    }

    public void onError(ErrorMsg msg) {
    }

    /**
     * @return whether the error's message is shown as a toast
     */
    public boolean onInterceptError(ErrorMsg msg) {
        return shouldShowErrorToast();
    }

    public boolean shouldShowErrorToast() {
        return true;
    }

    /**
     * Read by the callbacks that drive a loading view (LoadingPresenter.RequestCallback).
     */
    public boolean shouldShowLoading() {
        return true;
    }
}
