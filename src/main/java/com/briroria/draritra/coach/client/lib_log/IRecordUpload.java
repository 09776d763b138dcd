package com.briroria.draritra.coach.client.lib_log;

public interface IRecordUpload {

    /**
     * Uploads one zip file into the given remote folder; true when it arrived, so that the local
     * file may be deleted.
     */
    boolean upload(String uploadDir, String fileName, String filePath);
}
