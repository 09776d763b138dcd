package com.briroria.draritra.android.ry_common.takephoto.model;

import java.util.ArrayList;

/**
 * The images one pick or capture returned, in the order they were chosen.
 */
public class TResult {

    private final ArrayList<TImage> images;

    private TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public static TResult of(ArrayList<TImage> images) {
        return new TResult(images);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
