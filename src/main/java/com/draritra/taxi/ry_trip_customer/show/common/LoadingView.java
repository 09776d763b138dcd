/*
 * Draws an animated loading indicator: a background disc, a coloured arc that sweeps open and
 * closed while it rotates, an inner disc that turns the arc into a ring, and a caption below with
 * one to three trailing dots. configure sets sizes and colours and derives the view's own width
 * and height from them. onDraw advances the arc one step per frame and then invalidates itself, so
 * drawing repeats while the view is shown.
 */
package com.draritra.taxi.ry_trip_customer.show.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义View
 */
public class LoadingView extends View {

    public int viewWidth = 200;
    public int viewHeight = 200;

    public int startAngle = 0;
    public int sweepAngle = 0;
    public boolean subOrAdd = false;

    public String[] text = {".", "..", "..."};
    public String showText = "\u6b63\u5728\u52a0\u8f7d\u4e2d";

    public int radius = 100;
    public int strokeWidth = 15;
    public int innerCircleColor = Color.WHITE;
    public int textColor = Color.RED;
    public int arcCircleColor = Color.RED;
    public int bgColor = Color.rgb(220, 220, 220);
    public int textMarginTop = 30;
    public int textSize = 20;

    /**
     * 指定构造函数
     *
     * @param context 当前上下文对象
     * @param attrs   属性集
     */
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化参数
     *
     * @param radius       半径
     * @param strokeWidth  宽度
     * @param innerColor   内部颜色
     * @param textColor    文本颜色
     * @param arcColor     圆弧颜色
     * @param bgColor      背景颜色
     * @param textSize     文本大小
     * @param textMarginTop 文字与图片距离
     */
    public void configure(int radius, int strokeWidth, int innerColor, int textColor, int arcColor, int bgColor, int textSize, int textMarginTop) {
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.innerCircleColor = innerColor;
        this.textColor = textColor;
        this.arcCircleColor = arcColor;
        this.bgColor = bgColor;
        this.textMarginTop = textMarginTop;
        this.textSize = textSize;


        // 参数初始化后，计算控件宽高度
        int viewWidth = radius * 2;
        // Caption width is estimated rather than measured, as (textSize + 1) for each character
        // plus one extra slot. For example, textSize 20 and a five-character caption give 21 * 6 =
        // 126, so a radius of 100 keeps the width at 200.
        int viewTextWidth = (textSize + 1) * (showText.length() + 1);
        if (viewWidth > viewTextWidth) {
            this.viewWidth = viewWidth;
        } else {
            this.viewWidth = (textSize + 1) * (showText.length() + 1);
        }

        // Height stacks the circle diameter, the gap, one text line and 5 spare pixels: with the
        // defaults, 200 + 30 + 20 + 5 = 255.
        this.viewHeight = viewWidth + textMarginTop + textSize + 5;

        // Layout params must already exist, so call this once the view is inflated or added to a
        // parent. Call setText before this method, because these sizes are not recomputed
        // afterwards.
        getLayoutParams().height = viewHeight;
        getLayoutParams().width = this.viewWidth;
    }

    /**
     * 画布绘制
     *
     * @param canvas 画布
     */
    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //绘制背景
        paint.setColor(bgColor);
        canvas.drawCircle(viewWidth / 2, radius, radius - 1, paint);


        paint.setColor(arcCircleColor);
        //执行旋转动画
        if (subOrAdd) {
            // The sweep grows by 4 and the start by 1 per frame until it reaches 350; from 0 it
            // stops at 352 after 88 frames. It then shrinks by 3 while the start advances 4. Each
            // turn-around spends one frame only flipping the flag.
            if (sweepAngle > 0) {
                sweepAngle -= 3;
                startAngle += 4;
            } else {
                subOrAdd = false;
            }
        } else {
            if (sweepAngle < 350) {
                sweepAngle += 4;
                startAngle++;
            } else {
                subOrAdd = true;
            }
        }

        RectF rectF = new RectF(viewWidth / 2 - radius, 0, viewWidth / 2 + radius, radius * 2);
        // useCenter true draws a filled wedge. The inner circle drawn next covers its centre and
        // leaves a ring strokeWidth thick, so this drawing order must be kept.
        canvas.drawArc(rectF, startAngle, sweepAngle, true, paint);


        //绘制内圆
        paint.setColor(innerCircleColor);
        canvas.drawCircle(viewWidth / 2, radius, radius - strokeWidth, paint);

        //绘制文本
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        long second = System.currentTimeMillis() / 1000;
        String t = text[(int) (second % 3)];
        canvas.drawText(showText + t, viewWidth / 2 - (((textSize + 1) * (showText.length() + 1)) / 2), radius * 2 + textSize + textMarginTop, paint);

        // Requesting the next frame from inside onDraw keeps the animation running continuously.
        this.invalidate();

    }

    /**
     * 设置显示文本
     *
     * @param text 新的文本
     */
    public void setText(String text) {
        this.showText = text;
    }

    /**
     * 构造函数
     *
     * @param context 当前上下文对象
     */
    public LoadingView(Context context) {
        super(context);
    }

}
