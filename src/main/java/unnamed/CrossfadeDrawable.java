/*
 * Draws two child drawables stacked in the same bounds and crossfades them by setting
 * complementary alpha values from a progress in [0, 1]. When only the first drawable exists,
 * progress instead drives a tint, either the color passed to setProgress or a blend of two colors.
 * Children are mutated before use so their alpha and tint changes stay local to them. This object
 * registers as their callback, so their invalidation and scheduling requests reach whatever host
 * holds this drawable. Replacing a child carries the current progress over to the new child's
 * alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * A {@link Drawable} that can perform a cross fade between two {@link Drawable drawables}.
 */
public class CrossfadeDrawable extends Drawable implements Drawable.Callback {

    public static final int UNSET_VALUE = -1;
    /**
     * Always present; it sets the intrinsic size this drawable reports.
     */
    private @NonNull
    Drawable firstDrawable;
    /**
     * Null means single-drawable mode, where tinting takes the place of the crossfade.
     */
    private @Nullable
    Drawable secondDrawable;
    /**
     * Clamped to [0, 1] by setProgress; 0 shows only the first drawable, 1 only the second.
     */
    private float progress = 0f;
    /**
     * Controls only the tinting done by setProgress and replaceWithSingleDrawable; setTintColors
     * and the per-drawable tint setters apply tint regardless.
     */
    private boolean tintEnabled = true;

    public CrossfadeDrawable(@NonNull Drawable first, @Nullable Drawable second) {
        this(first, second, true);
    }

    /**
     * Instantiates the class.
     *
     * @param first       Drawable to use as first drawable
     * @param second      Drawable to use as second drawable
     * @param tintEnabled if tint is enabled. This option will be ignored if {@link
     *                    #setTintColors(int, int)} is called.
     */
    public CrossfadeDrawable(@NonNull Drawable first, @Nullable Drawable second,
                             boolean tintEnabled) {
        firstDrawable = first.mutate();
        firstDrawable.setCallback(this);
        if (second != null) {
            secondDrawable = second.mutate();
            secondDrawable.setCallback(this);
        }

        // Starts fully on the first drawable: alpha 255 for it and 0 for the second, both sized to
        // the first's intrinsic size until onBoundsChange sets real bounds.
        firstDrawable.setAlpha(255);
        int intrinsicWidth = firstDrawable.getIntrinsicWidth();
        int intrinsicHeight = firstDrawable.getIntrinsicHeight();
        firstDrawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);

