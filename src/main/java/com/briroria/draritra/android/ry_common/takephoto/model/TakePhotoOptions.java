package com.briroria.draritra.android.ry_common.takephoto.model;

import java.io.Serializable;

/**
 * correctImage: a captured photo is turned upright by its EXIF orientation before use.
 */
public class TakePhotoOptions implements Serializable {

    private boolean correctImage;

    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {

        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
