/*
 * Broadcasts test-run events to registered RunListeners and keeps one listener's failure from
 * stopping the others. Each fire method builds an anonymous ListenerNotifier that calls one
 * listener callback. notifyListeners walks the shared list and turns exceptions thrown by
 * listeners into Failures, which are then reported to the listeners that succeeded. Listeners
 * whose class is not marked RunListener.ThreadSafe are stored wrapped in s32, and a pleaseStop
 * call makes the next fireTestStarted throw StoppedByUserException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;
import org.junit.runner.notification.StoppedByUserException;

public class RunNotifier {

    /**
     * Copy-on-write, so each notification pass iterates a snapshot, and adding or removing a
     * listener from another thread or inside a callback causes no ConcurrentModificationException.
     */
    private final List<RunListener> listeners =
            new CopyOnWriteArrayList<>();

    /**
     * Volatile so that a pleaseStop from another thread is seen by the next fireTestStarted;
     * nothing here resets it.
     */
    private volatile boolean stopped = false;

    public abstract class ListenerNotifier {
        /**
         * The list this notifier walks: the outer listeners by default, or only the listeners that
         * succeeded when failures are being reported.
         */
        private final List<RunListener> listeners;

        public ListenerNotifier() {
            this(RunNotifier.this.listeners);
        }

        public ListenerNotifier(List<RunListener> listeners) {
            this.listeners = listeners;
        }

        /**
         * Calls notifyListener on each listener in list order. Listeners that return normally go
         * into safeNotified, and each Exception, checked or runtime, becomes a Failure under
         * TEST_MECHANISM. Errors are not caught and propagate.
         */
        public void notifyListeners() {
            int size = listeners.size();
            List<RunListener> safeNotified = new ArrayList<>(size);
            List<Failure> failures = new ArrayList<>(size);

            for (RunListener listener : listeners) {
                try {
                    notifyListener(listener);
                    safeNotified.add(listener);
                } catch (Exception e) {
                    /*
                     * notify all listeners, even if a checked
                     * exception is thrown.
                     */
                    failures.add(new Failure(Description.TEST_MECHANISM, e));
                }
            }
            // Failures go only to listeners that succeeded in this pass. For example, with A, B
            // and C where B throws, A and C each receive B's Failure and B does not.
            notifyFailures(safeNotified, failures);
        }

        public abstract void notifyListener(RunListener listener) throws Exception;
    }

    /**
     * Sends every failure to each listener through testFailure using a new ListenerNotifier. A
     * listener that throws while receiving is left out, and its own failure goes to the rest. Each
     * nested round reaches only listeners that succeeded in the round before, so it ends when a
     * round produces no failures.
     */
    private void notifyFailures(List<RunListener> safeNotified,
                                final List<Failure> failures) {
        if (!failures.isEmpty()) {
            new ListenerNotifier(safeNotified) {
                @Override
                public void notifyListener(RunListener listener) throws Exception {
                    for (final Failure failure : failures) {
                        listener.testFailure(failure);
                    }
                }
            }.notifyListeners();
        }
    }

    public void fireTestRunStarted(final Description description) {
        new ListenerNotifier() {
            @Override
            public void notifyListener(RunListener listener) throws Exception {
                listener.testRunStarted(description);
            }
        }.notifyListeners();
    }

    public void fireTestFailure(Failure failure) {
        // Reuses the failure path with the full listener list, so a listener that throws here is
        // reported to the others as in notifyFailures.
        notifyFailures(
                this.listeners, Arrays.asList(failure));
    }

    public void fireTestAssumptionFailed(final Failure failure) {
        new ListenerNotifier() {
            @Override
            public void notifyListener(RunListener listener) throws Exception {
                listener.testAssumptionFailure(failure);
            }
        }.notifyListeners();
    }

    /**
     * Invoke to tell listeners that an individual test has finished.
     *
     * @param description the description of the test that finished
     */
    public void fireTestFinished(final Description description) {
        new ListenerNotifier() {
            @Override
            public void notifyListener(RunListener listener) throws Exception {
                listener.testFinished(description);
            }
        }.notifyListeners();
    }

    /**
     * Invoke to tell listeners that an individual test has been ignored.
     *
     * @param description the description of the ignored test
     */
    public void fireTestIgnored(final Description description) {
        new ListenerNotifier() {
            @Override
            public void notifyListener(RunListener listener) throws Exception {
                listener.testIgnored(description);
            }
        }.notifyListeners();
    }

    /**
     * Invoke to tell listeners that an individual test is about to begin
     *
     * @param description the description of the test that is about to be run
     */
    public void fireTestStarted(final Description description)
            throws StoppedByUserException {
        // Checked before notifying, so once stopped no listener hears about the test that would
        // have started.
        if (stopped) {
            throw new StoppedByUserException();
        }
        new ListenerNotifier() {
            @Override
            public void notifyListener(RunListener listener) throws Exception {
                listener.testStarted(description);
            }
        }.notifyListeners();
    }

    /**
     * Invoke to tell listeners that all tests have finished
     *
     * @param result the summary of the test run
     */
    public void fireTestRunFinished(final Result result) {
        new ListenerNotifier() {
            @Override
            public void notifyListener(RunListener listener) throws Exception {
                listener.testRunFinished(result);
            }
        }.notifyListeners();
    }

    /**
     * Ask that the tests run stop before starting the next test.
     */
    public void pleaseStop() {
        stopped = true;
    }

    /**
     * Add a listener that won't fail if it throws an exception
     */
    public void addListener(RunListener listener) {
        Objects.requireNonNull(listener, "Cannot add a null listener");
        // Stored in wrapped form at the end of the list, so this listener hears events after those
        // added earlier.
        listeners.add(wrapListener(listener));
    }

    /**
     * Add a listener that won't fail if it throws an exception; will be called
     * before any listeners that might have been added already
     */
    public void addFirstListener(final RunListener listener) {
        Objects.requireNonNull(listener, "Cannot add a null listener");
        // Index zero puts it ahead of all current listeners in every later notification pass.
        listeners.add(0, wrapListener(listener));
    }

    /**
     * Remove a listener
     */
    public void removeListener(RunListener listener) {
        Objects.requireNonNull(listener, "Cannot remove a null listener");
        // List.remove compares with equals, so this removes an entry only if the newly wrapped
        // form equals the one stored by addListener.
        listeners.remove(wrapListener(listener));
    }

    public RunListener wrapListener(RunListener listener) {
        // Listener classes annotated ThreadSafe are kept as they are; all others are wrapped
        // together with this notifier.
        if (listener.getClass().isAnnotationPresent(RunListener.ThreadSafe.class)) {
            return listener;
        }else{
            return new s32(listener, this);
        }
    }
}
