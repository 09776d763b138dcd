/*
 * Uploads a local image to an upload service as a multipart POST and reports progress through
 * UploadCallback. The Context constructor picks the upload host from the network config and takes
 * its monitor. uploadImage builds the file body, through a content URI and AssetFileDescriptor on
 * Android 10 and later and directly from the path before that. It adds user id, file name, suffix
 * and request-source fields, then enqueues the call with Retrofit. The response is parsed into
 * UploadImgFileResponse on the main looper. The descriptor is closed on response, on failure, or
 * on a runtime exception while the call is built. The two download helpers resolve names inside
 * the public Downloads directory.
 */
package app.common.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.UploadImgFileResponse;
import com.briroria.draritra.android.ry_common.takephoto.uitl.TUtils;
import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.coach.client.lib_net.IMonitor;
import com.briroria.draritra.coach.client.lib_net.helper.ByteConverter;
import com.briroria.draritra.coach.client.lib_net.http.HttpClient;
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest;
import com.briroria.draritra.coach.client.lib_net.http.HttpRequest;
import com.briroria.draritra.coach.client.lib_net.http.HttpResponse;
import com.briroria.draritra.coach.client.lib_utils.other.DefaultUtils;
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils;

import app.network.upload.FileUploadApi;
import app.init.AppContext;
import app.link.BitmapUtils;
import app.net.config.NetConfigHolder;

import okio.BufferedSink;
import okio.Okio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

//获取相册和拍照图片的路径，上传到服务器
public class UploadImageManager {

    /**
     * Set only by the Context constructor; uploadImage needs context on Android 10 and later, and
     * monitor may be null.
     */
    private Context context;
    private IMonitor monitor;

    /**
     * Default upload host; the Context constructor replaces it for some configured environments.
     */
    private String baseUrl = "http://upload-test.example/";

    /**
     * Relative path, passed to the upload API and joined to baseUrl for the monitored request.
     */
    private String uploadPath = "UploadImgForWeb.ashx";

    /**
     * onStart fires synchronously first. onError and onSuccess come later on the main thread, or
     * immediately when the file cannot be opened.
     */
    public interface UploadCallback {
        void onStart();

        void onError(String detail);

        void onSuccess(UploadImgFileResponse response);
    }

    public UploadImageManager() {
    }

