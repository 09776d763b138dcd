/*
 * Runs the pick and capture flow: each public pick method stores its settings in fields and starts
 * the system picker or camera. onActivityResult turns the returned uris into an optional crop
 * loop, one crop screen per image, and then into takeResult. takeResult copies each image to a
 * local file, may compress the files on a background thread, and reports to the listener on the
 * main thread. The fields are written by onSaveInstanceState and read back by onCreate, so a
 * result that arrives after the activity is recreated still finds its settings.
 */
package com.briroria.draritra.android.ry_common.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.briroria.draritra.android.ry_common.takephoto.compress.CompressConfig;
import com.briroria.draritra.android.ry_common.takephoto.compress.CompressImage;
import com.briroria.draritra.android.ry_common.takephoto.model.CropOptions;
import com.briroria.draritra.android.ry_common.takephoto.model.TException;
import com.briroria.draritra.android.ry_common.takephoto.model.TExceptionType;
import com.briroria.draritra.android.ry_common.takephoto.model.TImage;
import com.briroria.draritra.android.ry_common.takephoto.model.TResult;
import com.briroria.draritra.android.ry_common.takephoto.model.TakePhotoOptions;
import com.briroria.draritra.android.ry_common.takephoto.uitl.ImageRotateUtil;
import com.briroria.draritra.android.ry_common.takephoto.uitl.TUtils;
import com.briroria.ruyueuser.R;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * TakePhoto over the system's image picker (ACTION_GET_CONTENT), its camera
 * (ACTION_IMAGE_CAPTURE) and the crop screen. Picked images are read into the app's cache, so
 * every result is a local path; compression runs off the main thread and the listener is called
 * on the main thread.
 */
public class TakePhotoImpl implements TakePhoto {

    /**
     * These request codes let onActivityResult ignore results meant for other screens; the crop
     * screen reports under Crop.REQUEST_CROP instead.
     */
    private static final int RC_CAPTURE = 1003;
    private static final int RC_PICK = 1004;

