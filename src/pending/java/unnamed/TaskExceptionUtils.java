/*
 * Static helper that forwards to a PendingTask2's getException and returns its result.
 */
package unnamed;

public final class TaskExceptionUtils {
  private TaskExceptionUtils() {}

  public static Throwable getException(PendingTask2 task) {
    return task.getException();
  }
}