    /**
     * Only builds the File object; nothing is created or checked on disk.
     */
    public File getDownloadFile(String fileName) {
        // 使用公共下载目录
        File externalStorageDirectory = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);
        File file = new File(externalStorageDirectory, fileName);
        return file;
    }

    public boolean downloadFileExists(String fileName) {
        // 使用公共下载目录
        File externalStorageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // 创建文件对象
        File file = new File(externalStorageDirectory, fileName);
        return file.exists();
    }

    /**
     * 上传图片：当Android版本是Android 10及以上版本时，使用ContentResolver的openAssetFileDescriptor(uri)读取文件
     */
    public void uploadImage(String imgPath, UploadCallback callback) {
        // onStart runs before any work, so callers see it even when onError follows right away.
        callback.onStart();
        // A new Retrofit instance per upload; its callback executor posts to the main looper, and
        // bodies go through ByteConverter.
        Retrofit retrofit = new Retrofit.Builder().client(HttpClient.get()).addConverterFactory(new ByteConverter()).baseUrl(baseUrl).callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
        FileUploadApi fileUploadService = retrofit.create(FileUploadApi.class);
        //创建需要上传的文件
        File file = new File(imgPath);
        RequestBody requestFile = null;
        AssetFileDescriptor openedDescriptor = null;
        // From Android 10 the path is resolved to a content URI and read through the
        // ContentResolver instead of as a File.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri uri = TUtils.getImageContentUri(context, imgPath);
            ContentResolver contentResolver = context.getContentResolver();
            try {
                // The descriptor stays open until the call ends, because writeTo reads from it
                // only when OkHttp sends the body.
                final AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                openedDescriptor = descriptor;
                if (descriptor != null) {
                    requestFile = new RequestBody() {
                        @Override
                        public MediaType contentType() {
                            return MediaType.parse("multipart/form-data");
                        }

                        @Override
                        public long contentLength() {
                            // getDeclaredLength may report an unknown length (-1), which OkHttp
                            // treats as a body of unknown size.
                            return descriptor.getDeclaredLength();
                        }

                        @Override
                        public void writeTo(BufferedSink sink) throws IOException {
                            // Each write opens its own stream and closes it after copying every
                            // byte into the sink.
                            try (InputStream inputStream = descriptor.createInputStream()) {
                                sink.writeAll(Okio.buffer(Okio.source(inputStream)));
                            }
                        }
                    };
                } else {
                    callback.onError("文件无法找到");
                    return;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                callback.onError("文件无法找到");
                return;
            }
        } else {
            // Before Android 10 the file is read by path when the body is written, so a missing
            // file shows up through onFailure.
            requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        }
        // An effectively final copy, so the anonymous callbacks can close the descriptor.
        final AssetFileDescriptor uploadDescriptor = openedDescriptor;
        // Any RuntimeException while building or enqueuing the call closes the descriptor and is
        // rethrown to the caller.
        try {
        // The part named photo carries the file's own name taken from the path.
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
        String userId = AppContext.getRepository().getUserStore().getUserResponse().getUserId();
        String fileName = BitmapUtils.getFileName(imgPath);
        String suffix = BitmapUtils.getSuffix(imgPath);
        // The request source is the fixed value 4, both in the multipart fields and in the
        // monitoring JSON.
        String requestSource = "4";

        RequestBody listUserId = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
        RequestBody listFileName = RequestBody.create(MediaType.parse("multipart/form-data"), fileName);
        RequestBody listSuffix = RequestBody.create(MediaType.parse("multipart/form-data"), suffix);
        RequestBody listRequestSource = RequestBody.create(MediaType.parse("multipart/form-data"), requestSource);

        // Four text parts sent as multipart fields next to the photo part.
        Map<String, RequestBody> maps = new HashMap<>();
        maps.put("UserId", listUserId);
        maps.put("FileName", listFileName);
        maps.put("Suffix", listSuffix);
        maps.put("RequestSource", listRequestSource);

        // The same four values, serialized to JSON, form the body of an HttpRequest used only for
        // the monitor callback below.
        Map<String, String> url = new HashMap<>();
        url.put("UserId", AppContext.getRepository().getUserStore().getUserResponse().getUserId());
        url.put("FileName", BitmapUtils.getFileName(imgPath));
        url.put("Suffix", BitmapUtils.getSuffix(imgPath));
        url.put("RequestSource", "4");

        String json = new Gson().toJson(url);
        final HttpRequest request = new HttpRequest.Builder(EnumRequest.POST, baseUrl + uploadPath).setBody(json.getBytes()).build();
        Call<ResponseBody> call = fileUploadService.uploadFile(uploadPath, maps, body);
        // Runs asynchronously; the callbacks are delivered on the main looper (the callback
        // executor above).
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Closed first, because the request body has already been written by the time a
                // response arrives.
                closeQuietly(uploadDescriptor);
                try {
                    ResponseBody body = response.body();
                    // With a null body a toast is shown and onError is called before returning.
                    byte[] data = body == null ? null : body.bytes();
                    if (data == null) {
                        if (AppContext.isAgreed()) {
                            ToastUtils.toast("服务器返回了一个空的body，导致无法解析");
                        }
                        callback.onError("图片上传失败");
                        return;
                    }
                    String content = new String(data, DefaultUtils.DEFAULT_CHARSET);
                    RyLog.d(content);
                    // The monitor receives the status code and the text re-encoded with the
                    // platform default charset, with no headers.
                    final HttpResponse httpResponse = new HttpResponse(response.code(), content.getBytes(), new HashMap<String, String>());
                    if (monitor != null) {
                        monitor.onMonitorResponse(request, httpResponse);
                    }
                    //                    json字符串转实体类
                    Gson gson = new Gson();
                    try {
                        UploadImgFileResponse uploadImageResponse = gson.fromJson(new String(data, DefaultUtils.DEFAULT_CHARSET), UploadImgFileResponse.class);
                        if (uploadImageResponse == null) {
                            callback.onError("图片上传失败");
                        } else if (uploadImageResponse.getResult() > 0) {
                            callback.onSuccess(uploadImageResponse);
                        } else {
                            callback.onError(uploadImageResponse.getRemark());
                        }
                    } catch (JsonSyntaxException e) {
                        // Toasts appear only after the user agreed; onError is called either way.
                        if (AppContext.isAgreed()) {
                            ToastUtils.toast("无法转换成UploadImgFileResponse");
                        }
                        callback.onError("图片上传失败");
                    }
                } catch (IOException e) {
                    RyLog.e(e.toString());
                    callback.onError("图片上传失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or protocol failures land here; the descriptor is closed before
                // reporting.
                closeQuietly(uploadDescriptor);
                RyLog.e("onFailure:" + t.toString());
                callback.onError("请求失败");
            }
        });
        } catch (RuntimeException e) {
            closeQuietly(uploadDescriptor);
            throw e;
        }
    }

    private static void closeQuietly(AssetFileDescriptor descriptor) {
        if (descriptor == null) {
            return;
        }
        try {
            descriptor.close();
        } catch (IOException e) {
            RyLog.e(e.toString());
        }
    }

    /**
     * Reads the monitor and chooses baseUrl by substrings of the configured base URL. One match
     * switches to an HTTPS test host, another to a host with a service path, and otherwise the
     * default stays.
     */
    public UploadImageManager(Context mContext) {
        context = mContext;
        monitor = NetConfigHolder.INSTANCE.getNetConfig().getMonitor();
        String url=NetConfigHolder.INSTANCE.getNetConfig().getBaseUrl();
        if(url.contains("rygongwutest")){
            baseUrl="https://upload-test.example/";
        }else if (url.contains("rygwthird")){
            baseUrl = "https://upload-third.example/ServiceForWechat/";
        }
        boolean loggedIn = AppContext.getRepository().getUserStore().isLoggedIn();

        // Returning here for guests skips only the upload-address lookup; baseUrl and monitor are
        // already set.
        if (!loggedIn) {
            return;
        }
        // 读取用户的上传地址，当前未使用
        String uploadPath = AppContext.getRepository().getUserStore().getUserResponse().getUploadPicturesAddress();
    }
}
