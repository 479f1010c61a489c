/*
 * Lets a thread block until a task finishes. Any one of the success, failure or cancel callbacks
 * opens a one-shot latch, which releases await and awaitTimeout; callbacks after the first have no
 * further effect.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BlockingResultListener implements TaskListener2 {

  private final CountDownLatch latch = new CountDownLatch(1);

  private BlockingResultListener() {}

  public final void await() throws InterruptedException {
    latch.await();
  }

  /**
   * Returns false if time runs out first.
   */
  public final boolean awaitTimeout(long timeout, TimeUnit unit) throws InterruptedException {
    return latch.await(timeout, unit);
  }

  @Override
  public final void onSuccess(Object tResult) {
    latch.countDown();
  }

  @Override
  public final void onFailure(@NonNull Exception e) {
    latch.countDown();
  }

  @Override
  public final void onCancel() {
    latch.countDown();
  }

  public BlockingResultListener(AccessMarker marker) {}
}
