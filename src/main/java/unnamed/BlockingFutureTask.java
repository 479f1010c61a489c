/*
 * Runs compute() once on the thread that calls run() and lets other threads wait for the outcome
 * or cancel it. Two one-way gates carry the state: startSync opens when run claims the task, and
 * doneSync opens when compute ends; cancel opens both itself if no thread has claimed the task
 * yet. The lock field keeps cancel and the start and end of run in a single order, so a task is
 * either cancelled before it starts or has a runner that can be interrupted. get then reports
 * cancellation first, then a stored exception, then the result.
 */
package unnamed;

import com.google.android.exoplayer2.util.ConditionVariable;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.UnknownNull;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * An interruptible implementation of {@link RunnableFuture}.
 */
public abstract class BlockingFutureTask<R, E extends Exception> implements RunnableFuture<R> {

  /**
   * Opened by run just before compute, or by cancel when no runner exists; start() waits on it.
   */
  private final ConditionVariable startSync;
  private final ConditionVariable doneSync;
  /**
   * Guards cancelled and runner together, so cancel and run always agree on whether the task has
   * started.
   */
  private final Object lock;

  @Nullable private R result;
  @Nullable private Exception exception;
  private boolean cancelled;
  /**
   * Non-null only while run is inside compute; cancel reads it to choose between interrupting and
   * opening the gates itself.
   */
  @Nullable private Thread runner;

  public BlockingFutureTask() {
    startSync = new ConditionVariable();
    doneSync = new ConditionVariable();
    lock = new Object();
  }

  /**
   * Perform the task and return the result. If successful, the return value is used as the result
   * of {@link #get}. If the task fails, the exception that is thrown is rethrown as the cause of
   * the {@link ExecutionException} thrown by {@link #get}.
   *
   * @return The result for the task.
   * @throws E If a problem occurs.
   */
  @UnknownNull
  public abstract R compute() throws E;

  /**
   * Hook called under lock, at most once, by the first cancel that succeeds.
   */
  public void onCancel() {}

  /**
   * Blocks until the task has completed or failed.
   */
  public final void awaitDone() {
    doneSync.blockUninterruptible();
  }

  @Override
  public final boolean cancel(boolean interruptIfRunning) {
    synchronized (lock) {
      // A second cancel, or a cancel after doneSync has opened, changes nothing and returns false.
      if (cancelled || doneSync.isOpen()) {
        return false;
      }
      cancelled = true;
      onCancel();
      // While compute is running, only the flag is set; run's finally block opens doneSync. Before
      // start, both gates open here so waiters in get, start and awaitDone return, and a later run
      // sees cancelled and exits.
      if (runner != null) {
        if (interruptIfRunning) {
          runner.interrupt();
        }
      } else {
        startSync.open();
        doneSync.open();
      }
      return true;
    }
  }

  @Override
  @UnknownNull
  public final R get() throws ExecutionException, InterruptedException {
    doneSync.block();
    return getResult();
  }

  @Override
  @UnknownNull
  public final R get(long timeout, TimeUnit unit)
      throws ExecutionException, InterruptedException, TimeoutException {
    // The timeout is truncated to milliseconds; for example 2 SECONDS becomes 2000, while 500
    // MICROSECONDS becomes 0.
    boolean succeeded = doneSync.block(TimeUnit.MILLISECONDS.convert(timeout, unit));
    if (!succeeded) {
      throw new TimeoutException();
    }
    return getResult();
  }

  @Override
  public final boolean isCancelled() {
    return cancelled;
  }

  @Override
  public final boolean isDone() {
    return doneSync.isOpen();
  }

  @Override
  public final void run() {
    synchronized (lock) {
      if (cancelled) {
        return;
      }
      // Recorded under lock, so a cancel from now on finds a thread to interrupt instead of
      // opening the gates.
      runner = Thread.currentThread();
    }
    startSync.open();
    try {
      result = compute();
    } catch (Exception e) {
      exception = e;
    } finally {
      synchronized (lock) {
        // Opening doneSync under lock means a concurrent cancel either returns false here or still
        // finds runner set.
        doneSync.open();
        runner = null;
        // Clear the interrupted flag if it has been set as a result of calling cancel().
        Thread.interrupted();
      }
    }
  }

  public final void start() {
    startSync.blockUninterruptible();
  }

  @UnknownNull
  private R getResult() throws ExecutionException {
    // Cancellation wins even if compute finished, because cancel can succeed while compute is
    // running.
    if (cancelled) {
      throw new CancellationException();
    } else if (exception != null) {
      throw new ExecutionException(exception);
    }
    return result;
  }
}
