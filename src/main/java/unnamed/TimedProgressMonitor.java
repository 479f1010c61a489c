package unnamed;

import java.util.concurrent.Future;
import org.eclipse.jgit.lib.internal.WorkQueue;
import java.util.concurrent.TimeUnit;

public abstract class TimedProgressMonitor implements  ProgressMonitor {
    private DelayedNotifier task;
    private long delay;
    private TimeUnit delayUnit = TimeUnit.MILLISECONDS;

    @Override
    public void update(int completed) {
      if (task != null) {
        task.advance(this, completed);
      }
    }

    @Override
    public void endTask() {
      if (task != null) {
        task.flush(this);
        task = null;
      }
    }

    @Override
    public boolean isCancelled() {
      return false;
    }

    @Override
    public void beginTask(String title, int total) {
      endTask();
      task = new DelayedNotifier(title, total);
      if (delay != 0) {
        task.startAfter(delay, delayUnit);
      }
    }

    public void setDelay(long delayStart, TimeUnit delayStartUnit) {
      delay = delayStart;
      delayUnit = delayStartUnit;
    }

    @Override
    public void setTotalWork(int total) {
    }

    public abstract void onStart(String taskName, int workCurr);

    public abstract void onYield(String taskName, int workCurr, int workTotal, int percentDone);

    public abstract void onFinish(String taskName, int counter);

    public abstract void onFinal(String taskName, int workDone, int totalWork, int percentDone);

    public static class DelayedNotifier implements Runnable {
        private final String taskName;

        private final int totalWork;

        private Future<?> timer;

        private volatile boolean ready;

        private int workDone;

        private boolean notified;

        private int lastWorked;

        public DelayedNotifier(String taskName, int totalWork) {
          this.taskName = taskName;
          this.totalWork = totalWork;
          this.ready = true;
        }

        private void armTimer() {
          ready = false;
          timer = WorkQueue.getExecutor().schedule(this, 1L, TimeUnit.SECONDS);
        }

      public void startAfter(long delay, TimeUnit timeUnit) {
          ready = false;
          timer =
              WorkQueue.getExecutor()
                  .schedule(
                      this,
                      delay,
                      timeUnit);
        }

        @Override
        public void run() {
          ready = true;
        }

        public void flush(TimedProgressMonitor progress) {
          if (notified) {
            if (totalWork == 0) {
              progress.onFinish(taskName, workDone);
            } else {
              int pDone = workDone * 100 / totalWork;
              progress.onFinal(taskName, workDone, totalWork, pDone);
            }
          }
          if (timer != null) {
            timer.cancel(false);
          }
        }

        public void advance(TimedProgressMonitor progress, int i) {
          workDone += i;
          if (totalWork == 0) {
            if (ready) {
              progress.onStart(taskName, workDone);
              notified = true;
              armTimer();
            }
          } else {
            int pDone = workDone * 100 / totalWork;
            if (ready) {
              progress.onYield(taskName, workDone, totalWork, pDone);
              notified = true;
              armTimer();
              lastWorked = pDone;
            } else if (pDone != lastWorked) {
              progress.onYield(taskName, workDone, totalWork, pDone);
              notified = true;
              lastWorked = pDone;
            }
          }
        }
    }
}
