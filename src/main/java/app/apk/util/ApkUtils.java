/*
 * Locates the installed APK file of the running app and reads its channel information through
 * ChannelReader, with getChannelOr falling back to a caller default.
 */
package app.apk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import apk.channel.ChannelInfo;
import apk.channel.ChannelReader;

import java.io.File;

public final class ApkUtils {

    @Nullable
    public static String getSourcePath(@NonNull Context context) {
        // Any Throwable from the context is swallowed, so callers only ever see a path or null.
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo == null) return null;
            return appInfo.sourceDir;
        } catch (Throwable ignored) {
        }
        return null;
    }

    @Nullable
    public static String getChannelOr(@NonNull Context context, @NonNull String defChannel) {
        ChannelInfo apkInfo = readApkInfo(context);
        // The default applies only when no channel info can be read at all; a read result whose
        // channel is null is returned as null.
        if (apkInfo == null) return defChannel;
        return apkInfo.getChannel();
    }

    @Nullable
    public static ChannelInfo readApkInfo(@NonNull Context context) {
        final String sourcePath = getSourcePath(context);
        if (TextUtils.isEmpty(sourcePath)) return null;
        File file = new File(sourcePath);
        return ChannelReader.read(file);
    }
}
