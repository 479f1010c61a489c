/*
 * Start, pause, cancel and stop controls for a task, plus activity check.
 */
package unnamed;

public interface TaskController {

    void start();

    void pause();

    boolean isActive();

    void cancel();

    void stop();

    Runnable getTask();
}
