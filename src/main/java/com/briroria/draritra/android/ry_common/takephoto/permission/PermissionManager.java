package com.briroria.draritra.android.ry_common.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.briroria.draritra.android.ry_common.takephoto.app.TakePhoto;
import com.briroria.draritra.android.ry_common.takephoto.model.InvokeParam;
import com.briroria.draritra.android.ry_common.takephoto.model.TContextWrap;
import com.briroria.ruyueuser.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The permissions the TakePhoto calls need: the camera for a capture, and before Android 10
 * external storage for every pick or capture (from 10 on images go through the MediaStore and the
 * app's own cache).
 */
public class PermissionManager {

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED
    }

    /** The request code of the take-photo permission request. */
    public static final int REQUEST_CODE = 2000;

    private static final List<String> CAPTURE_METHODS = Arrays.asList("onPickFromCapture", "onPickFromCaptureWithCrop");
    private static final List<String> PICK_METHODS = Arrays.asList(
            "onPickFromGallery", "onPickFromGalleryWithCrop", "onPickMultiple", "onPickMultipleWithCrop");

    /**
     * Asks for what method lacks. WAIT means a request is now open and the call must wait for its
     * result.
     */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        boolean capture = CAPTURE_METHODS.contains(method.getName());
        if (!capture && !PICK_METHODS.contains(method.getName())) {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        List<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            addIfMissing(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, missing);
        }
        if (capture) {
            addIfMissing(activity, Manifest.permission.CAMERA, missing);
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    private static void addIfMissing(Activity activity, String permission, List<String> missing) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            missing.add(permission);
        }
    }

    /**
     * @return GRANTED or DENIED for this class's request, WAIT for any other request code
     */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return TPermissionType.WAIT;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        // An empty result means the request was interrupted.
        return grantResults.length == 0 ? TPermissionType.DENIED : TPermissionType.GRANTED;
    }

    /**
     * GRANTED makes the held-back call; DENIED tells the user and reaches takeFail.
     */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        if (TPermissionType.GRANTED.equals(type)) {
            try {
                invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
            } catch (ReflectiveOperationException e) {
                listener.takeFail(null, String.valueOf(e.getCause() != null ? e.getCause().getMessage() : e.getMessage()));
            }
        } else if (TPermissionType.DENIED.equals(type)) {
            String msg = activity.getString(R.string.ry_common_takephoto_permission_denied);
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            listener.takeFail(null, msg);
        }
    }
}
