/*
 * Progress callbacks: begin a titled task with a total, report work done, end it, and poll for
 * cancellation.
 */
package unnamed;

public interface ProgressMonitor {
   int UNKNOWN = 0;

   void beginTask(String title, int totalWork);

   void endTask();

   boolean isCancelled();

   void setTotalWork(int totalWork);

   void update(int completed);
}
