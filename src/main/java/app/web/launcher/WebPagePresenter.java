/*
 * Presents a single in-app web page and answers the calls that page makes over a named bridge. It
 * reads the URL, title and optional trip info from the launching intent, loads the page, and
 * registers handlers for navigation, title changes, photos, WeChat payment and sharing, snapshots
 * and card selection. Three handlers are asynchronous: each posts its UI work through mainHandler,
 * then polls its own volatile done flag, which later callbacks (permission results, view
 * callbacks, upload callbacks, the pay listener) set after writing the matching result field. The
 * camera and gallery paths run a permission request, onPermissionGranted, an activity started for
 * result and onActivityResult, which hands the chosen URI to the WebView's pending file callback.
 * Pay callbacks are paused, resumed and dismissed along with the screen's lifecycle.
 */
package app.web.launcher;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetListOfNoOrderTripForUserResponse;
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.UploadImgFileResponse;
import com.draritra.taxi.ry_trip_customer.core.bean.other.web.AppWechatPayRequest;
import com.draritra.taxi.ry_trip_customer.core.bean.other.web.GetStatusBarHeightRequest;
import com.draritra.taxi.ry_trip_customer.core.bean.other.web.SelectedCardRequest;
import com.draritra.taxi.ry_trip_customer.core.bean.other.web.SetTitleRequest;
import com.draritra.taxi.ry_trip_customer.core.bean.other.web.ShareWeChatRequest;
import com.draritra.taxi.ry_trip_customer.core.bean.other.web.ToMiniProgramRequest;
import com.draritra.taxi.ry_trip_customer.show.impl.main.event.SwitchToHomeEvent;
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.event.SelectedCardEvent;
import com.draritra.taxi.ry_trip_customer.show.impl.web.RyWebInnerActivity;
import com.briroria.draritra.android.ry_common.takephoto.uitl.ImageRotateUtil;
import com.briroria.draritra.coach.client.lib3rd_share.ShareUtils;
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.ShareRequest;
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.wechat.WechatShareImage;
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.wechat.WechatShareMiniProgram;
import com.briroria.draritra.coach.client.lib3rd_share.bean.request.wechat.WechatShareWebPages;
import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils;
import com.briroria.draritra.lib_common.libs.web.bridge.bean.BaseBridgeResponse;
import com.briroria.ruyueuser.R;

import com.gyf.immersionbar.ImmersionBar;
import app.common.ui.PayDialogHelper;
import app.common.ui.UploadImageManager;
import app.link.BitmapUtils;
import app.link.DisplayUtils;
import app.link.JumpRouter;
import app.link.StorageUtils;
import app.ui.dialog.ShareDialog;
import app.home.presenter.SupplementOrderPresenter;
import app.web.view.WebActivityView;
import app.web.view.WebFragmentView;
import app.bridge.BridgeErrorResponses;
import app.web.bridge.BridgeMethodCallback;
import app.web.bridge.BridgeResponses;
import app.mvp.base.WaitDialogView;
import app.mvp.context.ActivityContext;
import app.init.AppContext;
import app.main.presenter2.PermissionPresenter;
import pay.core.PayCallback;
import pay.core.request.PayRequest;
import pay.core.request.WechatPayRequest;
import pay.core.result.PayResponse;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

public class WebPagePresenter extends WebPresenter<WebFragmentView> implements WebActivityView {

    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to tell a gallery
     * pick (20000) from a camera capture (10000).
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 20000;
    private static final int CAMERA_REQUEST_CODE = 10000;
    /**
     * Pending WebView file-chooser callbacks for a single and a multiple file input. Each is
     * answered at most once and then set to null, so a later result or cancel cannot deliver
     * twice.
     */
    public ValueCallback<Uri> singleFileCallback;
    public ValueCallback<Uri[]> fileCallbacks;
    /**
     * Target URI handed to the camera as EXTRA_OUTPUT in openCamera; onActivityResult falls back
     * to it when the camera returns no data URI.
     */
    public Uri cameraImageUri;
    /**
     * Set only by the photograph bridge. It makes onPermissionGranted open the view's gallery
     * instead of the camera, and makes a denial release the waiting bridge call with PHOTO_FAILED.
     */
    public boolean pendingRefresh;
    /**
     * True when the last permission request was for storage only (gallery); it picks the gallery
     * branch after a grant and the storage toast after a denial.
     */
    public boolean isStorageRequest2 = false;
    /**
     * Each done flag starts true meaning idle; an asynchronous bridge call sets it false and
     * blocks until another thread sets it true again. They are volatile so the polling bridge
     * thread sees writes made on other threads.
     */
    public volatile boolean photoDone = true;
    public volatile boolean payDone = true;
    public volatile boolean snapshotDone = true;
    /**
     * Result returned by the matching asynchronous bridge call once its done flag turns true;
     * callbacks write it before setting the flag so the waiter reads the final value.
     */
    public volatile BaseBridgeResponse photoResult = null;
    public volatile BaseBridgeResponse payResult = null;
    public volatile BaseBridgeResponse snapshotResult = null;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the presenter;
     * bridge handlers post their UI work through it.
     */
    public Handler mainHandler = new Handler();

