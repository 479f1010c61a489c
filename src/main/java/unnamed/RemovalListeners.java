/*
 * Wraps a cache removal listener so that each notification is handed to an executor instead of
 * being handled on the thread that removed the entry.
 */
package unnamed;

import com.google.common.cache.RemovalListener;

import com.google.common.base.Preconditions;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.cache.RemovalNotification;

import java.util.concurrent.Executor;

/**
 * Useful cache removal listeners.
 */
@GwtIncompatible
public final class RemovalListeners {
    private RemovalListeners() {
    }

    /**
     * Returns a cache removal listener that wraps the specified one and dispatches
     * removal notifications to the specified {@code executor}.
     */
    public static <K, V> RemovalListener<K, V> asynchronous(
            final RemovalListener<K, V> listener, final Executor executor) {
        // Both arguments are checked when the wrapper is built, so a null fails here rather than
        // later on an executor thread.
        Preconditions.checkNotNull(listener);
        Preconditions.checkNotNull(executor);
        return new RemovalListener<K, V>() {
            @Override public void onRemoval(final RemovalNotification<K, V> notification) {
                // The notification is captured as is, and the executor decides delivery order and
                // thread.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRemoval(notification);
                    }
                });
            }
        };
    }
}
