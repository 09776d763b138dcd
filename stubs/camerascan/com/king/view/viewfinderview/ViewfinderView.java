/*
 * Stand-in for ViewfinderView (com.king.view.viewfinderview, jenly1314/ViewfinderView), which
 * Maven Central does not serve: draws the scan frame, or the points where codes were found;
 * tapping near a point reports its position in the list.
 */
package com.king.view.viewfinderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public class ViewfinderView extends View {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mPointRadius;
    private List<Point> mPoints;
    private OnItemClickListener mOnItemClickListener;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPointRadius = 15 * getResources().getDisplayMetrics().density;
        mPaint.setStrokeWidth(mPointRadius / 5);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void showScanner() {
        mPoints = null;
        invalidate();
    }

    public void showResultPoints(List<Point> points) {
        mPoints = points;
        invalidate();
    }

    public boolean isShowPoints() {
        return mPoints != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPoints == null) {
            // The frame is a plain green square three fifths of the smaller side; in the library,
            // the frame's size, colours, corners and laser line come from XML attributes, which
            // this stub ignores.
            int size = Math.min(getWidth(), getHeight()) * 3 / 5;
            int left = (getWidth() - size) / 2;
            int top = (getHeight() - size) / 2;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.GREEN);
            canvas.drawRect(left, top, left + size, top + size, mPaint);
        } else {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.GREEN);
            for (Point point : mPoints) {
                canvas.drawCircle(point.x, point.y, mPointRadius, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPoints == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mOnItemClickListener != null) {
            for (int i = 0; i < mPoints.size(); i++) {
                Point point = mPoints.get(i);
                if (Math.hypot(event.getX() - point.x, event.getY() - point.y) <= mPointRadius * 2) {
                    mOnItemClickListener.onItemClick(i);
                    break;
                }
            }
        }
        return true;
    }
}
