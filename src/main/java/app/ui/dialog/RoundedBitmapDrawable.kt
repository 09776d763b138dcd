/*
 * Draws a bitmap clipped to a rounded rectangle. The bitmap is wrapped in a clamping BitmapShader
 * on an anti-aliased Paint. draw fills a round rect of the bitmap's own size at the canvas origin
 * with that paint, using radius on both axes. Alpha and color filter are applied to the same
 * paint.
 */
package app.ui.dialog

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * 带圆角的Drawable
 */
class RoundedBitmapDrawable(mBitmap: Bitmap, private val radius: Float) : Drawable() {

    private val paint: Paint
    private val width: Int
    private val height: Int

    init {
        val shader = BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint = Paint()
        paint.isAntiAlias = true
        paint.shader = shader
        width = mBitmap.width
        height = mBitmap.height
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, paint)
    }

    override fun getIntrinsicHeight(): Int {
        return height
    }

    override fun getIntrinsicWidth(): Int {
        return width
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        // Reported as translucent because the rounded corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT
    }
}
