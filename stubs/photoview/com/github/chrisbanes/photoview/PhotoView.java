/*
 * Stand-in for PhotoView (com.github.chrisbanes.photoview.PhotoView, chrisbanes/PhotoView), which
 * Maven Central does not serve: the photo as a plain ImageView, fitted to the view, without pinch
 * zoom.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
