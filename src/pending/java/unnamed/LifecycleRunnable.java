/*
 * Calls methods on a LifecycleCallback in a fixed sequence, stopping at the level that
 * zzd.OO〇8bbzf reports for the held lifecycleFragment.
 */
package unnamed;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzd;

public final class LifecycleRunnable implements Runnable {
    public final LifecycleCallback callback;
    public final String bundleKey;
    public final zzd lifecycleFragment;

    @Override
    public final void run() {
        // The level is read again before every check. Above 0, the callback first gets the Bundle
        // stored under bundleKey, or null when zzd.oo0〇OO〇O8bbzf returns null. Levels 2 through 5
        // each add one more call in order, so level 3 yields three calls and level 1 yields one.
        if (zzd.OO〇8bbzf(this.lifecycleFragment) > 0) {
            this.callback.〇Obbzf(zzd.oo0〇OO〇O8bbzf(this.lifecycleFragment) != null ? zzd.oo0〇OO〇O8bbzf(this.lifecycleFragment).getBundle(this.bundleKey) : null);
        }
        if (zzd.OO〇8bbzf(this.lifecycleFragment) >= 2) {
            this.callback.OO〇8bbzf();
        }
        if (zzd.OO〇8bbzf(this.lifecycleFragment) >= 3) {
            this.callback.〇〇bbzf();
        }
        if (zzd.OO〇8bbzf(this.lifecycleFragment) >= 4) {
            this.callback.oo0〇OO〇O8bbzf();
        }
        if (zzd.OO〇8bbzf(this.lifecycleFragment) >= 5) {
            this.callback.〇o〇0O〇0Obbzf();
        }
    }

    public LifecycleRunnable(zzd lifecycleFragment, LifecycleCallback callback, String bundleKey) {
        this.lifecycleFragment = lifecycleFragment;
        this.callback = callback;
        this.bundleKey = bundleKey;
    }
}
