/*
 * Packages recorded log files for upload and sends them through the IRecordUpload held by the
 * RecordMsg. call first empties the tmp directory beside the log directory, then either wipes the
 * log and upload directories when the level is NONE or PRINT, or groups .log files by a key parsed
 * from their names, encrypts each group into a zip in the upload directory and uploads every .zip
 * found there. Each group gets a fresh AES key, which is RSA-encrypted with the RecordMsg public
 * key and packed into the same zip as a .key file.
 */
package com.briroria.draritra.coach.client.lib_log.record;

import com.briroria.draritra.coach.client.lib_log.IRecordUpload;
import com.briroria.draritra.coach.client.lib_log.RyLog;
import com.briroria.draritra.coach.client.lib_log.bean.LogLevel;
import com.briroria.draritra.coach.client.lib_log.bean.RecordMsg;
import com.briroria.draritra.coach.client.lib_utils.encrypt_decrypt.AesOptUtils;
import com.briroria.draritra.coach.client.lib_utils.encrypt_decrypt.RsaOptUtils;
import com.briroria.draritra.coach.client.lib_utils.encrypt_decrypt.UrlSafeBase64Utils;
import com.briroria.draritra.coach.client.lib_utils.io.FileUtils;
import com.briroria.draritra.coach.client.lib_utils.io.ReadUtils;
import com.briroria.draritra.coach.client.lib_utils.io.WriteUtils;
import com.briroria.draritra.coach.client.lib_utils.io.ZipUtils;
import com.briroria.draritra.coach.client.lib_utils.other.DefaultUtils;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

public class UploadCallable implements Callable<Void> {

    /**
     * Directory names created next to the log directory, under its parent, not inside it.
     */
    public static final String LOG_TMP_DIR_SUFFIX = "log_tmp";
    public static final String LOG_UPLOAD_DIR_SUFFIX = "log_upload";
    public static final String ZIP_SUFFIX = ".zip";
    public static final String KEY_SUFFIX = ".key";
    /**
     * Name of an archive while it is built in tmp; it becomes .zip only when moved to the upload
     * directory, so the upload scan never sees a half-written archive.
     */
    public static final String ZIPPING_SUFFIX = ".zipping";

