/*
 * Queues listeners and hands each the same result on a drain, one at a time and outside the lock.
 * The mRunning flag allows only one drain at once: a nested or concurrent drainListeners call
 * returns immediately, and the active loop also delivers listeners added meanwhile.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

/**
 * A thread-safe, re-entracy aware callback queue implementation.
 *
 */
public final class CallbackQueue<TResult> {
  private final Object mLock = new Object();
  @GuardedBy("mLock")
  private Queue<OnCompleteListener<TResult>> mListeners;
  @GuardedBy("mLock")
  private boolean mRunning;
  
  /**
   * Add a listener to the queue.
   */
  public final void addListener(@NonNull OnCompleteListener<TResult> remove) {
    synchronized (mLock) {
      if (mListeners == null)
        mListeners = new ArrayDeque<>();
      
      mListeners.add(remove);
    }
  }
  
  /**
   * Notify listeners that the specified result has loaded.
   */
  public final void drainListeners(@NonNull Task<TResult> result) {
    synchronized (mLock) {
      if (mListeners == null || mRunning)
        return; // Handle reentrancy
      
      mRunning = true;
    }
    
    while (true) {
      OnCompleteListener<TResult> listener;
      synchronized (mLock) {
        listener = mListeners.poll();
        if (listener == null) {
          mRunning = false;
          return;
        }
      }
      
      // Runs without holding mLock so a listener can add listeners or drain again without
      // deadlock. Each listener is polled before it runs, so it runs once.
      listener.onComplete(result);
    }
  }
}
