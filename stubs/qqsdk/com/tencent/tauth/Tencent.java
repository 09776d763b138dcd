/*
 * Stand-in for the QQ open SDK (com.tencent.tauth, qqopensdk), which Maven Central does not serve.
 * Sharing hands the message to the QQ app; without the QQ app on the device (always the case
 * here) the share ends at once in onError, as the real SDK does when QQ is missing.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Tencent {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final int REQUEST_QQ_SHARE = 10103;

    private final String mAppId;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        try {
            activity.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onError(new UiError(-6, "QQ is not installed", "appId " + mAppId));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE).putExtras(params);
        activity.startActivityForResult(intent, REQUEST_QQ_SHARE);
    }

    /**
     * Hands a result from the QQ app to the listener: RESULT_OK completes, anything else cancels.
     * Returns false for request codes that are not a QQ share.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_QQ_SHARE || listener == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onComplete(data == null ? null : data.getExtras());
        } else {
            listener.onCancel();
        }
        return true;
    }
}
