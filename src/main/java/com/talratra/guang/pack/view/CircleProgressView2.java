/*
 * Draws a stroked arc whose sweep is the stored progress times 360 degrees. The colour and width
 * setters and updateProcess each invalidate the view so it redraws.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开屏关闭按钮外的进度环：从顶部顺时针画出 0..1 的进度；交给它的动画由开屏视图自己启动与取消，这里不用
 */
public class CircleProgressView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float process;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void updateProcess(float value) {
        // Clamps the value into 0..1, so 1.4 draws a full ring and -0.2 draws nothing.
        process = Math.max(0f, Math.min(1f, value));
        invalidate();
    }

    public void setAnimator(ValueAnimator animator) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets by half the stroke so the stroke stays inside the view. With width 10 on a 100px
        // view, the ring spans 5 to 95.
        float inset = paint.getStrokeWidth() / 2;
        ring.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // -90 degrees is twelve o'clock and the sweep runs clockwise, so 0.25 ends at three
        // o'clock.
        canvas.drawArc(ring, -90f, 360f * process, false, paint);
    }
}
