/*
 * Draws a small badge: a red filled circle centred in the drawable's bounds, with the given text
 * in white on top. Both paints are set up once in init and reused by each draw call. Alpha and
 * colour filter are applied to both paints, so the circle and the text change together.
 */
package app.ui.dialog

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue

class BadgeDrawable(private val text: String) : Drawable() {

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textBounds = Rect()

    /**
     * Uses the system display density and rounds half up. For example, 8dp at density 2.75 gives
     * 22 + 0.5 = 22.5, which truncates to 22px.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    private fun spToPx(sp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics)
    }

    init {
        circlePaint.color = Color.RED
        circlePaint.style = Paint.Style.FILL

        textPaint.textSize = spToPx(11f)  // 使用spToPx来转换文本大小
        textPaint.color = Color.WHITE
        textPaint.textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        canvas.drawCircle(
            bounds.centerX().toFloat(), bounds.centerY().toFloat(), dpToPx(8).toFloat(),
            circlePaint
        )
        // Measures the text's tight bounds on each draw and lowers the baseline by half the glyph
        // height, which puts the text roughly in the vertical centre of the circle.
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        canvas.drawText(
            text,
            bounds.centerX().toFloat(),
            bounds.centerY() + textBounds.height() / 2f,
            textPaint
        )
    }

    override fun setAlpha(alpha: Int) {
        circlePaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        circlePaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * 16dp equals the circle's diameter (8dp radius), so the default size just fits the badge.
     */
    override fun getIntrinsicHeight(): Int {
        return dpToPx(16)
    }

    override fun getIntrinsicWidth(): Int {
        return dpToPx(16)
    }

}
