/*
 * Draws a drawable inside text with extra horizontal padding and a vertical shift, leaving the
 * actual drawing and alignment to QMUIAlignMiddleImageSpan. getSize widens the reported width by both
 * paddings, and draw moves the drawable right by leftPadding and down by baselineShift.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan;

public class ShiftedDrawableSpan extends QMUIAlignMiddleImageSpan {

   private int leftPadding = 0;
   private int rightPadding = 0;
   private int baselineShift = 0;


   public ShiftedDrawableSpan(Drawable drawable, int verticalAlignment, int leftPadding, int rightPadding) {
      this(drawable, verticalAlignment, leftPadding, rightPadding, 0);
   }

   @Override
   public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
      // save/restore limits the translation to this span, so later drawing on the canvas is not
      // shifted.
      canvas.save();
      canvas.translate(0.0F, (float)this.baselineShift);
      super.draw(canvas, text, start, end, x + (float)this.leftPadding, top, y, bottom, paint);
      canvas.restore();
   }

   @Override
   public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetrics) {
      if(this.leftPadding != 0 || this.rightPadding != 0) {
         // The base call still receives fontMetrics, but its width is replaced. Example: a 24 px
         // drawable with paddings 4 and 6 reports 34.
         super.getSize(paint, text, start, end, fontMetrics);
         return this.getDrawable().getIntrinsicWidth() + this.leftPadding + this.rightPadding;
      }

      return super.getSize(paint, text, start, end, fontMetrics);
   }

   public ShiftedDrawableSpan(Drawable drawable, int verticalAlignment, int leftPadding, int rightPadding, int baselineShift) {
      super(drawable, verticalAlignment);
      this.leftPadding = leftPadding;
      this.rightPadding = rightPadding;
      this.baselineShift = baselineShift;
   }
}
