/*
 * Builds one HTTP request from a protocol's path, heads, params and body, sends it through the
 * shared OkHttp client and reports the outcome to a BaseProtocolCallback. requestReal first lets
 * subclasses add their default heads and params. buildRequest then turns the maps and the body
 * into an HttpRequest, the config's interceptor may replace it, and either the cache or the
 * network supplies the HttpResponse. Every callback goes through deliver, so the config decides
 * whether it reaches the main thread. The heads, params and body fields stay on the instance
 * between calls, so a second request carries whatever the first one left there.
 */
package com.briroria.draritra.coach.client.lib_net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.briroria.draritra.coach.client.lib_net.exception.opt.NullPointerUrlException;
import com.briroria.draritra.coach.client.lib_net.http.EnumProtocolStatus;
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest;
import com.briroria.draritra.coach.client.lib_net.http.HttpClient;
import com.briroria.draritra.coach.client.lib_net.http.HttpRequest;
import com.briroria.draritra.coach.client.lib_net.http.HttpResponse;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * 协议基类：一个协议是一个接口地址，带请求头、参数和请求体。
 * GET 时参数和请求体（经转换器转成参数）放在地址上；POST 时请求头 Content-Type 为表单则以表单发出，
 * 否则请求体经转换器转成字节发出，参数放在地址上。
 */
public abstract class BaseProtocol<T> {

    /**
     * Looked up as an exact key of heads, while HttpClient later matches the same head ignoring
     * case.
     */
    private static final String CONTENT_TYPE = "Content-Type";
    /**
     * Compared with startsWith, so a value such as the form type followed by "; charset=UTF-8"
     * still counts as a form.
     */
    private static final String FORM = "application/x-www-form-urlencoded";

    /**
     * Created on first need under the class lock and shared by every protocol instance; it posts
     * callbacks to the main looper.
     */
    private static Handler mainHandler;

    /**
     * Insertion-ordered, so heads and params go out in the order they were put; putting the same
     * name again replaces its value.
     */
    private final Map<String, String> heads = new LinkedHashMap<>();
    private final Map<String, Object> params = new LinkedHashMap<>();
    /**
     * For GET and form POST the converter turns this into params; for any other POST it becomes
     * the raw request bytes.
     */
    private T body;

    public abstract INetConfig getNetConfig();

    public abstract String getPath();

    public abstract EnumRequest getEnumRequest();

    public String getBaseUrl() {
        return getNetConfig().getBaseUrl();
    }

    /**
     * Called at the start of every requestReal, and whatever it puts stays in heads after the
     * request.
     */
    public void addDefaultHeads() {
    }

    public void addDefaultParams() {
    }

    public void putHead(String name, String value) {
        heads.put(name, value);
    }

    public boolean containHead(String name) {
        return heads.containsKey(name);
    }

    public void putParams(String key, Object value) {
        params.put(key, value);
    }

    public void setBody(T body) {
        this.body = body;
    }

    /**
     * 请求 getBaseUrl() + getPath()
     */
    public void requestReal(EnumRequest enumRequest, BaseProtocolCallback callback) {
        String baseUrl = getBaseUrl();
        // A null or empty base URL fails here, before any callback, so onStatusChange is never
        // called for it.
        if (TextUtils.isEmpty(baseUrl)) {
            throw new NullPointerUrlException("BaseUrl can not be null or empty");
        }
        requestReal(enumRequest, baseUrl + getPath(), callback);
    }

