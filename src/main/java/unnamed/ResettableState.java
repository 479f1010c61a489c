/*
 * Holds an active flag and an optional pending task, which reset returns to false and null.
 */
package unnamed;

import androidx.annotation.Nullable;

/** Resettable state holding a pending task and an active flag. */
public final class ResettableState {

  public boolean active;

  @Nullable
  public PendingTask pendingTask;

  /** Resets all state data to default values. */
  public void reset() {
    active = false;
    pendingTask = null;
  }
}
