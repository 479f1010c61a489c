/*
 * Holds one TimedTask built with the handler and the values 0 and 15000; executeAll logs the task
 * count, then runs each task in list order.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class TaskScheduler {
  private List<Task> fakeTasks = new ArrayList<>(3);

  private TaskScheduler(Handler handler, Context context) {
    fakeTasks.add(new TimedTask(handler, 0L, 15000L));
  }

  public static TaskScheduler create(Handler handler, Context context) {
    return new TaskScheduler(handler, context);
  }

  public void executeAll() {
    ErrorLogger.log("[ScheduleTaskManager] execute, task size=" + fakeTasks.size());
    for (Task task : fakeTasks) {
      // Any Throwable is discarded so that the remaining tasks still run.
      try {
        task.run();
      } catch (Throwable e) {
        // do nothing
      }
    }
  }
}
