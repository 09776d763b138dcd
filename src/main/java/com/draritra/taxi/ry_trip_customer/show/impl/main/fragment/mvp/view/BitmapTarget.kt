/*
 * Glide target that puts the decoded bitmap straight into the wrapped ImageView when loading
 * finishes; clearing the request leaves the view's current image untouched.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.main.fragment.mvp.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapTarget(private val view: ImageView) : CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        view.setImageBitmap(resource)
    }
}