    private final Activity activity;
    private final TakeResultListener listener;
    /**
     * The compression thread posts the dialog dismissal and the listener call through this
     * handler, so both run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null means no compression; the field keeps its value for every later pick until
     * onEnableCompress changes it.
     */
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private TakePhotoOptions takePhotoOptions;
    /**
     * Null means the images go straight to takeResult without cropping.
     */
    private CropOptions cropOptions;
    /** Where the camera writes, or where a single image from the gallery is cropped to. */
    private Uri outPutUri;
    /**
     * The most images kept from a pick; 0 or less keeps all of them, and a capture sets 1.
     */
    private int limit;
    /**
     * Marks results as CAMERA, which lets compression delete the raw file, and forces crops into
     * temp files so the photo is not cropped onto itself.
     */
    private boolean fromCamera;
    /** The images waiting to be cropped, and the crops done so far, in the same order. */
    private ArrayList<Uri> cropSources = new ArrayList<>();
    /**
     * Its size is also the index in cropSources of the next image to crop.
     */
    private ArrayList<Uri> cropOutputs = new ArrayList<>();

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A null bundle is a fresh start, so the fields keep their defaults.
        if (savedInstanceState == null) {
            return;
        }
        compressConfig = (CompressConfig) savedInstanceState.getSerializable("compressConfig");
        showCompressDialog = savedInstanceState.getBoolean("showCompressDialog");
        takePhotoOptions = (TakePhotoOptions) savedInstanceState.getSerializable("takePhotoOptions");
        cropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
        outPutUri = savedInstanceState.getParcelable("outPutUri");
        limit = savedInstanceState.getInt("limit");
        fromCamera = savedInstanceState.getBoolean("fromCamera");
        ArrayList<Uri> sources = savedInstanceState.getParcelableArrayList("cropSources");
        ArrayList<Uri> outputs = savedInstanceState.getParcelableArrayList("cropOutputs");
        // Both lists are replaced together or not at all, so their order still matches.
        if (sources != null && outputs != null) {
            cropSources = sources;
            cropOutputs = outputs;
        }
    }

    /**
     * Each key must match the one onCreate reads, or that field comes back with its default after
     * recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("compressConfig", compressConfig);
        outState.putBoolean("showCompressDialog", showCompressDialog);
        outState.putSerializable("takePhotoOptions", takePhotoOptions);
        outState.putSerializable("cropOptions", cropOptions);
        outState.putParcelable("outPutUri", outPutUri);
        outState.putInt("limit", limit);
        outState.putBoolean("fromCamera", fromCamera);
        outState.putParcelableArrayList("cropSources", cropSources);
        outState.putParcelableArrayList("cropOutputs", cropOutputs);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onPickFromGallery() {
        selectPicture(1, null, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        selectPicture(1, outPutUri, options);
    }

    @Override
    public void onPickMultiple(int limit) {
        selectPicture(limit, null, null);
    }

    /**
     * outPutUri is null here, so cropNext gives each crop of a multiple pick its own temp file.
     */
    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        selectPicture(limit, null, options);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        capture(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        capture(outPutUri, options);
    }

    /**
     * The settings are stored before the picker opens, because onActivityResult reads them later,
     * when the result arrives.
     */
    private void selectPicture(int limit, Uri outPutUri, CropOptions options) {
        this.limit = limit;
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        this.fromCamera = false;
        // Multiple selection is asked for with any limit other than 1, including 0; a picker may
        // still return more, and onActivityResult trims the list.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit != 1);
        start(intent, RC_PICK, TExceptionType.TYPE_NO_MATCH_PICK_INTENT);
    }

    private void capture(Uri outPutUri, CropOptions options) {
        this.limit = 1;
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        this.fromCamera = true;
        // From Android 7 on, a file uri is turned into a FileProvider uri, and the grant flags let
        // the camera write to it.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, TUtils.getShareableUri(activity, outPutUri))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, RC_CAPTURE, TExceptionType.TYPE_NO_CAMERA);
    }

    /**
     * When no app handles the intent, the listener gets takeFail with the given type instead of an
     * exception.
     */
    private void start(Intent intent, int requestCode, TExceptionType noActivity) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            fail(null, noActivity);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK && requestCode != RC_CAPTURE && requestCode != Crop.REQUEST_CROP) {
            return;
        }
        // A crop error is not RESULT_OK, so it is checked first; otherwise it would be reported as
        // a cancel.
        if (resultCode == Crop.RESULT_ERROR) {
            fail(null, TExceptionType.TYPE_CROP_FAIL);
        } else if (resultCode != Activity.RESULT_OK) {
            // Any cancel ends the whole request, including a crop loop halfway through; the crops
            // already done are dropped.
            listener.takeCancel();
        } else if (requestCode == RC_PICK) {
            ArrayList<Uri> uris = new ArrayList<>();
            // A multi-select picker returns ClipData, and a single pick returns its uri in
            // getData.
            ClipData clip = data == null ? null : data.getClipData();
            if (clip != null) {
                // Stops at limit: with a limit of 3 and 5 images chosen, the first 3 are kept.
                for (int i = 0; i < clip.getItemCount() && (limit <= 0 || uris.size() < limit); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            if (uris.isEmpty()) {
                fail(null, TExceptionType.TYPE_NO_FIND);
            } else {
                cropOrTake(uris);
            }
        } else if (requestCode == RC_CAPTURE) {
            // The photo is rotated in place before cropping or copying, so both see it upright.
            if (takePhotoOptions != null && takePhotoOptions.isCorrectImage()) {
                ImageRotateUtil.of().correctImage(activity, outPutUri);
            }
            ArrayList<Uri> uris = new ArrayList<>();
            // The photo is at outPutUri, where the camera was told to write, and is not read from
            // data.
            uris.add(outPutUri);
            cropOrTake(uris);
        } else {
            // Only the crop result reaches this branch; adding its output keeps cropOutputs in
            // step with cropSources.
            cropOutputs.add(Crop.getOutput(data));
            cropNext();
        }
    }

    /**
     * A new crop loop starts with an empty output list, so crops left from an earlier request are
     * not reused.
     */
    private void cropOrTake(ArrayList<Uri> uris) {
        if (cropOptions == null) {
            takeResult(uris);
        } else {
            cropSources = uris;
            cropOutputs = new ArrayList<>();
            cropNext();
        }
    }

    /**
     * Opens the crop screen for the next waiting image, or takes the crops when none is left.
     */
    private void cropNext() {
        // With 3 images, the loop ends after the third crop adds the third output.
        if (cropOutputs.size() >= cropSources.size()) {
            takeResult(cropOutputs);
            return;
        }
        Uri output = outPutUri;
        // outPutUri is used only for a single gallery image; a captured photo would be cropped
        // onto itself, and several images would overwrite each other.
        if (fromCamera || cropSources.size() > 1 || output == null) {
            try {
                output = Uri.fromFile(File.createTempFile("crop_", ".jpg", TUtils.getCacheDir(activity)));
            } catch (IOException e) {
                fail(null, TExceptionType.TYPE_CROP_FAIL);
                return;
            }
        }
        Crop.of(cropSources.get(cropOutputs.size()), output)
                .withAspect(cropOptions.getAspectX(), cropOptions.getAspectY())
                .start(activity);
    }

    /**
     * If any uri cannot be read into a local file, the whole result fails with TYPE_NO_FIND and no
     * image is returned.
     */
    private void takeResult(ArrayList<Uri> uris) {
        ArrayList<TImage> images = new ArrayList<>();
        try {
            for (Uri uri : uris) {
                images.add(TImage.of(TUtils.getFile(activity, uri).getPath(),
                        fromCamera ? TImage.FromType.CAMERA : TImage.FromType.OTHER));
            }
        } catch (IOException | SecurityException e) {
            fail(null, TExceptionType.TYPE_NO_FIND);
            return;
        }
        // Compression fills compressPath on these same TImage objects, so the listener gets this
        // result object on every path.
        TResult result = TResult.of(images);
        if (compressConfig == null) {
            listener.takeSuccess(result);
            return;
        }
        // The local copy lets the thread keep the config object it started with, even if
        // onEnableCompress replaces the field meanwhile.
        CompressConfig config = compressConfig;
        File outDir = TUtils.getCacheDir(activity);
        // The dialog is shown on the main thread before the worker starts and is dismissed in the
        // posted runnable.
        ProgressDialog dialog = showCompressDialog
                ? ProgressDialog.show(activity, null, activity.getString(R.string.ry_common_takephoto_compressing))
                : null;
        new Thread(() -> {
            boolean compressed = true;
            try {
                for (TImage image : images) {
                    image.setCompressPath(CompressImage.compress(image.getOriginalPath(), config, outDir));
                    // The raw photo goes once a smaller copy stands in for it, unless it is kept.
                    if (!config.isEnableReserveRaw() && image.getFromType() == TImage.FromType.CAMERA
                            && !image.getCompressPath().equals(image.getOriginalPath())) {
                        new File(image.getOriginalPath()).delete();
                    }
                }
            } catch (IOException e) {
                // An exception stops the loop: the images before it keep their compressPath, the
                // others stay null, and the partial result goes to takeFail.
                compressed = false;
            }
            boolean success = compressed;
            mainHandler.post(() -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (success) {
                    listener.takeSuccess(result);
                } else {
                    fail(result, TExceptionType.TYPE_COMPRESS_FAIL);
                }
            });
        }).start();
    }

    /**
     * The failure text comes from TException for the given type; result is null unless compression
     * failed.
     */
    private void fail(TResult result, TExceptionType type) {
        listener.takeFail(result, new TException(type).getDetailMessage());
    }
}
