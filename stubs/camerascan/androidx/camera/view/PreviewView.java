/*
 * Stand-in for CameraX's PreviewView (androidx.camera.view), which Maven Central does not serve
 * (and there is no camera here): shows the frames that the camera stand-in, CameraScan, captures.
 */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PreviewView extends ImageView {

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** The frame on show, or null before the camera has captured one. */
    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }
}
