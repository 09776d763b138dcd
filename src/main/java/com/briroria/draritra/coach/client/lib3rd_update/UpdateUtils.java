/*
 * Checks a server for a newer app build and, when one exists, hands the download and install
 * prompt to the update library. The single enum instance keeps the settings from init, a
 * main-looper Handler and the forced-upgrade flag from the last check, so init must run before
 * checkUpdate. checkUpdate fetches JSON on a new thread and builds a CheckMsg from it. It then
 * removes an older cached APK of the same name and posts to the main thread either the download
 * dialog, onNewest or onFail. Button presses in the dialog reach onUpdate or onCancel.
 */
package com.briroria.draritra.coach.client.lib3rd_update;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.briroria.draritra.coach.client.lib3rd_update.bean.CheckMsg;
import com.briroria.draritra.coach.client.lib3rd_update.bean.UpdateMsg;
import com.briroria.draritra.coach.client.lib_net.http.HttpClient;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.manager.DownloadManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * 更新工具封装
 */
public enum UpdateUtils implements IUpdate {

    /**
     * Sole instance; the enum form gives one shared object per class loader, so every caller sees
     * the same settings and flag.
     */
    INSTANCE;

    /* member*/
    private static final String TAG = UpdateUtils.class.getSimpleName();
    /**
     * Set by init and read on the worker thread; if init was never called, the resulting
     * NullPointerException is caught and reported as onFail.
     */
    private UpdateMsg mMsg;
    /**
     * Bound to the main looper, so every posted callback and the dialog setup run on the UI
     * thread.
     */
    private Handler mHandler;
    /**
     * Result of the last check whose JSON parsed; it stays FALSE until then and keeps its old
     * value when a later check fails before the flag is computed.
     */
    private Boolean mIsForce;

    /**
     * 构造函数
     */
    UpdateUtils() {
        mHandler = new Handler(Looper.getMainLooper());
        mIsForce = Boolean.FALSE;
    }

    /**
     * 强制升级
     */
    public Boolean getForce() {
        // Reads the flag written by checkUpdate's worker thread, so it reflects a check only after
        // that check's callback has arrived.
        return mIsForce;
    }

    @Override
    public void init(UpdateMsg msg) {
        // Only stores the reference; nothing is validated until a check runs.
        mMsg = msg;
    }

