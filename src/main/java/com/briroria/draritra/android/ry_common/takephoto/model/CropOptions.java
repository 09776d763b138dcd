package com.briroria.draritra.android.ry_common.takephoto.model;

import java.io.Serializable;

/**
 * How picked or captured images are cropped: the frame's aspect ratio. Cropping is done by the
 * app's own crop screen (com.soundcloud.android.crop), the only cropper here.
 */
public class CropOptions implements Serializable {

    private int aspectX;
    private int aspectY;
    private boolean withOwnCrop;

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public boolean isWithOwnCrop() {
        return withOwnCrop;
    }

    public static class Builder {

        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
