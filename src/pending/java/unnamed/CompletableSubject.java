/*
 * A Completable that is finished by hand. complete() sets a Void result on a TaskSource,
 * isCompleted reports that source's state, and each subscriber is added as a listener that runs on
 * ExecutorHolder.EXECUTOR.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class CompletableSubject extends Completable {

    private final TaskSource<Void> subject;

    public CompletableSubject() {
        subject = new TaskSource<>();
    }

    @Override
    public final boolean isCompleted() {
        return subject.isComplete();
    }

    public final void complete() {
        subject.setResult(null);
    }

    @Override
    public final Completable subscribe(@NonNull CompletableObserver observer) {
        subject.addListener(ExecutorHolder.EXECUTOR, new SubjectObserver(this, observer));
        return this;
    }

}
