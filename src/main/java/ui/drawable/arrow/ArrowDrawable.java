/*
 * Fills a downward-pointing arrow sized to the drawable's bounds, using the paint from its base
 * class. The outline is rebuilt only when the bounds' width or height changes; otherwise the
 * cached path is drawn again.
 */
package ui.drawable.arrow;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import ui.drawable.base.ColorDrawableBase;

/**
 * 箭头
 */
public class ArrowDrawable extends ColorDrawableBase {
    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public final Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        //判断整个长宽是否发生变化，如果未发生变化，则使用之前的内容
        if (cachedWidth != width || cachedHeight != height) {
            // Shaft width scales with the bounds width using integer division. For example, width
            // 225 gives 30 and a shaft from x 97.5 to 127.5, while width 100 gives 3000 / 225 =
            // 13.
            int shankRadius = 30 * width / 225;
            path.reset();
            // Starts at the bottom-center tip, then traces the left wing, the shaft and the right
            // wing. The factor 0.70710677 is cos 45°, which offsets each wing's inner edge
            // diagonally by the shaft width.
            path.moveTo(width / 2.0f, height);
            path.lineTo(0, height / 2.0f);
            path.lineTo((float) (shankRadius * 0.70710677f), height / 2.0f - (float) (shankRadius * 0.70710677f));
            path.lineTo(width / 2.0f - shankRadius / 2.0f, height - (float) (shankRadius / 0.70710677f) - shankRadius / 2.0f);
            path.lineTo(width / 2.0f - shankRadius / 2.0f, 0);
            path.lineTo(width / 2.0f + shankRadius / 2.0f, 0);
            path.lineTo(width / 2.0f + shankRadius / 2.0f, height - (float) (shankRadius / 0.70710677f) - shankRadius / 2.0f);
            path.lineTo(width - (float) (shankRadius * 0.70710677f), height / 2.0f - (float) (shankRadius * 0.70710677f));
            path.lineTo(width, height / 2.0f);
            path.close();
            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.drawPath(path, paint);
    }
}