    /**
     * Owns the payment dialogs and the pay callback; the lifecycle methods below pause, resume and
     * dismiss it.
     */
    public PayDialogHelper lifecycleHelper = new PayDialogHelper(getContext());

    /**
     * Trip data read from the KEY_INFO extra in onViewCreated; toSupplementOrder does nothing but
     * return success while it is null.
     */
    public GetListOfNoOrderTripForUserResponse tripInfo;

    public WebPagePresenter(@NonNull ActivityContext context, WaitDialogView dialogView) {
        super(context, dialogView);
    }

    /**
     * 创建{@code Intent}
     *
     * @param activity 上下文
     * @param url      参数链接
     * @return 返回内容
     */
    public static Intent createWebIntent(Context activity, String url) {
        // Delegates with the literal title "null" and no trip info.
        return createWebIntentWithTitle(activity, "null", url);
    }

    /**
     * 创建{@code Intent}
     *
     * @param activity 上下文
     * @param title    页面标题
     * @param url      参数链接
     * @return 返回内容
     */
    public static Intent createWebIntentWithTitle(Context activity, String title, String url) {
        // Delegates with no trip info.
        return createWebIntentWithInfo(activity, title, url, null);
    }

    /**
     * 创建{@code Intent}
     *
     * @param context 上下文
     * @return 返回内容
     */
    public static Intent createWebIntentWithInfo(Context context, String title, String url, GetListOfNoOrderTripForUserResponse tripInfo) {
        // The three extras written here are read back by onViewCreated under the same keys, the
        // trip info through getSerializableExtra.
        Intent intent = new Intent(context, RyWebInnerActivity.class);
        intent.putExtra("KEY_URL", url);
        intent.putExtra("KEY_TITLE", title);
        intent.putExtra("KEY_INFO", tripInfo);
        return intent;
    }

    @Override
    public void refreshContent() {
        // Refreshing is handled as a back step: the page history goes back one entry, or the
        // screen closes when there is none.
        handleBack();
    }

    /**
     * 权限获取失败 取消文件选择器
     */
    @Override
    public void showPermissionDenied() {
        // Clears the permission explanation dialog before reporting the denial.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        // Answers any pending file input with no file so the page is not left waiting on a chooser
        // that will never open.
        cancelFileChooser();
        // A denial during the photograph bridge call also releases that call, which would
        // otherwise keep polling.
        if (pendingRefresh) {
            pendingRefresh = false;
            photoResult = BridgeErrorResponses.PHOTO_FAILED;
            photoDone = true;
        }
        if (isStorageRequest2) {
            ToastUtils.toastInCenter(getString(R.string.ry_core_storage_permission_fail_hint));
        } else {
            ToastUtils.toastInCenter(getString(R.string.ry_core_camera_permission_fail_hint));
        }
    }

