/*
 * Lets a page pick photos from the gallery or the camera through a lazily built TakePhoto proxy
 * that receives this view as its permission listener. Each open call builds a target Uri, sets
 * compression and image correction, then chooses a single or multiple pick, with or without crop,
 * from the presenter's item count and isCropEnabled. When a permission check returns WAIT, invoke
 * stores the pending call so onRequestPermissionsResult can hand it back to PermissionManager.
 * Successful results are posted to the main thread and their compressed paths go to the presenter.
 * showOptions builds the selector dialog that onCancel reshows.
 */
package app.mvp.base;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;

import app.mvp.contract.PermissionView;
import app.mvp.contract.PhotoPickerView;
import app.mvp.context.ActivityContext;
import app.ui.dialog.SelectorDialog;
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView;
import com.briroria.draritra.android.ry_common.takephoto.app.TakePhoto;
import com.briroria.draritra.android.ry_common.takephoto.app.TakePhotoImpl;
import com.briroria.draritra.android.ry_common.takephoto.compress.CompressConfig;
import com.briroria.draritra.android.ry_common.takephoto.model.CropOptions;
import com.briroria.draritra.android.ry_common.takephoto.model.InvokeParam;
import com.briroria.draritra.android.ry_common.takephoto.model.LubanOptions;
import com.briroria.draritra.android.ry_common.takephoto.model.TContextWrap;
import com.briroria.draritra.android.ry_common.takephoto.model.TImage;
import com.briroria.draritra.android.ry_common.takephoto.model.TResult;
import com.briroria.draritra.android.ry_common.takephoto.model.TakePhotoOptions;
import com.briroria.draritra.android.ry_common.takephoto.permission.InvokeListener;
import com.briroria.draritra.android.ry_common.takephoto.permission.PermissionManager;
import com.briroria.draritra.android.ry_common.takephoto.permission.TakePhotoInvocationHandler;
import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;

import java.io.File;
import java.util.ArrayList;

public abstract class TakePhotoBaseView<P extends PermissionView> extends TitleView<PermissionView> implements PhotoPickerView, TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Pending call kept between invoke and onRequestPermissionsResult; only a WAIT check writes
     * it.
     */
    public InvokeParam invokeParam;
    public TakePhoto takePhoto;
    public SelectorDialog pickerDialog;

    public TakePhotoBaseView(@NonNull ActivityContext activityContext) {
        super(activityContext);
    }

    @Override
    public P getPresenter() {
        return (P) super.getPresenter();
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created once and cached. TakePhotoInvocationHandler gets this view as its
            // InvokeListener, so calls on the returned proxy go through its permission handling.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl((Activity) getContext(), this));
        }
        return takePhoto;
    }

    @Override
    public void openGallery() {
        Uri uri;
        // On Android Q and later, the target is a new MediaStore image row: external when storage
        // is mounted, internal otherwise. ContentResolver.insert may return null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                uri = this.getContext().getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                uri = this.getContext().getContentResolver()
                        .insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, contentValues);
            }
        } else {
            // Before Q, the target is a timestamped file, temp/<millis>.jpg, under external
            // storage. Its parent folder is created when absent.
            File file = new File(
                    Environment.getExternalStorageDirectory(),
                    "/temp/" + System.currentTimeMillis() + ".jpg");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            uri = Uri.fromFile(file);
        }

        // Compression and orientation correction are reapplied before every pick, so each result
        // uses the same settings.
        getTakePhoto().onEnableCompress(createCompressConfig(), true);
        getTakePhoto().setTakePhotoOptions(new TakePhotoOptions.Builder().setCorrectImage(true).create());
        if (isCropEnabled()) {
            // A count of exactly 1 picks one image. Any other count, for example 3, becomes the
            // limit for a multiple pick. Of these four paths, only the single crop path uses uri.
            if (getPresenter().getItemCount() == 1) {
                getTakePhoto().onPickFromGalleryWithCrop(uri, createCropOptions());
            } else {
                getTakePhoto().onPickMultipleWithCrop(getPresenter().getItemCount(), createCropOptions());
            }
        } else {
            if (getPresenter().getItemCount() == 1) {
                getTakePhoto().onPickFromGallery();
            } else {
                getTakePhoto().onPickMultiple(getPresenter().getItemCount());
            }

        }
    }

    @Override
    public void openCamera() {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                uri = this.getContext().getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                uri = this.getContext().getContentResolver()
                        .insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, contentValues);
            }
        } else {
            File file = new File(
                    Environment.getExternalStorageDirectory(),
                    "/temp/" + System.currentTimeMillis() + ".jpg");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            uri = Uri.fromFile(file);
        }

        getTakePhoto().onEnableCompress(createCompressConfig(), true);
        getTakePhoto().setTakePhotoOptions(new TakePhotoOptions.Builder().setCorrectImage(true).create());
        // The camera always captures one image into uri, whatever the presenter's item count.
        if (isCropEnabled()) {
            getTakePhoto().onPickFromCaptureWithCrop(uri, createCropOptions());
        } else {
            getTakePhoto().onPickFromCapture(uri);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The raw Android result is first turned into a permission type. PermissionManager then
        // uses it to handle the stored invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult((Activity) getContext(), type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of((Activity) getContext()), invokeParam.getMethod());
        // GRANTED or DENIED results are returned without storing the param. Only WAIT keeps it for
        // the later permission callback.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeFail(TResult result, String msg) {
        RyLog.e(msg);
    }

    @Override
    public void takeCancel() {

    }

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void takeSuccess(TResult result) {

        // Posting to the main looper makes showPhotoList run on the UI thread whatever thread
        // delivers the result.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> photoList = new ArrayList<>();
                for (TImage image : result.getImages()) {
                    // The compressed path is collected, in the order the library returns images.
                    // No original path is collected.
                    photoList.add(image.getCompressPath());
                }
                getPresenter().showPhotoList(photoList);
            }
        });


    }

    @Override
    public void onCancel() {
        // The selector can only be reshown once showOptions has created it; before that this does
        // nothing.
        if (!NullPointUtils.isEmpty(pickerDialog)) {
            pickerDialog.show();
        }
    }

    @Override
    public void showOptions(ArrayList<String> options1Items) {
        // Each call replaces any earlier dialog without showing it. Tapped positions are forwarded
        // to the presenter's onItemClick2.
        pickerDialog = new SelectorDialog(getContext(), options1Items);
        pickerDialog.setItemClickListener(new SelectorDialog.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                getPresenter().onItemClick2(position);
            }

        });
    }

    public boolean isCropEnabled() {

        // Always false here, so the crop variants in both open methods run only when a subclass
        // overrides this.
        return false;
    }

    public final CompressConfig createCompressConfig() {
        // Max size is 300 * 1024 = 307200, handed to the Luban compressor.
        LubanOptions option = new LubanOptions.Builder()
                .setMaxSize(300 * 1024)
                .create();
        CompressConfig config = CompressConfig.ofLuban(option);
        config.enableReserveRaw(false);
        return config;
    }

    public final CropOptions createCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // An aspect of 660:360 reduces to 11:6. setWithOwnCrop(true) selects the library's own
        // crop screen.
        CropOptions options = builder
                .setAspectX(660)
                .setAspectY(360)
                .setWithOwnCrop(true)
                .create();
        return options;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
    }

}
