// Stand-in for the d-lib SlideLayout (com.d.lib.slidelayout): a row whose content slides aside to show its menu.
package com.d.lib.slidelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SlideLayout extends FrameLayout {
    private boolean open;

    public SlideLayout(Context context) {
        this(context, null);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpen() {
        return open;
    }

    /** Opens or closes the row: the first child (content) moves left by the width of the last child (menu). */
    public void setOpen(boolean open, boolean withAnim) {
        this.open = open;
        if (getChildCount() < 2) return;
        View content = getChildAt(0);
        float offset = open ? -getChildAt(getChildCount() - 1).getWidth() : 0f;
        if (withAnim) {
            content.animate().translationX(offset).start();
        } else {
            content.setTranslationX(offset);
        }
    }
}
