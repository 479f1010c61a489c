/*
 * Static helper that forwards to a Task's getException and returns its result.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskExceptionUtils {
  private TaskExceptionUtils() {}

  public static Throwable getException(Task task) {
    return task.getException();
  }
}
