package com.briroria.draritra.android.ry_common.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.briroria.draritra.android.ry_common.takephoto.compress.CompressConfig;
import com.briroria.draritra.android.ry_common.takephoto.model.CropOptions;
import com.briroria.draritra.android.ry_common.takephoto.model.TResult;
import com.briroria.draritra.android.ry_common.takephoto.model.TakePhotoOptions;

/**
 * Picks images from the gallery or takes one with the camera, optionally crops and compresses
 * them, and hands their paths to a TakeResultListener. The activity forwards onCreate,
 * onSaveInstanceState and onActivityResult.
 */
public interface TakePhoto {

    void onPickFromGallery();

    /** One image from the gallery, cropped into outPutUri. */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** Up to limit images from the gallery. */
    void onPickMultiple(int limit);

    void onPickMultipleWithCrop(int limit, CropOptions options);

    /** A photo from the camera, written to outPutUri. */
    void onPickFromCapture(Uri outPutUri);

    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void setTakePhotoOptions(TakePhotoOptions options);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {

        void takeSuccess(TResult result);

        /** result may be null when nothing was picked yet. */
        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
