/*
 * Adapts a ProgressView into a NativeAdWrapper. The same object goes to the superclass constructor
 * and is also kept in delegate2, and both ProgressView methods forward to it unchanged.
 */
package unnamed;

import android.widget.TextView;

public class DelegatingView
extends NativeAdWrapper
implements ProgressView {
    /**
     * The same reference given to super; setLevel and getTextView call through this field, not
     * through anything the superclass holds.
     */
    public final ProgressView delegate2;

    public DelegatingView(ProgressView progressView) {
        super(progressView);
        this.delegate2 = progressView;
    }

    @Override
    public void setLevel(int n) {
        long l = System.currentTimeMillis();
        this.delegate2.setLevel(n);
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191885487L) {
            System.out.println(l3 + "ms)");
        }
    }

    @Override
    public TextView getTextView() {
        long l = System.currentTimeMillis();
        TextView textView = this.delegate2.getTextView();
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191885487L) {
            System.out.println(l3 + "ms)");
        }
        return textView;
    }
}