    /**
     * @param requestCode 文件选择请求码类型
     * <p>
     * 0 -> 相册 | 相机
     * 1 -> 相册
     */
    @Override
    public void setProgress(int requestCode) {
        // Any other code opens nothing and just cancels the pending chooser.
        if (requestCode == 0) {
            isStorageRequest2 = false;
            requestPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (requestCode == 1) {
            isStorageRequest2 = true;
            requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            cancelFileChooser();
        }
    }

    /**
     * 注册桥接器
     */
    @Override
    public void registerBridges() {
        // Base handlers are registered first; the entries below add to the same bridgeHandlers
        // table by name.
        super.registerBridges();
        // 返回首页
        bridgeHandlers.put("backToAppHome", new BridgeMethodCallback<SetTitleRequest>() {
            @Override
            public BaseBridgeResponse execute(SetTitleRequest content) {
                // Posts SwitchToHomeEvent, opens the screen from PermissionPresenter's intent,
                // then closes this page; the request body is ignored.
                org.greenrobot.eventbus.EventBus.getDefault().post(new SwitchToHomeEvent());
                getContext().startActivity(PermissionPresenter.Companion.createIntent(getContext()));
                finish2();
                return BridgeResponses.SUCCESS;
            }
        });
        // 更改标题栏
        bridgeHandlers.put("setTitle", new BridgeMethodCallback<SetTitleRequest>() {
            @Override
            public BaseBridgeResponse execute(SetTitleRequest input) {
                // Answers synchronously: the title is applied at once and SUCCESS returned.
                getView2().setPageTitle(input.getTitle());
                return BridgeResponses.SUCCESS;
            }
        });
        // 发起相机
        bridgeHandlers.put("photograph", new BridgeMethodCallback() {
            @Override
            public boolean isSyncCall() {
                return false;
            }

            private void requestCameraPermissions() {
                // Marks the request as coming from the bridge so onPermissionGranted opens the
                // view's gallery and a denial reports PHOTO_FAILED to this call.
                pendingRefresh = true;
                isStorageRequest2 = false;
                requestPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            @Override
            public BaseBridgeResponse execute(Object content) {
                // Only one photo request may be in flight; a second call while photoDone is false
                // is rejected rather than queued.
                if (!photoDone) {
                    return BridgeErrorResponses.PHOTO_IN_PROGRESS;
                }
                // Reset before posting so the poll loop cannot return a result left from an
                // earlier call.
                photoDone = false;
                photoResult = null;
                try {
                    mainHandler.post(() -> requestCameraPermissions());
                    // The bridge thread blocks here and checks once a second until main-thread
                    // code sets photoDone. showLoading, hideLoading and the upload callbacks set it.
                    // While one call is waiting, later calls get PHOTO_IN_PROGRESS.
                    while (!photoDone) {
                        Thread.sleep(1000);
                    }
                    // May be PHOTO_CANCELLED or PHOTO_FAILED from showLoading/hideLoading,
                    // PHOTO_FAILED after a denial, IMAGE_UPLOAD_FAILED, or a response whose data
                    // is the uploaded URL.
                    return photoResult;
                } catch (Exception e) {
                    RyLog.e("error h5 do photo .", e);
                    return app.web.bridge.BridgeResponses.UNKNOWN_ERROR;
                } finally {
                    // Restores the idle state on every exit, including an interrupted sleep, so
                    // later calls are not rejected as in progress.
                    photoDone = true;
                }
            }
        });
        // 去补单
        bridgeHandlers.put("toSupplementOrder", new BridgeMethodCallback() {
            @Override
            public BaseBridgeResponse execute(Object input) {
                // Opens the supplement-order screen only when the launching intent carried trip
                // info; SUCCESS is returned either way.
                if (tripInfo != null) {
                    getContext().startActivity(SupplementOrderPresenter.Companion.createIntent(getContext(), tripInfo));
                }
                return app.web.bridge.BridgeResponses.SUCCESS;
            }
        });
        // 微信支付
        bridgeHandlers.put("appWechatPay", new BridgeMethodCallback<AppWechatPayRequest>() {
            @Override
            public boolean isSyncCall() {
                return false;
            }

            // Copies each field of the page's request one to one into the payment library's
            // request; the page's package field becomes the package name. The given string is the
            // hint shown when the payment app cannot be called.
            private void pay(AppWechatPayRequest params) {
                WechatPayRequest wxPayRequest = new WechatPayRequest();
                wxPayRequest.setPartnerId(params.getPartnerId());
                wxPayRequest.setPrepayId(params.getPrepayId());
                wxPayRequest.setAppId(params.getAppId());
                wxPayRequest.setPackageName(params.getPackage());
                wxPayRequest.setNonceStr(params.getNonceStr());
                wxPayRequest.setTimestamp(params.getTimestamp());
                wxPayRequest.setSign(params.getSign());
                PayRequest<WechatPayRequest> request = new PayRequest<>(wxPayRequest);
                lifecycleHelper.requestPay(request, getContext().getString(R.string.ry_pay_wechat_call_fail_hint), payListener);
            }

            @Override
            public BaseBridgeResponse execute(AppWechatPayRequest params) {
                // Same single-flight rule as photograph: a second pay while one is waiting gets
                // PAY_ORDER_IN_PROGRESS.
                if (!payDone) {
                    return BridgeErrorResponses.PAY_ORDER_IN_PROGRESS;
                }
                payDone = false;
                payResult = null;
                try {
                    // The payment UI is started on the handler's thread while this thread polls
                    // once a second for payDone.
                    mainHandler.post(() -> pay(params));
                    while (!payDone) {
                        Thread.sleep(1000);
                    }
                    // Set by payListener to SUCCESS, PAY_CANCELLED_BY_USER or PAY_FAILED.
                    return payResult;
                } catch (Exception e) {
                    RyLog.e("error h5 do pay .", e);
                    return app.web.bridge.BridgeResponses.UNKNOWN_ERROR;
                } finally {
                    payDone = true;
                }
            }
        });
        // 返回状态栏高度
        bridgeHandlers.put("getStatusBarHeight", new BridgeMethodCallback() {
            @Override
            public BaseBridgeResponse execute(Object content) {
                GetStatusBarHeightRequest response = new GetStatusBarHeightRequest();
                // Reads the status bar height in pixels from the hosting Activity and converts it
                // to dp for the page; the response has code 0 and an empty message.
                response.setStatusBarHeight(DisplayUtils.px2dp(getContext(), ImmersionBar.getStatusBarHeight((Activity) getContext())));
                return new BaseBridgeResponse<>(0, "", response);
            }
        });
        bridgeHandlers.put("shareWeChat", new BridgeMethodCallback<ShareWeChatRequest>() {
            @Override
            public BaseBridgeResponse execute(ShareWeChatRequest content) {
                // Sharing is only started here; SUCCESS is returned before any share completes or
                // fails.
                shareWeChatContent(content);
                return BridgeResponses.SUCCESS;
            }
        });
        // 截图
        bridgeHandlers.put("captureWebViewSnapshot", new BridgeMethodCallback() {
            @Override
            public boolean isSyncCall() {
                return false;
            }

            private void captureSnapshot() {
                Bitmap bitmap = captureWebViewBitmap();
                //压缩图片
                Bitmap thumb = BitmapUtils.compressBitmap(bitmap, (int) (bitmap.getWidth() * 0.8), (int) (bitmap.getHeight() * 0.8), 100);
                uploadBitmap(thumb);
            }

            @Override
            public BaseBridgeResponse execute(Object content) {
                // Resets the flag and result before posting the capture, and then waits for
                // uploadBitmap to finish.
                snapshotDone = false;
                snapshotResult = null;
                try {
                    mainHandler.post(() -> captureSnapshot());
                    while (!snapshotDone) {
                        Thread.sleep(1000);
                    }

                    // Either IMAGE_UPLOAD_FAILED or a response whose data is the uploaded image
                    // URL.
                    return snapshotResult;
                } catch (Exception e) {
                    RyLog.e("error h5 do captureWebViewSnapshot .", e);
                    return app.web.bridge.BridgeResponses.UNKNOWN_ERROR;
                } finally {
                    snapshotDone = true;
                }
            }
        });
        bridgeHandlers.put("toMiniProgram", new BridgeMethodCallback<ToMiniProgramRequest>() {
            @Override
            public BaseBridgeResponse execute(ToMiniProgramRequest input) {
                // Passes the page's path, id and type straight to JumpRouter without checks.
                JumpRouter.INSTANCE.launchMiniProgram(input.getPath(), input.getId(), input.getMiniProgramType());
                return BridgeResponses.SUCCESS;
            }
        });
        // 选取的卡，将数据返回给H5
        bridgeHandlers.put("selectedCard", new BridgeMethodCallback<SelectedCardRequest>() {
            @Override
            public BaseBridgeResponse execute(SelectedCardRequest input) {
                // Hands the chosen card id and name to subscribers through EventBus and closes
                // this page; the result goes back by event, not in the bridge response.
                org.greenrobot.eventbus.EventBus.getDefault().post(new SelectedCardEvent(input.getEquityCardId(), input.getCardName()));
                finish2();
                return app.web.bridge.BridgeResponses.SUCCESS;
            }
        });
    }

    // 点击物理返回按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here: it walks the page history first and closes the
        // screen only when none is left.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            handleBack();
            return true;
        }
        return false;
    }

