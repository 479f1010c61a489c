/*
 * Records a View's width and height once they are reported and hands each caller its own copy of
 * that pair. A SizeViewTarget wraps the View and has this holder registered as its request; when
 * onSizeReady is called, the size is stored and the target reference is dropped. getSize returns
 * null until that has happened, and attachTarget lets a holder made without a View start waiting
 * later.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Arrays;

/**
 * Keeps the size of a View once it has been reported and hands out copies of it.
 */
public class ViewSizeHolder<T> implements ListPreloader.PreloadSizeProvider<T>, SizeReadyCallback {

    /**
     * Two-element array of width then height; null until onSizeReady runs, and never reset to null
     * afterwards.
     */
    private int[] size;
    /**
     * Non-null only while a size is still awaited; attachTarget checks it so that it never creates
     * a second waiting target.
     */
    private SizeViewTarget viewTarget;


    /**
     * A target that only watches the View for its size and ignores all load events.
     */
    public static final class SizeViewTarget extends ViewTarget<View, Object> {

        public SizeViewTarget(@NonNull View view) {
            super(view);
        }

        @Override
        public void onResourceReady(@NonNull Object resource,
                                    @Nullable Transition<? super Object> imageTransition) {
        }

        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
    }

    /**
     * Constructor that accepts the View to check for size availability.
     *
     * @param view The target.
     */
    public ViewSizeHolder(@NonNull View view) {
        viewTarget = new SizeViewTarget(view);
        viewTarget.getSize(this);
    }

    public ViewSizeHolder() {
    }

    @Override
    public void onSizeReady(int currentWidth, int currentHeight) {
        // A later call replaces the stored pair with a fresh array rather than writing into the
        // old one.
        size = new int[]{currentWidth, currentHeight};
        // Because size is now non-null, attachTarget will never create another target for this
        // holder.
        viewTarget = null;
    }

    @Override
    @Nullable
    public int[] getPreloadSize(@NonNull T request, int currentWidth, int currentHeight) {
        // The copy keeps callers from altering the stored size; the request and the passed
        // dimensions do not affect the result.
        return size == null ? null : Arrays.copyOf(size, size.length);
    }

    public void attachTarget(@NonNull View view) {
        if (size == null && viewTarget == null) {
            // Only attach when no size is known yet and no target is already waiting for one
            viewTarget = new SizeViewTarget(view);
            viewTarget.getSize(this);
        }
    }
}
