/*
 * Stand-in for XXPermissions (com.hjq.permissions.XXPermissions, getActivity/XXPermissions),
 * which Maven Central does not serve. It asks Android's own runtime permission API: granted
 * permissions go straight to the callback; the rest are requested through the activity by a
 * headless fragment, and the interceptor sees each step as in the real library.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {

    private static IPermissionInterceptor sInterceptor;

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    /** Sets the interceptor that every later request goes through. */
    public static void setInterceptor(IPermissionInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    static IPermissionInterceptor getInterceptor() {
        if (sInterceptor == null) {
            sInterceptor = new IPermissionInterceptor() {};
        }
        return sInterceptor;
    }

    public XXPermissions permission(String... permissions) {
        Collections.addAll(mPermissions, permissions);
        return this;
    }

    public XXPermissions permission(String[]... permissions) {
        for (String[] group : permissions) {
            Collections.addAll(mPermissions, group);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = findActivity(mContext);
        if (activity == null) {
            // As in the library: no request without an activity to ask through.
            return;
        }
        IPermissionInterceptor interceptor = getInterceptor();
        if (getDenied(activity, mPermissions).isEmpty()) {
            interceptor.grantedPermissionRequest(activity, mPermissions, mPermissions, true, callback);
            interceptor.finishPermissionRequest(activity, mPermissions, true, callback);
            return;
        }
        interceptor.launchPermissionRequest(activity, new ArrayList<>(mPermissions), callback);
    }

    static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }
}