    private static final byte[] IV_BYTES = {'0', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0', '0'};

    private final String mLogDirPath;
    private final LogLevel mLogLevel;
    private final RecordMsg mRecordMsg;

    public UploadCallable(String logDirPath, LogLevel logLevel, RecordMsg recordMsg) {
        mLogDirPath = logDirPath;
        mLogLevel = logLevel;
        mRecordMsg = recordMsg;
    }

    /**
     * Lists files in fileDir ending with fileSuffix and groups them by the SortKey parsed from
     * each name without its extension. Files whose name yields no key are deleted on the spot.
     * Returns null rather than an empty map when no file matches, which both callers check for.
     */
    private HashMap<SortKey,ArrayList<File>> getSortLogFiles(String fileSuffix, File fileDir) {
        HashMap<SortKey, ArrayList<File>> sortLogFiles = null;
        File[] logFiles = fileDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if (NullPointUtils.isEmpty(pathname)) {
                    return false;
                }
                return pathname.getName().endsWith(fileSuffix);
            }
        });
        if (!NullPointUtils.isEmptyArray(logFiles)) {
            sortLogFiles = new HashMap<>();
            for (File logFile : logFiles) {
                String logFileName = FileUtils.getFileNameWithoutExtension(logFile.getAbsolutePath());
                SortKey sortKey = getSortLogKey(logFileName);
                if (!NullPointUtils.isEmpty(sortKey)) {
                    if (sortLogFiles.containsKey(sortKey)) {
                        sortLogFiles.get(sortKey).add(logFile);
                    } else {
                        ArrayList<File> sortLogFilesItem = new ArrayList<>();
                        sortLogFilesItem.add(logFile);
                        sortLogFiles.put(sortKey, sortLogFilesItem);
                    }
                } else {
                    // invalid log files
                    FileUtils.delete(logFile.getAbsolutePath());
                }
            }
        }
        return sortLogFiles;
    }

    /**
     * Takes the text before the first '-' as prefix, then turns every bracket boundary into '#'
     * and splits, using the second and third pieces as tag and key. For "app[tagA][k1]-3" the
     * prefix is "app[tagA][k1]", which becomes "app#tagA#k1#" and splits into app, tagA, k1, so
     * tag is tagA and key is k1. A name with too few pieces throws, is logged and yields null.
     */
    private SortKey getSortLogKey(String fileName) {
        try {
            String[] keys = fileName.split("-");
            if (!NullPointUtils.isEmptyArray(keys)) {
                SortKey sortKey = new SortKey();
                sortKey.prefix = keys[0];
                // replace "][" to "#", and then replace "[" or "]" to "#". after execution, will use "#" to split string.
                keys = sortKey.prefix.replace("][", "#").replace("[", "#").replace("]", "#").split("#");
                sortKey.tag = keys[1];
                sortKey.key = keys[2];
                return sortKey;

            }
        } catch (Exception e) {
            RyLog.e("getSortLogKey fail:" + fileName, e);
        }
        return null;
    }

    private HashMap<SortKey, ArrayList<File>> getSortLogFiles(File logFileDir) {
        return getSortLogFiles(".log", logFileDir);
    }

    private HashMap<SortKey, ArrayList<File>> getSortZipFiles(File uploadFileDir) {
        return getSortLogFiles(".zip", uploadFileDir);
    }

    /**
     * For each group: writes an RSA-wrapped AES key to a .key file in tmp, AES-encrypts each log
     * file into tmp, zips the key file with the encrypted logs, moves the zip into the upload
     * directory, then deletes tmp and the source logs that were encrypted.
     */
    private void sortKeyAndEncrypt(File tmpLogDir, File uploadLogDir, HashMap<SortKey, ArrayList<File>> sortLogFiles) throws Exception {
        for (Map.Entry<SortKey, ArrayList<File>>  entry : sortLogFiles.entrySet()) {
            // Created inside the loop because the tmp directory is deleted at the end of every
            // iteration.
            FileUtils.makeDir(tmpLogDir.getAbsolutePath());
            FileUtils.makeDir(uploadLogDir.getAbsolutePath());

            // encrypt key
            String keyFileName =  entry.getKey().prefix +
                    "[" + mRecordMsg.getDeviceId() + "]" +
                    "[" + mRecordMsg.getUserId() + "]" +
                    System.currentTimeMillis() + KEY_SUFFIX;
            // The name is the group prefix plus [deviceId][userId] and the current millis, e.g.
            // "app[tagA][k1][d1][u1]123.key"; the zip later keeps this base name, so parsing it
            // again gives the same tag tagA and key k1.
            File keyFile = new File(tmpLogDir, keyFileName);
            // A fresh AES key per group, so each zip decrypts only with the key file packed inside
            // it.
            String key = AesOptUtils.generateKey();
            // RSA(aes-key) -> UrlSafeBase64 -> write to key file
            String encryptedKey = UrlSafeBase64Utils.encodeToString(RsaOptUtils.encryptData(
                    key.getBytes(DefaultUtils.DEFAULT_CHARSET)
                    , RsaOptUtils.loadPublicKey(mRecordMsg.getPublicKey())));

            WriteUtils.write(keyFile.getAbsolutePath(), encryptedKey);

            // The key file is added first; encryptedLogFiles holds only sources whose encrypted
            // copy was written, so a failed write leaves that original in place for a later run.
            ArrayList<File> entryFiles = new ArrayList<>();
            ArrayList<File> encryptedLogFiles = new ArrayList<>();
            entryFiles.add(keyFile);
            // encrypt log files
            for (File logFile : entry.getValue()) {
                StringBuilder logBuffer = ReadUtils.read(logFile.getAbsolutePath());
                File encryptFile = new File(tmpLogDir, logFile.getName());
                if (WriteUtils.write(encryptFile.getPath(), AesOptUtils.encrypt(key, IV_BYTES, logBuffer.toString()))) {
                    entryFiles.add(encryptFile);
                    encryptedLogFiles.add(logFile);
                }
            }

            // zipping file
            File zippingFile = new File(tmpLogDir, FileUtils.getFileNameWithoutExtension(keyFile.getAbsolutePath()) + ZIPPING_SUFFIX);
            // Drops .zipping and appends .zip, so the archive keeps the key file's base name.
            File zipFile = new File(uploadLogDir, FileUtils.getFileNameWithoutExtension(zippingFile.getAbsolutePath()) + ZIP_SUFFIX);
            ZipUtils.zip(entryFiles.toArray(new File[entryFiles.size()]), zippingFile.getAbsolutePath());
            // move file to upload log dir for upload.
            FileUtils.moveFile(zippingFile, zipFile);
            // delete tmp log dir
            FileUtils.delete(tmpLogDir.getAbsolutePath());
            // delete data files.
            FileUtils.delete(encryptedLogFiles);
        }
    }

    @Override
    public Void call() throws Exception {
        try {
            final File logDir = new File(mLogDirPath);
            final File logParentDir = logDir.getParentFile();
            // tip：tmp dir use for record encrypt process
            final File logTmpDir = new File(logParentDir, LOG_TMP_DIR_SUFFIX);
            // tip：encrypted zip files are moved to the upload directory and uploaded from there.
            final File logUploadDir = new File(logParentDir, LOG_UPLOAD_DIR_SUFFIX);
            // clear logTmpDir
            FileUtils.delete(logTmpDir.getAbsolutePath());

            // tip：clear data and don't upload data.
            if (mLogLevel == LogLevel.NONE || mLogLevel == LogLevel.PRINT) {
                // Also drops zips from earlier runs that were still waiting in the upload
                // directory.
                FileUtils.delete(logDir.getAbsolutePath());
                FileUtils.delete(logUploadDir.getAbsolutePath());
                return null;
            }

            // With upload switched off or no uploader set, nothing more happens and the .log files
            // stay in the log directory.
            if (mRecordMsg.isUpload() && mRecordMsg.getRecordUpload() != null) {
                // sort log file
                HashMap<SortKey, ArrayList<File>> sortLogFiles = getSortLogFiles(logDir);

                if (sortLogFiles != null) {
                    sortKeyAndEncrypt(logTmpDir, logUploadDir, sortLogFiles);
                }

                // upload each zip file through IRecordUpload
                IRecordUpload recordUpload = mRecordMsg.getRecordUpload();
                // Scans the whole upload directory, so zips left by earlier runs whose upload
                // failed are retried together with the new ones.
                HashMap<SortKey, ArrayList<File>> sortZipFiles = getSortZipFiles(logUploadDir);
                if (sortZipFiles != null) {
                    for (Map.Entry<SortKey, ArrayList<File>> entry : sortZipFiles.entrySet()) {
                        for (File zipFile : entry.getValue()) {
                            // The remote directory is tag, separator, key, separator, e.g.
                            // "tagA/k1/" with the platform file separator; the zip is deleted only
                            // when upload returns true, otherwise it stays for the next run.
                            if (recordUpload.upload(String.format("%s" + File.separator + "%s" + File.separator,
                                    entry.getKey().tag, entry.getKey().key), // upload directory [tag:key]
                                    zipFile.getName(), // upload zip fileName
                                    zipFile.getAbsolutePath())) { // upload zip file path
                                // delete log file
                                FileUtils.delete(zipFile.getAbsolutePath());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            RyLog.e("upload log file fail.", e);
        }
        return null;
    }

    /**
     * Grouping key for the file maps; equals and hashCode cover all three fields, so files with
     * identical parsed prefix, tag and key share one list. Instances come only from getSortLogKey.
     */
    public class SortKey {
        public String prefix;
        public String tag;
        public String key;

        private SortKey() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SortKey)) {
                return false;
            }
            SortKey other = (SortKey) o;
            return Objects.equals(prefix, other.prefix)
                    && Objects.equals(tag, other.tag)
                    && Objects.equals(key, other.key);
        }

        @Override
        public int hashCode() {
            return Objects.hash(prefix, tag, key);
        }
    }
}
