/*
 * Wraps a GifInfoHandle created once from an AdStateSwitchMap and passes each playback call
 * straight to it, covering loop count, speed, frame data, size, cache, start, reset and recycle.
 * The constructor sets up the handle with the IndexState's index and enabled flag, using a new
 * IndexState when none is given. The handle is final, and finalize calls recycle, so it is
 * released even if the caller never calls recycle.
 */
package unnamed;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import java.io.IOException;

import pl.droidsonroids.gif.GifInfoHandle;

public class GifPlayer {
    private final GifInfoHandle handle;

    /**
     * A null state is replaced with a new IndexState, whose default index and enabled values are
     * then passed to the handle.
     */
    public GifPlayer(final AdStateSwitchMap gifDrawable, @Nullable IndexState drawableState) throws IOException {
        if (drawableState == null) {
            drawableState = new IndexState();
        }
        this.handle = gifDrawable.createHandle();
        this.handle.oOO0808bbzf(drawableState.index, drawableState.enabled);
        this.handle.〇oO00Obbzf();
    }

    public int getLoopCount() {
        return this.handle.〇o0〇o0bbzf();
    }

    /**
     * The annotation excludes 0, so the factor must be greater than zero.
     */
    public void setSpeedFactor(@FloatRange(
            from = 0.0F,
            fromInclusive = false
    ) float factor) {
        this.handle.o〇0〇OoObbzf(factor);
    }

    public int getFrameCount() {
        return this.handle.O〇〇〇obbzf();
    }

    public void reset() {
        this.handle.〇8o00〇bbzf();
    }

    @Override
    public final void finalize() throws Throwable {
        // super.finalize runs in finally, so it still runs if recycle throws.
        try {
            this.recycle();
        } finally {
            super.finalize();
        }
    }

    public void start() {
        this.handle.〇8OOObbzf();
    }

    /**
     * The annotation requires the loop count to be 0 or more.
     */
    public void setLoopCount(@IntRange(
            from = 0L
    ) int loopCount) {
        this.handle.〇OO〇〇〇0bbzf(loopCount);
    }

    public int getFrameDuration(@IntRange(
            from = 0L
    ) int index) {
        return this.handle.〇o〇0O〇0Obbzf(index);
    }

    public void setSize(int width, int height) {
        this.handle.〇8〇0bbzf(width, height);
    }

    public int getCurrentFrameIndex() {
        return this.handle.〇Obbzf();
    }

    public int getCurrentPosition() {
        return this.handle.〇〇bbzf();
    }

    public int getDuration() {
        return this.handle.Oobbzf();
    }

    public void setCacheSize(int mem, int disk) {
        this.handle.〇O8O00oo〇bbzf(mem, disk);
    }

    public void recycle() {
        // The handle can be null if the constructor threw before assigning it and finalize still
        // runs on that object.
        if (this.handle != null) {
            this.handle.〇o08obbzf();
        }

    }
}