    /**
     * 处理返回键 有上一个界面到上一个界面  没有则退出当前界面
     */
    public void handleBack() {
        // canGoBack and onActionBack come from the base presenter; finish2 closes the screen.
        if (canGoBack()) {
            onActionBack();
        } else {
            finish2();
        }
    }

    /**
     * 设置文件选择框用到的回调
     *
     * @param filePathCallback
     */
    @Override
    public void setFileChooserCallback(ValueCallback<Uri[]> filePathCallback) {
        // Keeps the multi-file callback so onActivityResult, handleMultiFileResult or
        // cancelFileChooser can answer it later.
        fileCallbacks = filePathCallback;
        getView2().handleBack();
    }

    @Override
    public void showLoading() {
        // Releases a waiting photograph call with PHOTO_CANCELLED; the flag is set before the
        // result here.
        photoDone = true;
        photoResult = BridgeErrorResponses.PHOTO_CANCELLED;
    }

    @Override
    public void hideLoading() {
        // Releases a waiting photograph call with PHOTO_FAILED.
        photoDone = true;
        photoResult = BridgeErrorResponses.PHOTO_FAILED;
    }

    /**
     * Expects at least one path; get(0) throws on an empty list.
     */
    @Override
    public void showPhotoList(ArrayList<String> path) {
        // This starts uploading only the first path. The upload callbacks then write photoResult
        // and release the waiting call.
        uploadImagePath(path.get(0));
    }

