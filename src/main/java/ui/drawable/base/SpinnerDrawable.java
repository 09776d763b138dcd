/*
 * Draws a twelve-spoke loading spinner and rotates it while running. The constructor prepares a
 * looping animator, and start registers this drawable as its update listener. Each update snaps
 * the value to a 30° step and invalidates, and draw rotates the cached spoke path by that angle.
 * stop drops all listeners and cancels, so a later start registers again without duplicates.
 */
package ui.drawable.base;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

/**
 * 加载Loading的Drawable
 */
public class SpinnerDrawable extends ColorDrawableBase implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public ValueAnimator animator;
    public int angle = 0;
    public Path path = new Path();

    public SpinnerDrawable() {
        //生成ValueAnimator及其关键参数
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10 * 1000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        // Spoke thickness tracks width. For example, width 220 gives radius 10, and any width
        // below 22 keeps it at 1.
        float radius = Math.max(1.0f, ((float) width) / 22.0f);
        //判断整个长宽是否发生变化，如果未发生变化，则使用之前的内容
        if (cachedWidth != width || cachedHeight != height) {
            path.reset();
            // One spoke is a horizontal capsule at the right edge, spanning width - 5r to width.
            // It is built from two end circles and a rectangle between their centers.
            path.addCircle(width - radius, height / 2.0f, radius, Path.Direction.CW);
            path.addRect(width - 5 * radius, height / 2.0f - radius, width - radius, height / 2.0f + radius, Path.Direction.CW);
            path.addCircle(width - 5 * radius, height / 2.0f, radius, Path.Direction.CW);
            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.save();
        canvas.rotate(angle, width / 2.0f, height / 2.0f);
        // Each pass rotates a further 30°, so spoke i lands at angle + 30 * (i + 1) with alpha
        // rising as i grows, which gives the fading tail. The surrounding save/restore discards
        // these rotations.
        for (int i = 0; i < 12; i++) {
            paint.setAlpha((i + 5) * 17);
            canvas.rotate(30, width / 2.0f, height / 2.0f);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (Integer) animation.getAnimatedValue();
        // Snapping to multiples of 30 matches the spoke spacing, so the wheel steps one spoke at a
        // time; for example, 95 becomes 90.
        angle = (animatedValue / 30) * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // Guarding on isRunning keeps the update listener from being added twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
