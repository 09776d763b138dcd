/*
 * Stand-in for XXPermissions' PermissionFragment (com.hjq.permissions), which Maven Central does
 * not serve: a headless fragment that asks the system for the denied permissions and hands the
 * answer to the interceptor.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 0x3F1;

    private List<String> mAllPermissions;
    private IPermissionInterceptor mInterceptor;
    private OnPermissionCallback mCallback;
    private boolean mRequested;

    static void launch(Activity activity, List<String> allPermissions,
                       IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mAllPermissions = allPermissions;
        fragment.mInterceptor = interceptor;
        fragment.mCallback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRequested) {
            return;
        }
        mRequested = true;
        if (mAllPermissions == null) {
            // Recreated by the system without a request to make.
            detach();
            return;
        }
        List<String> denied = XXPermissions.getDenied(getActivity(), mAllPermissions);
        // Every denied permission goes to the system's runtime permission dialog, special ones
        // included; XXPermissions itself sends special permissions, such as drawing over other
        // apps or all-files access, to their settings pages instead.
        requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || mAllPermissions == null) {
            return;
        }
        Activity activity = getActivity();
        List<String> denied = XXPermissions.getDenied(activity, mAllPermissions);
        List<String> granted = new ArrayList<>(mAllPermissions);
        granted.removeAll(denied);
        List<String> all = mAllPermissions;
        mAllPermissions = null;
        detach();
        if (denied.isEmpty()) {
            mInterceptor.grantedPermissionRequest(activity, all, granted, true, mCallback);
        } else {
            boolean doNotAskAgain = false;
            for (String permission : denied) {
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    doNotAskAgain = true;
                }
            }
            mInterceptor.deniedPermissionRequest(activity, all, denied, doNotAskAgain, mCallback);
            if (!granted.isEmpty()) {
                mInterceptor.grantedPermissionRequest(activity, all, granted, false, mCallback);
            }
        }
        mInterceptor.finishPermissionRequest(activity, all, false, mCallback);
    }

    private void detach() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