        if (secondDrawable != null) {
            secondDrawable.setAlpha(0);
            secondDrawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        }
        this.tintEnabled = tintEnabled;
    }

    public boolean hasSecondDrawable() {
        return secondDrawable != null;
    }

    /**
     * The new drawable gets alpha progress * 255, the second drawable's share, so at progress 0.4
     * it gets 102. Clearing the old one's callback stops it from invalidating this drawable.
     */
    public void setSecondDrawable(@NonNull Drawable second) {
        int firstAlpha = (int) (progress * 255);
        if (secondDrawable != null) {
            secondDrawable.setCallback(null);
        }
        secondDrawable = second.mutate();
        secondDrawable.setCallback(this);
        secondDrawable.setAlpha(firstAlpha);
        secondDrawable.setBounds(getBounds());
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        firstDrawable.draw(canvas);
        if (secondDrawable != null) {
            secondDrawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int i) {
        // Do nothing
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        //Do nothing
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        return firstDrawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return firstDrawable.getIntrinsicWidth();
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        // Child invalidations are forwarded to this drawable's own callback; without that, changes
        // inside a child would not reach the host.
        Callback callback = getCallback();
        if (callback != null) {
            callback.invalidateDrawable(this);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Both children always take this drawable's bounds, so they overlap exactly.
        firstDrawable.setBounds(bounds);
        if (secondDrawable != null) {
            secondDrawable.setBounds(bounds);
        }
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable drawable, @NonNull Runnable runnable, long l) {
        Callback callback = getCallback();
        if (callback != null) {
            callback.scheduleDrawable(this, runnable, l);
        }
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable drawable, @NonNull Runnable runnable) {
        Callback callback = getCallback();
        if (callback != null) {
            callback.unscheduleDrawable(this, runnable);
        }
    }

    /**
     * Drops the second drawable and switches to single-drawable mode. The new first drawable keeps
     * its own alpha, and when tinting is enabled it gets the color blended between firstColor and
     * secondColor at the current progress.
     */
    public void replaceWithSingleDrawable(@NonNull Drawable first,
                                          int firstColor,
                                          int secondColor) {
        firstDrawable.setCallback(null);
        firstDrawable = first.mutate();
        firstDrawable.setCallback(this);
        if (secondDrawable != null) {
            secondDrawable.setCallback(null);
            secondDrawable = null;
        }
        if (tintEnabled) {
            DrawableCompat.setTint(firstDrawable, ColorUtils.blendARGB(firstColor, secondColor, progress));
        }
        invalidateSelf();
    }

    public void setTintColors(int firstColor, int secondColor) {
        if (secondDrawable == null) {
            // If there is only the first drawable, we blend from one color to the other
            DrawableCompat.setTint(firstDrawable, ColorUtils.blendARGB(firstColor, secondColor, progress));
        } else {
            // In two-drawable mode each child takes its color unchanged, because the alpha
            // crossfade already mixes them.
            DrawableCompat.setTint(firstDrawable, firstColor);
            DrawableCompat.setTint(secondDrawable, secondColor);
        }

        invalidateSelf();
    }

    public void setProgress(float progress, int color) {
        this.progress = CommonUtils.clamp(progress, 0f, 1f);
        if (secondDrawable == null) {
            // There is only the first drawable, we can only change its color
            if (tintEnabled) {
                DrawableCompat.setTint(firstDrawable, color);
            }
        } else {
            // The two alphas always sum to 255: progress 0.25 gives the first drawable 0.75 * 255
            // = 191.25, truncated to 191, and the second 64.
            int firstAlpha = (int) ((1f - this.progress) * 255f);
            firstDrawable.setAlpha(firstAlpha);
            int secondAlpha = 255 - firstAlpha;
            secondDrawable.setAlpha(secondAlpha);
        }

        invalidateSelf();
    }

    public void setDrawables(@NonNull Drawable first,
                             @NonNull Drawable second) {
        // Uses the stored progress, so swapping both drawables mid-fade keeps the visible mix the
        // same.
        int firstAlpha = (int) ((1f - progress) * 255f);

        firstDrawable.setCallback(null);
        firstDrawable = first.mutate();
        firstDrawable.setCallback(this);
        firstDrawable.setAlpha(firstAlpha);
        firstDrawable.setBounds(getBounds());

        if (secondDrawable != null) {
            secondDrawable.setCallback(null);
        }
        secondDrawable = second.mutate();
        secondDrawable.setCallback(this);
        secondDrawable.setAlpha(255 - firstAlpha);
        secondDrawable.setBounds(getBounds());
        invalidateSelf();
    }

    /**
     * Only the first drawable changes; the second, if any, keeps its alpha and callback.
     */
    public void replaceFirstDrawable(@NonNull Drawable first) {
        int firstAlpha = (int) ((1f - progress) * 255f);
        firstDrawable.setCallback(null);
        firstDrawable = first.mutate();
        firstDrawable.setCallback(this);
        firstDrawable.setAlpha(firstAlpha);
        firstDrawable.setBounds(getBounds());

        invalidateSelf();
    }

    public void setFirstTint(int firstColor) {
        DrawableCompat.setTint(firstDrawable, firstColor);
        invalidateSelf();
    }

    public void setSecondTint(int secondColor) {
        // Has no effect in single-drawable mode, where there is no second drawable to tint.
        if (secondDrawable != null) {
            DrawableCompat.setTint(secondDrawable, secondColor);
            invalidateSelf();
        }
    }

}
