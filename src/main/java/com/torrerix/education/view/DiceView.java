/*
 * Custom view that draws a die face of 0 to 6 dots and fills the dots one at a time. setPointCount
 * picks the face and clears the fill. Each playBeatAnimation fills one more dot and reports the
 * new count to the listener. onDraw paints filled dots solid and the rest as outlines.
 */
package com.torrerix.education.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class DiceView extends View {

    public interface OnDotFilledListener {
        void onDotFilled(int currentFilledCount);
    }

    /**
     * Indexed by dot count: entry n holds n (x, y) pairs given as fractions of width and height,
     * so entry 0 is a blank face and 6 dots is the maximum.
     */
    private static final float[][][] DOTS = {
            {},
            {{0.5f, 0.5f}},
            {{0.25f, 0.25f}, {0.75f, 0.75f}},
            {{0.25f, 0.25f}, {0.5f, 0.5f}, {0.75f, 0.75f}},
            {{0.25f, 0.25f}, {0.75f, 0.25f}, {0.25f, 0.75f}, {0.75f, 0.75f}},
            {{0.25f, 0.25f}, {0.75f, 0.25f}, {0.5f, 0.5f}, {0.25f, 0.75f}, {0.75f, 0.75f}},
            {{0.25f, 0.25f}, {0.75f, 0.25f}, {0.25f, 0.5f}, {0.75f, 0.5f}, {0.25f, 0.75f}, {0.75f, 0.75f}},
    };

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pointCount;
    private int filledCount;
    @Nullable
    private OnDotFilledListener onDotFilledListener;

    public DiceView(Context context) {
        this(context, null);
    }

    public DiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setStyle(Paint.Style.STROKE);
        // Outline width is 2dp converted to pixels, for example 6 pixels at density 3.
        emptyPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        emptyPaint.setColor(Color.GRAY);
        filledPaint.setColor(Color.DKGRAY);
    }

    public int getPointCount() {
        return pointCount;
    }

    public void setPointCount(int pointCount) {
        // Clamped to the range 0 to 6, so 9 becomes 6 and -1 becomes 0, which keeps the DOTS
        // lookup in onDraw within bounds; the fill then restarts from zero.
        this.pointCount = Math.max(0, Math.min(pointCount, DOTS.length - 1));
        filledCount = 0;
        invalidate();
    }

    @Nullable
    public OnDotFilledListener getOnDotFilledListener() {
        return onDotFilledListener;
    }

    public void setOnDotFilledListener(@Nullable OnDotFilledListener listener) {
        onDotFilledListener = listener;
    }

    /** Fills the next empty dot for a beat and reports how many are filled. */
    public void playBeatAnimation() {
        // Once every dot is filled, further beats are ignored and the listener is not called.
        if (filledCount >= pointCount) return;
        filledCount++;
        invalidate();
        // The listener receives the new count, which is 1 after the first beat.
        if (onDotFilledListener != null) onDotFilledListener.onDotFilled(filledCount);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The radius is a tenth of the shorter side, for example 20 for a 200x300 view.
        float radius = size / 10f;
        float[][] dots = DOTS[pointCount];
        for (int i = 0; i < dots.length; i++) {
            // Positions scale by width and height separately, so on a 200x300 view the dot (0.25,
            // 0.75) sits at (50, 225).
            float cx = dots[i][0] * getWidth();
            float cy = dots[i][1] * getHeight();
            // The first filledCount dots in table order are drawn solid.
            canvas.drawCircle(cx, cy, radius, i < filledCount ? filledPaint : emptyPaint);
        }
    }
}
