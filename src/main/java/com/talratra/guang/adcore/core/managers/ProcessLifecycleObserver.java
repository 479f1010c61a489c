package com.talratra.guang.adcore.core.managers;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

/** Follows whether the app's process is in the foreground. */
public final class ProcessLifecycleObserver implements DefaultLifecycleObserver {
    private static volatile boolean foreground;
    private static boolean registered;

    private ProcessLifecycleObserver() {
    }

    public static synchronized void register() {
        if (registered) {
            return;
        }
        registered = true;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ProcessLifecycleObserver());
    }

    public static boolean isForeground() {
        return foreground;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        foreground = true;
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        foreground = false;
    }
}
