/*
 * Stand-in for PermissionGen (kr.co.namee.permissiongen.PermissionGen, lovedise/PermissionGen),
 * which Maven Central does not serve. It checks Android's real permission state, requests the
 * denied ones through the activity, and calls the activity's method annotated with
 * @PermissionSuccess or @PermissionFail for the request code, by reflection.
 */
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionGen {

    private final Activity mActivity;
    private String[] mPermissions = new String[0];
    private int mRequestCode;

    private PermissionGen(Activity activity) {
        mActivity = activity;
    }

    /**
     * Takes only an activity, whereas PermissionGen also accepts a fragment and calls back the
     * fragment's annotated methods.
     */
    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    public PermissionGen permissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public PermissionGen addRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public void request() {
        List<String> denied = findDenied(mActivity, mPermissions);
        if (denied.isEmpty()) {
            invoke(mActivity, true, mRequestCode);
        } else {
            mActivity.requestPermissions(denied.toArray(new String[0]), mRequestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode,
                                                  String[] permissions, int[] grantResults) {
        // An empty result means the request was cancelled.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        invoke(activity, allGranted, requestCode);
    }

    private static List<String> findDenied(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static void invoke(Object target, boolean granted, int requestCode) {
        for (Method method : target.getClass().getDeclaredMethods()) {
            PermissionSuccess success = method.getAnnotation(PermissionSuccess.class);
            PermissionFail fail = method.getAnnotation(PermissionFail.class);
            boolean matches = granted ? success != null && success.requestCode() == requestCode
                    : fail != null && fail.requestCode() == requestCode;
            if (!matches) {
                continue;
            }
            try {
                method.setAccessible(true);
                method.invoke(target);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            return;
        }
    }
}
