/*
 * Static registry that forwards cache events to observers with an eCPM and a timestamp. observe
 * adds each observer once and, when given a LifecycleOwner, removes it once that owner is
 * destroyed. notifyEvent takes the eCPM from the event's weight, using 0 for a null event, and
 * calls every observer with the same time.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdCacheObserver;
import unnamed.AdEvent;

/** Tells observers when an ad enters or leaves the cache pools, with its eCPM. */
public final class AdCacheMonitor {
    /**
     * Copy-on-write, so notifyEvent can iterate while observers are added or removed, even from
     * inside a callback.
     */
    private static final CopyOnWriteArrayList<AdCacheObserver> observers = new CopyOnWriteArrayList<>();

    private AdCacheMonitor() {
    }

    public static void observe(@Nullable LifecycleOwner owner, @NonNull AdCacheObserver observer) {
        // addIfAbsent stops a second observe of the same observer from doubling its calls.
        observers.addIfAbsent(observer);
        // With a null owner the observer stays until removeObserver is called.
        if (owner != null) {
            owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner source) {
                    // Removing an observer that is already gone does nothing.
                    removeObserver(observer);
                }
            });
        }
    }

    public static void removeObserver(@NonNull AdCacheObserver observer) {
        observers.remove(observer);
    }

    public static void notifyEvent(int event, AdEvent adEvent) {
        // A null event still reaches every observer, with eCPM 0.
        double ecpm = adEvent != null ? adEvent.weight : 0;
        // Read once so that every observer in one notification sees the same time.
        long time = System.currentTimeMillis();
        for (AdCacheObserver observer : observers) {
            observer.call(event, ecpm, time);
        }
    }
}