    public void requestReal(EnumRequest enumRequest, String url, final BaseProtocolCallback callback) {
        if (TextUtils.isEmpty(url)) {
            throw new NullPointerUrlException("Url can not be null or empty");
        }
        // These run on every call, so defaults they put replace values set earlier under the same
        // names with putHead or putParams.
        addDefaultHeads();
        addDefaultParams();

        final INetConfig config = getNetConfig();
        HttpRequest built = buildRequest(enumRequest, url, config.getConverterStrategy());
        IInterceptor interceptor = config.getInterceptor();
        // The interceptor sees the fully built request, with query params already in the URL, and
        // its return value is what gets cached, monitored and sent.
        final HttpRequest request = interceptor == null ? built : interceptor.intercept(built);

        // On the main thread, or when isUIResponse() is false, this runs synchronously before the
        // request is even enqueued.
        deliver(config, () -> callback.onStatusChange(this, EnumProtocolStatus.PROTOCOL_BEGIN));

        final ICache cache = config.getCacheStrategy();
        // A cache hit ends the request here: there is no network call and no monitor report, and
        // the callback gets the cached response through onResponse.
        if (config.isFromCache() && cache != null) {
            HttpResponse cached = cache.get(request);
            if (cached != null) {
                finish(config, callback, cached, null);
                return;
            }
        }

        // OkHttp runs this callback on its dispatcher thread, so finish is called off the main
        // thread and deliver may post it.
        HttpClient.newCall(request, config.getSslTrust()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(config, callback, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                HttpResponse httpResponse;
                // The try closes the body even when reading it fails, and a read failure reaches
                // onError just like a network failure.
                try (ResponseBody responseBody = response.body()) {
                    Map<String, String> responseHeads = new HashMap<>();
                    // Only one value per header name is kept, the one response.header returns.
                    for (String name : response.headers().names()) {
                        responseHeads.put(name, response.header(name));
                    }
                    // A missing body becomes an empty array, so a network response never has a
                    // null body.
                    httpResponse = new HttpResponse(response.code(),
                            responseBody == null ? new byte[0] : responseBody.bytes(), responseHeads);
                } catch (IOException e) {
                    finish(config, callback, null, e);
                    return;
                }
                // The monitor sees every received response, including non-2xx codes, but never a
                // cache hit.
                IMonitor monitor = config.getMonitor();
                if (monitor != null) {
                    monitor.onMonitorResponse(request, httpResponse);
                }
                // Only 2xx responses are cached, keyed by the request as the interceptor returned
                // it.
                if (cache != null && httpResponse.isSuccessful()) {
                    cache.put(request, httpResponse);
                }
                finish(config, callback, httpResponse, null);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private HttpRequest buildRequest(EnumRequest enumRequest, String url, IConverter converter) {
        // A copy, so body params merged below do not stay in the params field for later calls.
        Map<String, Object> fields = new LinkedHashMap<>(params);
        String contentType = heads.get(CONTENT_TYPE);
        // A form needs POST plus a form Content-Type; a GET with that head still puts its fields
        // on the URL.
        boolean form = enumRequest == EnumRequest.POST && contentType != null && contentType.startsWith(FORM);
        byte[] bytes = null;
        // Body params are added after the plain params, so they replace any that share a key.
        if (enumRequest == EnumRequest.GET || form) {
            if (body != null) {
                Map<String, Object> bodyParams = converter.bodyToParamsConverter(body);
                if (bodyParams != null) {
                    fields.putAll(bodyParams);
                }
            }
        } else if (body != null) {
            bytes = converter.requestBodyConverter(body);
        }

        // In a form POST every field goes into the body and the URL is left as given; otherwise
        // the fields go onto the URL's query, so a non-form POST sends its params in the URL and
        // its body as raw bytes.
        if (form) {
            FormBody.Builder formBody = new FormBody.Builder();
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                for (Object value : values(field.getValue())) {
                    formBody.add(field.getKey(), String.valueOf(value));
                }
            }
            // The form is encoded into bytes because HttpRequest holds only a byte array; an
            // IOException from this in-memory buffer is rethrown unchecked.
            Buffer buffer = new Buffer();
            try {
                formBody.build().writeTo(buffer);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            bytes = buffer.readByteArray();
        } else {
            // HttpUrl.get throws IllegalArgumentException for a URL it can't parse, which escapes
            // requestReal before any callback.
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                for (Object value : values(field.getValue())) {
                    query.addQueryParameter(field.getKey(), String.valueOf(value));
                }
            }
            url = query.build().toString();
        }
        return new HttpRequest.Builder(enumRequest, url).setHeads(heads).setBody(bytes).build();
    }

    /**
     * 参数值：null 不发出，集合逐个发出
     */
    private static Collection<?> values(Object value) {
        // For key ids with value [1, 2] the request gets ids=1 and ids=2; a null value adds no
        // pair, and any other value is sent through String.valueOf.
        if (value == null) {
            return Collections.emptyList();
        }
        if (value instanceof Collection) {
            return (Collection<?>) value;
        }
        return Collections.singletonList(value);
    }

    /**
     * Exactly one of onError or onResponse runs, then PROTOCOL_END, all inside one runnable, so
     * they keep that order when posted.
     */
    private void finish(INetConfig config, BaseProtocolCallback callback, HttpResponse response, Throwable error) {
        deliver(config, () -> {
            if (error != null) {
                callback.onError(this, error);
            } else {
                callback.onResponse(this, response);
            }
            callback.onStatusChange(this, EnumProtocolStatus.PROTOCOL_END);
        });
    }

    private static void deliver(INetConfig config, Runnable runnable) {
        // Posting is skipped when the caller is already on the main looper, so callbacks there run
        // inline.
        if (config.isUIResponse() && Looper.myLooper() != Looper.getMainLooper()) {
            synchronized (BaseProtocol.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }
}