    @Override
    public void onViewCreated(Bundle args, View root) {
        super.onViewCreated(args, root);
        // Reads the launch extras written by createWebIntentWithInfo; the title is applied only
        // when non-empty, and the URL is loaded as given.
        Intent intent = ((Activity) getContext()).getIntent();
        if (!NullPointUtils.isEmpty(intent)) {
            String url = intent.getStringExtra("KEY_URL");
            String title = intent.getStringExtra("KEY_TITLE");
            tripInfo = (GetListOfNoOrderTripForUserResponse) intent.getSerializableExtra("KEY_INFO");
            if (!NullPointUtils.isEmpty(title)) {
                getView2().setPageTitle(title);
            }
            loadPage(url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the payment helper deliver results again once the screen is back in the foreground.
        lifecycleHelper.resumePayCallbacks();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Holds payment callbacks while the screen is in the background.
        lifecycleHelper.pausePayCallbacks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any payment dialogs still open so they do not outlive the screen.
        lifecycleHelper.dismissAll();
    }

    /**
     * 取消单张回调方法及回调
     */
    public final void cancelFileChooser() {
        // Only one callback is answered per call, the single one first; a null value tells the
        // WebView no file was chosen.
        if (singleFileCallback != null) {
            singleFileCallback.onReceiveValue(null);
            singleFileCallback = null;
        } else if (fileCallbacks != null) {
            fileCallbacks.onReceiveValue(null);
            fileCallbacks = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**选择图片回调 **/
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // A result that arrives when no file input is waiting is dropped.
            if (singleFileCallback == null && fileCallbacks == null) {
                return;
            }
            Uri result = null;
            // Stays null when the user cancelled or no data came back, which the single callback
            // receives as no file.
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.getData();
            }
            // The multi-file callback takes priority and gets its own parsing, including ClipData.
            if (fileCallbacks != null) {
                handleMultiFileResult(requestCode, resultCode, data);
            } else if (singleFileCallback != null) {
                singleFileCallback.onReceiveValue(result);
                singleFileCallback = null;
            }
        }
        /**拍照回调 **/
        else if (requestCode == CAMERA_REQUEST_CODE) {
            // URI priority: the data URI returned by the camera app, else the EXTRA_OUTPUT target
            // stored in cameraImageUri.
            Uri imageUri = null;
            if (data != null && resultCode == Activity.RESULT_OK) {
                imageUri = data.getData();
            }
            if (data != null && data.getData() != null) {
                imageUri = data.getData();
            }
            if (imageUri == null) {
                imageUri = cameraImageUri;
            }
            if (imageUri != null) {
                // Rewrites the image so its orientation is upright before the page receives it.
                ImageRotateUtil.of().correctImage(getContext(), imageUri);
            }
            // On success the URI goes to whichever callback is waiting; any other result code
            // answers the chooser with no file.
            if (resultCode == Activity.RESULT_OK) {
                if (fileCallbacks != null) {
                    fileCallbacks.onReceiveValue(new Uri[]{imageUri});
                    fileCallbacks = null;
                } else if (singleFileCallback != null) {
                    singleFileCallback.onReceiveValue(imageUri);
                    singleFileCallback = null;
                }
            } else {
                cancelFileChooser();
            }
        }
    }

    @Override
    public void onPermissionGranted() {
        // Dismisses the permission explanation dialog before acting on the grant.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        // Storage-only grant opens the system picker; a camera grant opens the view's gallery for
        // a bridge request or the camera for a file input.
        if (isStorageRequest2) {
            openGallery();
        } else {
            if (pendingRefresh) {
                getView2().openGallery();
                // Cleared only after the view's gallery is opened so a later camera grant from a
                // file input goes to openCamera.
                pendingRefresh = false;
            } else {
                openCamera();
            }
        }
    }

    /**
     * 多选文件回调处理
     */
    public void handleMultiFileResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == FILE_CHOOSER_RESULT_CODE) && fileCallbacks != null) {
            Uri[] results = null;
            // A cancelled or empty result leaves results null, which the WebView takes as no file.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String dataString = data.getDataString();
                ClipData clipData = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    clipData = data.getClipData();
                }
                // Several picked items arrive in ClipData; each item's URI fills one slot, so two
                // picks give an array of two.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // When a data string is present it replaces the ClipData array with a single URI,
                // so a one-item pick always yields exactly one entry.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            if (results != null) {
                // Only the first URI is rotation-corrected.
                ImageRotateUtil.of().correctImage(getContext(), results[0]);
            }
            fileCallbacks.onReceiveValue(results);
            fileCallbacks = null;
        }
    }

    public final void openCamera() {
        // The CAMERA_FACING extra is passed as given.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0);
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            // From Android Q the output target is a new, empty MediaStore row, on external storage
            // when it is mounted and on internal storage otherwise.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    cameraImageUri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    cameraImageUri = getContext().getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values);
                }
            } else {
                // Before Q the photo goes to a millisecond-named JPEG under a temp folder in
                // external storage, created if missing.
                String picPath = Environment.getExternalStorageDirectory() + "/temp/" + System.currentTimeMillis() + ".jpg";
                File file = new File(picPath);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                if (android.os.Build.VERSION.SDK_INT >= 24) {
                    cameraImageUri = FileProvider.getUriForFile(getContext(), "com.draritra.taxi.rental.fileprovider", file);
                } else {
                    cameraImageUri = Uri.fromFile(file);
                }
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        }
        ((Activity) getContext()).startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    public final void openGallery() {
        // Asks for any openable image; the result comes back under FILE_CHOOSER_RESULT_CODE and is
        // routed to the single or multi callback.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        ((Activity) getContext()).startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public final void uploadImagePath(String picPath) {
        // A new manager per upload; onError and onSuccess write photoResult before setting
        // photoDone, releasing the waiting photograph call.
        UploadImageManager manager = new UploadImageManager(getContext());
        manager.uploadImage(picPath, new UploadImageManager.UploadCallback() {
            @Override
            public void onStart() {
                getView2().showLoading(true);
            }

            @Override
            public void onError(String error) {
                getView2().hideLoading();
                photoResult = BridgeErrorResponses.IMAGE_UPLOAD_FAILED;
                photoDone = true;
            }

            @Override
            public void onSuccess(UploadImgFileResponse res) {
                getView2().hideLoading();
                // An empty URL counts as a failed upload and also shows a toast.
                if (!NullPointUtils.isEmpty(res.getURL())) {
                    photoResult = new BaseBridgeResponse<>(0, "", res.getURL());
                } else {
                    photoResult = BridgeErrorResponses.IMAGE_UPLOAD_FAILED;
                    ToastUtils.toast("图片上传失败");
                }
                photoDone = true;
            }
        });
    }

    public final void uploadBitmap(Bitmap thumb) {
        // Saves the snapshot as a millisecond-named JPEG in the app image directory, then uploads
        // that file.
        String path = StorageUtils.getImageDir(getContext()) + File.separator
                + System.currentTimeMillis() + ".jpg";
        //保存图片
        if (BitmapUtils.saveBitmap(thumb, path, Bitmap.CompressFormat.JPEG)) {
            //上传图片
            UploadImageManager uploadImageManager = new UploadImageManager(getContext());
            uploadImageManager.uploadImage(path, new UploadImageManager.UploadCallback() {
                @Override
                public void onStart() {
                    getView2().showLoading(true);
                }

                @Override
                public void onError(String error) {
                    getView2().hideLoading();
                    snapshotResult = BridgeErrorResponses.IMAGE_UPLOAD_FAILED;
                    snapshotDone = true;
                }

                @Override
                public void onSuccess(UploadImgFileResponse res) {
                    getView2().hideLoading();
                    // An empty URL is reported as a failed upload, with no toast.
                    if (!NullPointUtils.isEmpty(res.getURL())) {
                        snapshotResult = new BaseBridgeResponse<>(0, "", res.getURL());
                    } else {
                        snapshotResult = BridgeErrorResponses.IMAGE_UPLOAD_FAILED;
                    }
                    snapshotDone = true;
                }
            });
        } else {
            // If the save fails nothing is uploaded and the waiting snapshot call is released at
            // once with IMAGE_UPLOAD_FAILED.
            snapshotResult = BridgeErrorResponses.IMAGE_UPLOAD_FAILED;
            snapshotDone = true;
        }
    }

    public final void shareImage(Bitmap bitmap, String scene) {
        WechatShareImage shareImage = new WechatShareImage();
        // The same bitmap serves as both the shared image and its thumbnail.
        shareImage.setBitmap(bitmap);
        //给到分享缩略图
        shareImage.setThumb(bitmap);
        shareImage.setSizeLimit(50);
        // Scene names map to 0 and 1; any other name leaves the scene at its default.
        if (scene.equals("WXSceneSession")) {
            shareImage.setScene(0);
        } else if (scene.equals("WXSceneTimeline")) {
            shareImage.setScene(1);
        }
        ShareUtils.INSTANCE.requestShare(new ShareRequest<>(shareImage), null);
    }

    public final void shareWebPage(ShareWeChatRequest input, int scene) {
        // The thumbnail is set asynchronously below, so requestShare is called only once a bitmap
        // is available or the load has failed.
        WechatShareWebPages sharePages = new WechatShareWebPages();
        sharePages.setUrl(input.getShareUrl());
        sharePages.setTitle(input.getShareTitle());
        sharePages.setDescription(input.getShareDescription());
        sharePages.setScene(scene);
        sharePages.setSizeLimit(30);
        //如果链接为基于base64的资源解码，替换解码的资源即可
        if (input.getShareImg().startsWith("data:image")) {
            Bitmap bitmap = null;
            try {
                byte[] decode = Base64.decode(input.getShareImg().substring(input.getShareImg().indexOf(",") + 1), Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            } catch (Exception e) {
                RyLog.e("base64图片解码失败：" + e.toString());
            }
            sharePages.setThumb(bitmap);
            ShareUtils.INSTANCE.requestShare(new ShareRequest<>(sharePages), null);
        } else {
            // Remote images load through Glide; on failure the app logo becomes the thumbnail so
            // the share still goes out.
            Glide.with(getContext()).asBitmap()
                    .load(input.getShareImg())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            //如果分享第三方图标加载失败以自己的LOGO传过去
                            Bitmap logo = BitmapFactory.decodeResource(getContext().getResources(), R.drawable. ry_user_login_logo);
                            sharePages.setThumb(logo);
                            ShareUtils.INSTANCE.requestShare(new ShareRequest<>(sharePages), null);
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Bitmap bitmap = Bitmap.createBitmap(resource);
                            sharePages.setThumb(bitmap);
                            ShareUtils.INSTANCE.requestShare(new ShareRequest<>(sharePages), null);
                        }
                    });
        }
    }

    public final void shareWeChatContent(ShareWeChatRequest shareWeChatRequest) {
        // Dispatches on the request type; types other than miniProgram, webpage and image are
        // ignored.
        if (shareWeChatRequest.getType().equals("miniProgram")) {
            WechatShareMiniProgram shareMiniprogram = new WechatShareMiniProgram();
            shareMiniprogram.setWebpageUrl("1");
            //微信小程序用户名
            shareMiniprogram.setUserName(NullPointUtils.isEmpty(shareWeChatRequest.getShareUserName()) ? "YOUR_MINI_PROGRAM_USER_NAME" : shareWeChatRequest.getShareUserName());
            shareMiniprogram.setTitle(shareWeChatRequest.getShareTitle());
            String path;
            try {
                // URL-encodes the value after q= (or url=) so it survives inside the mini program
                // path; "p?q=a b" becomes "p?q=a+b". Only the text between the first and second
                // marker is kept, so "p?q=a&q=b" becomes "p?q=a%26". Any exception falls back to
                // the raw share URL.
                if (shareWeChatRequest.getShareUrl().contains("q=")) {
                    String code = shareWeChatRequest.getShareUrl().split("q=")[1];
                    String encode = URLEncoder.encode(code, "UTF-8");
                    String url = shareWeChatRequest.getShareUrl().split("q=")[0] + "q=" + encode;
                    path = url;
                } else if (shareWeChatRequest.getShareUrl().contains("url=")) {
                    String code = shareWeChatRequest.getShareUrl().split("url=")[1];
                    String encode = URLEncoder.encode(code, "UTF-8");
                    String url = shareWeChatRequest.getShareUrl().split("url=")[0] + "url=" + encode;
                    path = url;
                } else {
                    path = shareWeChatRequest.getShareUrl();
                }
            } catch (Exception e) {
                RyLog.e("e：" + e.toString());
                path = shareWeChatRequest.getShareUrl();
            }
            shareMiniprogram.setPath(path);
            // The mini program type depends on AppContext.isAgreed.
            if (AppContext.isAgreed()) {
                shareMiniprogram.setMiniprogramType(2);
            } else {
                shareMiniprogram.setMiniprogramType(0);
            }

            //设置微信分享的缩略图
            shareMiniprogram.setSizeLimit(120);
            // The share is sent only after the thumbnail loads or, on failure, with the app logo.
            Glide.with(getContext()).asBitmap()
                    .load(shareWeChatRequest.getShareImg())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            //如果分享第三方图标加载失败以自己的LOGO传过去
                            Bitmap logo = BitmapFactory.decodeResource(getContext().getResources(), R.drawable. ry_user_login_logo);
                            shareMiniprogram.setThumb(logo);
                            ShareUtils.INSTANCE.requestShare(new ShareRequest<>(shareMiniprogram), null);
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Bitmap bitmap = Bitmap.createBitmap(resource);
                            shareMiniprogram.setThumb(bitmap);
                            ShareUtils.INSTANCE.requestShare(new ShareRequest<>(shareMiniprogram), null);
                        }
                    });
        } else if (shareWeChatRequest.getType().equals("webpage")) {
            // With no scene given the user picks one in ShareDialog; known scene names share
            // directly and any other name shares nothing.
            if (shareWeChatRequest.getScene().isEmpty()) {
                //创建弹框
                ShareDialog shareDialog = new ShareDialog(getContext());
                shareDialog.setShareListener(new ShareDialog.ShareListener() {
                    @Override
                    public void onWechatSelected() {
                        shareWebPage(shareWeChatRequest, 0);
                    }

                    @Override
                    public void onMomentsSelected() {
                        shareWebPage(shareWeChatRequest, 1);
                    }
                });
                shareDialog.showDialog();
            } else {
                switch (shareWeChatRequest.getScene()) {
                    case "WXSceneSession":
                        shareWebPage(shareWeChatRequest, 0);
                        break;
                    case "WXSceneTimeline":
                        shareWebPage(shareWeChatRequest, 1);
                        break;
                }
            }
        } else if (shareWeChatRequest.getType().equals("image")) {
            // The image is loaded first and then shared with the request's scene string; a load
            // failure shares the app logo instead.
            Glide.with(getContext()).asBitmap()
                    .load(shareWeChatRequest.getShareImg())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            //如果分享第三方图标加载失败以自己的LOGO传过去
                            Bitmap logo = BitmapFactory.decodeResource(getContext().getResources(), R.drawable. ry_user_login_logo);
                            shareImage(logo, shareWeChatRequest.getScene());
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Bitmap bitmap = Bitmap.createBitmap(resource);
                            shareImage(bitmap, shareWeChatRequest.getScene());
                        }
                    });
        }
    }

    public Bitmap captureWebViewBitmap() {
        // Uses the view drawing cache, so it must run on the thread that owns the WebView; the
        // bitmap is taken before the cache is turned off again.
        WebView webView = getView2().getWebView();
        webView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(webView.getDrawingCache());
        webView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public PayCallback payListener = new PayCallback() {
        @Override
        public void onResult(PayResponse res) {
            // RESULT_OK maps to SUCCESS, RESULT_CANCEL to a user cancel, and every other code to
            // PAY_FAILED; payResult is written before payDone to release the waiting appWechatPay
            // call.
            switch (res.getCode()) {
                case RESULT_OK:
                    payResult = app.web.bridge.BridgeResponses.SUCCESS;
                    break;
                case RESULT_CANCEL:
                    payResult = BridgeErrorResponses.PAY_CANCELLED_BY_USER;
                    break;
                default:
                    payResult = BridgeErrorResponses.PAY_FAILED;
                    break;
            }
            payDone = true;
        }
    };
}
