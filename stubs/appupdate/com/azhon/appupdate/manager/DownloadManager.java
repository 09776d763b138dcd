/*
 * Stand-in for AppUpdate (com.azhon.appupdate 2.x, azhon/AppUpdate), which Maven Central does not
 * serve. download() shows the update dialog (no cancel button on a forced upgrade); choosing to
 * update downloads the apk into the external cache directory with HttpURLConnection and then
 * opens the installer. The notification progress of the real library is left out.
 */
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {

    private static final String TAG = "AppUpdate.DownloadManager";
    private static DownloadManager sManager;

    private Context mContext;
    private int mSmallIcon = -1;
    private boolean mShowNewerToast;
    private UpdateConfiguration mConfiguration = new UpdateConfiguration();
    private String mApkName;
    private String mApkUrl;
    private int mApkVersionCode = Integer.MIN_VALUE;
    private String mApkVersionName;
    private String mApkSize;
    private String mApkDescription;
    private String mApkMD5;

    public static DownloadManager getInstance(Context context) {
        if (sManager == null) {
            sManager = new DownloadManager();
        }
        sManager.mContext = context;
        return sManager;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        mSmallIcon = smallIcon;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        mShowNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        mConfiguration = configuration;
        return this;
    }

    public DownloadManager setApkName(String apkName) {
        mApkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        mApkUrl = apkUrl;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        mApkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        mApkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkSize(String apkSize) {
        mApkSize = apkSize;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        mApkDescription = apkDescription;
        return this;
    }

    public DownloadManager setApkMD5(String apkMD5) {
        mApkMD5 = apkMD5;
        return this;
    }

    /**
     * The version code, newer-version toast, small icon and MD5 are stored but never read, so this
     * always shows the dialog; the library first compares the version code with the installed
     * app's, shows its notification with the icon and skips a download whose file matches the MD5.
     */
    public void download() {
        final OnButtonClickListener listener = mConfiguration.getOnButtonClickListener();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + mApkVersionName)
                .setMessage("新版本大小：" + mApkSize + "M\n\n" + mApkDescription)
                .setCancelable(false)
                .setPositiveButton("升级", (dialog, which) -> {
                    if (listener != null) {
                        listener.onButtonClick(OnButtonClickListener.UPDATE);
                    }
                    new Thread(this::downloadApk).start();
                });
        if (!mConfiguration.isForcedUpgrade()) {
            builder.setNegativeButton("取消", (dialog, which) -> {
                if (listener != null) {
                    listener.onButtonClick(OnButtonClickListener.CANCEL);
                }
            });
        }
        builder.show();
    }

    private void downloadApk() {
        File apk = new File(mContext.getExternalCacheDir(), mApkName);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(mApkUrl).openConnection();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (mConfiguration.isJumpInstallPage()) {
                Intent intent = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        } catch (Exception e) {
            // A failed download is only logged here, while the library also reports it to its
            // notification and download listeners.
            Log.e(TAG, "download failed: " + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