    /**
     * Returns at once; the network work runs on a new thread and every outcome comes back through
     * callback on the main thread, where a null callback is simply skipped.
     */
    @Override
    @SuppressWarnings("ConstantConditions")
    public void checkUpdate(final Activity activity, final IUpdateCallback callback) {
        // http请求
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL url;
                HttpURLConnection conn = null;
                try {
                    // The check URL from init is passed through HttpClient.redirect before it is
                    // opened.
                    url = new URL(HttpClient.redirect(mMsg.getCheckUrl()));
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    // Connect and read each wait at most 5000 ms; a timeout throws and ends in
                    // onFail.
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    InputStream is;
                    StringBuilder sb = new StringBuilder();
                    // Any status other than 200 skips parsing and reports onFail without reading
                    // the body.
                    if (conn.getResponseCode() == 200) {
                        is = conn.getInputStream();
                        BufferedReader br = new BufferedReader(new InputStreamReader(is));
                        String line;
                        // Lines are joined without separators, which JSON parsing does not need.
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }
                        JSONObject jObject = new JSONObject(sb.toString());
                        // Every key is required: getString or getInt throws on a missing or
                        // mistyped key, and the catch turns that into onFail.
                        String apkName = jObject.getString("ApkName");
                        int versionCode = jObject.getInt("VersionCode");
                        int minVersionCode = jObject.getInt("MinVersionCode");
                        String versionName = jObject.getString("VersionName");
                        String size = jObject.getString("Size");
                        String changeLog = jObject.getString("Changelog");
                        String md5 = jObject.getString("Md5");
                        String apkUrl = jObject.getString("ApkUrl");
                        final CheckMsg checkMsg = new CheckMsg();
                        // Ensures the extension, e.g. 'coach' becomes 'coach.apk', so the old-file
                        // path and the name given to the download use the same file name.
                        if (!apkName.endsWith(".apk")) {
                            apkName += ".apk";
                        }
                        checkMsg.setApkName(apkName);
                        checkMsg.setVersionCode(versionCode);
                        checkMsg.setMinVersionCode(minVersionCode);
                        checkMsg.setVersionName(versionName);
                        checkMsg.setSize(size);
                        checkMsg.setChangelog(changeLog);
                        checkMsg.setMd5(md5);
                        checkMsg.setApkUrl(apkUrl);
                        //判断是否强制升级
                        mIsForce = mMsg.getCurrentVersionCode() < minVersionCode;
                        checkMsg.setIsForce(mIsForce);
                        // Only a strictly higher server code counts as an update: server 15 with
                        // installed 10 shows the dialog, while an equal 10 reports onNewest.
                        if (versionCode > mMsg.getCurrentVersionCode()) {
                            // 检查到更新，则删除之前的旧apk文件
                            File externalCacheDir = mMsg.getApp().getExternalCacheDir();
                            String oldApkPath = externalCacheDir.getPath() + File.separator + apkName;
                            // The canonical-path check keeps a server name such as '../x.apk' from
                            // making the delete reach outside the external cache directory.
                            if (isInsideDir(externalCacheDir, new File(oldApkPath))) {
                                deleteOldApk(mMsg.getApp(), oldApkPath);
                            }
                            // 下发消息
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Settings for the library's dialog; forced upgrade follows
                                    // the flag computed above, and the button listener maps
                                    // presses to the callback.
                                    UpdateConfiguration updateDialog = new UpdateConfiguration()
                                            .setEnableLog(true)
                                            .setJumpInstallPage(true)
                                            .setDialogButtonTextColor(-1)
                                            .setShowNotification(true)
                                            .setShowBgdToast(false)
                                            .setForcedUpgrade(checkMsg.getIsForce())
                                            .setButtonClickListener(new OnButtonClickListener() {
                                                @Override
                                                public void onButtonClick(int btn) {
                                                    if (btn == 0) {//点击更新
                                                        IUpdateCallback limCallback = callback;
                                                        if (callback != null) {
                                                            limCallback.onUpdate();
                                                        }
                                                    } else if (btn == 1) {//点击取消
                                                        IUpdateCallback limCallback = callback;
                                                        if (callback != null) {
                                                            limCallback.onCancel();
                                                        }
                                                    }
                                                }
                                            });
                                    // Hands the parsed version details and the dialog settings to
                                    // the library; download() starts its flow with the activity
                                    // passed to checkUpdate.
                                    DownloadManager.getInstance(activity)
                                            .setSmallIcon(mMsg.getIconRes())
                                            .setShowNewerToast(false)
                                            .setConfiguration(updateDialog)
                                            .setApkName(checkMsg.getApkName())
                                            .setApkUrl(checkMsg.getApkUrl())
                                            .setApkVersionCode(checkMsg.getVersionCode())
                                            .setApkVersionName(checkMsg.getVersionName())
                                            .setApkSize(checkMsg.getSize())
                                            .setApkDescription(checkMsg.getChangelog())
                                            .setApkMD5(checkMsg.getMd5())
                                            .download();

                                }
                            });
                        } else {
                            // 最新版本
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    IUpdateCallback limCallback = callback;
                                    if (callback != null) {
                                        limCallback.onNewest();
                                    }
                                }
                            });
                        }
                    } else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                IUpdateCallback limCallback = callback;
                                if (callback != null) {
                                    limCallback.onFail();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // Covers URL, network, JSON and file errors alike; each is logged and reported
                    // as onFail.
                    Log.e(TAG, e.toString(), e);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            IUpdateCallback limCallback = callback;
                            if (callback != null) {
                                limCallback.onFail();
                            }
                        }
                    });
                } finally {
                    // Runs on every path, including non-200 responses and exceptions, so the
                    // connection is released; a failure here is only logged.
                    if (conn != null) {
                        try {
                            conn.disconnect();
                        } catch (Exception e) {
                            Log.e(TAG, e.toString(), e);
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * 判断文件是否位于指定目录内
     *
     * @param dir  目录
     * @param file 文件
     * @return 是否位于目录内
     */
    private static boolean isInsideDir(File dir, File file) {
        // Compares canonical paths, which resolve '..' and links, and adds a trailing separator so
        // '/cache2/a.apk' is not taken as inside '/cache', because the prefix tested is '/cache/'.
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            Log.e(TAG, e.toString(), e);
            // A path that cannot be resolved counts as outside, so nothing is deleted.
            return false;
        }
    }

    /**
     * 删除上次更新的apk文件
     *
     * @param path apk存放的路径
     * @return 是否删除
     */
    private boolean deleteOldApk(Context context, String path) {
        // Deletes only when the cached APK is older than the installed app: installed 12 with
        // cached 11 deletes it, while cached 15 keeps the file. Any exception while reading the
        // archive leaves the file and returns false.
        int currentVersionCode = mMsg.getCurrentVersionCode();
        try {
            File file = new File(path);
            if (file.exists()) {
                int oldVersionCode = getVersionCodeByPath(context, path);
                if (currentVersionCode > oldVersionCode) {
                    return file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 从apk路径中获取版本号
     *
     * @param context 上下文
     * @param path    apk存放路径
     * @return 安装包版本号
     */
    private int getVersionCodeByPath(Context context, String path) {
        PackageManager packageManager = context.getPackageManager();
        // Reads the version code from the APK file on disk, not from the installed package.
        PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        return packageArchiveInfo.versionCode;
    }

}
