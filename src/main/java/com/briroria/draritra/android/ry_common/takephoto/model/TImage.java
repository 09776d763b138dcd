/*
 * Holds one image's local path and its source, both fixed at creation; the compression step fills
 * in compressPath later.
 */
package com.briroria.draritra.android.ry_common.takephoto.model;

import java.io.Serializable;

/**
 * One picked or captured image: the local file it was read into and, once compressed, the
 * compressed file.
 */
public class TImage implements Serializable {

    /**
     * Only CAMERA images may have their raw file deleted after compression.
     */
    public enum FromType {
        CAMERA, OTHER
    }

    private final String originalPath;
    private final FromType fromType;
    /**
     * Null until compressed; it equals originalPath when the file was already small enough.
     */
    private String compressPath;

    private TImage(String originalPath, FromType fromType) {
        this.originalPath = originalPath;
        this.fromType = fromType;
    }

    public static TImage of(String originalPath, FromType fromType) {
        return new TImage(originalPath, fromType);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public FromType getFromType() {
        return fromType;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
