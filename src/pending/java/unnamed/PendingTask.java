/*
 * A task that, on completion, hands itself back to the TaskCompleter given at construction.
 */
package unnamed;

public final class PendingTask extends BaseTask {
  private final TaskQueue.TaskCompleter<BaseTask> owner;

  public PendingTask(TaskQueue.TaskCompleter<BaseTask> owner) {
    this.owner = owner;
  }

  @Override
  public final void onCompleted() {
    owner.complete(this);
  }
}
