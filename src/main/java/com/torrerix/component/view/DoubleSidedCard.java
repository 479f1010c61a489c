package com.torrerix.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A card with two faces, its first child (front) and its second (back): flip() turns it over with a
 * half-turn animation and then calls the turn-back listener; reset() shows the front again. Its
 * callers (TopGeniusRememberAdapter, RedBagPickAdapter) turn enableFlip off before they call flip() and
 * on again in the turn-back listener, so enableFlip does not stop flip().
 */
public class DoubleSidedCard extends FrameLayout {
    private boolean enableFlip = true;
    private boolean showingBack;
    private Runnable onTurnBack;

    public DoubleSidedCard(@NonNull Context context) {
        this(context, null);
    }

    public DoubleSidedCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showFace(false);
    }

    public boolean isEnableFlip() {
        return enableFlip;
    }

    public void setEnableFlip(boolean enableFlip) {
        this.enableFlip = enableFlip;
    }

    public void setOnTurnBack(Runnable onTurnBack) {
        this.onTurnBack = onTurnBack;
    }

    public boolean isShowingBack() {
        return showingBack;
    }

    public void flip() {
        animate().rotationY(90f).setDuration(150).withEndAction(() -> {
            showFace(!showingBack);
            setRotationY(-90f);
            animate().rotationY(0f).setDuration(150).withEndAction(() -> {
                if (onTurnBack != null) {
                    onTurnBack.run();
                }
            }).start();
        }).start();
    }

    public void reset() {
        animate().cancel();
        setRotationY(0f);
        showFace(false);
    }

    private void showFace(boolean back) {
        showingBack = back;
        if (getChildCount() > 1) {
            getChildAt(0).setVisibility(back ? View.GONE : View.VISIBLE);
            getChildAt(1).setVisibility(back ? View.VISIBLE : View.GONE);
        }
    }
}
