package com.briroria.draritra.android.ry_common.takephoto.model;

import java.io.Serializable;

/**
 * Compression target: the largest size in bytes a compressed image may have.
 */
public class LubanOptions implements Serializable {

    private int maxSize;

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {

        private final LubanOptions options = new LubanOptions();

        public Builder setMaxSize(int maxSize) {
            options.maxSize = maxSize;
            return this;
        }

        public LubanOptions create() {
            return options;
        }
    }
}
