/*
 * Forwards scheduling calls straight to a wrapped Android Handler and wraps each obtained Message
 * in a PooledMessage drawn from a static pool shared by all wrappers. A PooledMessage leaves
 * through obtainMessage, is filled by init, and returns to the pool once it is sent through
 * sendToTarget or sendAtFrontOfQueue. Every pool access synchronizes on the list itself, so
 * wrappers on different threads can share it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an Android {@link Handler} and reuses the message objects it hands out.
 * */
public final class HandlerWrapper implements com.google.android.exoplayer2.util.HandlerWrapper {

    public static final class PooledMessage implements com.google.android.exoplayer2.util.HandlerWrapper.Message {

        @Nullable
        private android.os.Message message;
        @Nullable
        private HandlerWrapper handlerWrapper;

        private PooledMessage() {
        }

        /**
         * Clears both references before pooling so an idle holder keeps no Message or wrapper
         * alive; after this the holder may be handed to another caller, so the previous owner must
         * not touch it again.
         */
        private void recycle() {
            message = null;
            handlerWrapper = null;
            HandlerWrapper.recycle(this);
        }

        @Override
        public void sendToTarget() {
            // Sends first and recycles after, because recycling nulls message; a holder that never
            // went through init has no message here.
            Assertions.checkNotNull(message).sendToTarget();
            recycle();
        }

        @Override
        public com.google.android.exoplayer2.util.HandlerWrapper getTarget() {
            return Assertions.checkNotNull(handlerWrapper);
        }

        public boolean sendAtFrontOfQueue(Handler handler) {
            boolean result =
                    handler.sendMessageAtFrontOfQueue(Assertions.checkNotNull(message));
            recycle();
            return result;
        }

        /**
         * Returns this so obtain().init(...) can build and hand out the holder in one expression.
         */
        public PooledMessage init(android.os.Message message, HandlerWrapper handlerWrapper) {
            this.message = message;
            this.handlerWrapper = handlerWrapper;
            return this;
        }
    }

    /**
     * Caps how many idle holders are kept: with 50 already pooled, addToPool drops the 51st and
     * leaves it for garbage collection.
     */
    private static final int MAX_POOL_SIZE = 50;

    @GuardedBy("messagePool")
    private static final List<PooledMessage> pool = new ArrayList<>(MAX_POOL_SIZE);

    private static PooledMessage obtain() {
        synchronized (pool) {
            // Takes from the end of the list so removal shifts no elements; an empty pool falls
            // back to a new holder.
            return pool.isEmpty() ? new PooledMessage() : pool.remove(pool.size() - 1);
        }
    }

    private static void addToPool(PooledMessage message) {
        synchronized (pool) {
            if (pool.size() < MAX_POOL_SIZE) {
                pool.add(message);
            }
        }
    }

    public static void recycle(PooledMessage message) {
        addToPool(message);
    }

    private final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean sendEmptyMessageDelayed(int messageType, int delayMs) {
        return handler.sendEmptyMessageDelayed(messageType, delayMs);
    }

    @Override
    public boolean postDelayed(Runnable runnable, long delayMs) {
        return handler.postDelayed(runnable, delayMs);
    }

    @Override
    public void removeCallbacksAndMessages(@Nullable Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    @Override
    public void removeMessages(int messageType) {
        handler.removeMessages(messageType);
    }

    @Override
    public boolean sendEmptyMessageAtTime(int messageType, long timeMs) {
        return handler.sendEmptyMessageAtTime(messageType, timeMs);
    }

    @Override
    public Looper getLooper() {
        return handler.getLooper();
    }

    @Override
    public boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }
    @Override
    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    /** See {@link Handler#obtainMessage(int)}. */
    @Override
    public com.google.android.exoplayer2.util.HandlerWrapper.Message obtainMessage(int what) {
        return obtain().init(handler.obtainMessage(what), this);
    }

    @Override
    public com.google.android.exoplayer2.util.HandlerWrapper.Message obtainMessage(int what, int arg1, int arg2) {
        return obtain().init(handler.obtainMessage(what, arg1, arg2), this);
    }

    @Override
    public boolean postAtFrontOfQueue(Runnable runnable) {
        return handler.postAtFrontOfQueue(runnable);
    }

    @Override
    public boolean hasMessages(int what) {
        return handler.hasMessages(what);
    }

    /** See {@link Handler#obtainMessage(int, Object)} */
    @Override
    public com.google.android.exoplayer2.util.HandlerWrapper.Message obtainMessage(int what, @Nullable Object obj) {
        return obtain().init(handler.obtainMessage(what, obj), this);
    }

    @Override
    public boolean sendMessageAtFrontOfQueue(com.google.android.exoplayer2.util.HandlerWrapper.Message message) {
        // The cast needs a message obtained from a HandlerWrapper; any other Message
        // implementation throws ClassCastException here.
        return ((PooledMessage) message).sendAtFrontOfQueue(handler);
    }

    @Override
    public com.google.android.exoplayer2.util.HandlerWrapper.Message obtainMessage(int messageType, int arg1, int arg2, @Nullable Object obj) {
        return obtain().init(handler.obtainMessage(messageType, arg1, arg2, obj), this);
    }
}
