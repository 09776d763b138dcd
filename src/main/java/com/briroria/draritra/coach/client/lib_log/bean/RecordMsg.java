package com.briroria.draritra.coach.client.lib_log.bean;

import com.briroria.draritra.coach.client.lib_log.IRecordUpload;

/**
 * What RecordLog needs to record and upload: the folder of the log files, who they come from, the
 * RSA public key that seals each upload's AES key, and whether and through what to upload.
 */
public class RecordMsg {

    private final String mLogDirPath;
    private final String mDeviceId;
    private final String mUserId;
    private final String mPublicKey;
    private final boolean mIsUpload;
    private final IRecordUpload mRecordUpload;

    public RecordMsg(String logDirPath, String deviceId, String userId, String publicKey,
                     boolean isUpload, IRecordUpload recordUpload) {
        mLogDirPath = logDirPath;
        mDeviceId = deviceId;
        mUserId = userId;
        mPublicKey = publicKey;
        mIsUpload = isUpload;
        mRecordUpload = recordUpload;
    }

    public String getLogDirPath() {
        return mLogDirPath;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getPublicKey() {
        return mPublicKey;
    }

    public boolean isUpload() {
        return mIsUpload;
    }

    public IRecordUpload getRecordUpload() {
        return mRecordUpload;
    }
}
