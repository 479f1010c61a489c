/*
 * Runs static setup methods, then a statement, then static teardown methods, reporting errors to a
 * notifier under one Description. A failing setup skips the statement, but teardown still runs
 * from the finally block in evaluate. Assumption failures in setup skip silently; other setup
 * errors and every teardown error are reported.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.junit.internal.AssumptionViolatedException;
import org.junit.internal.runners.FailedBefore;
import org.junit.runner.Description;
import org.junit.runner.notification.Failure;

@Deprecated
public class BeforeRunner {

    private TestNotifier notifier;
    private TestMethods testMethods;
    private Description description;
    private final Runnable statement;

    public BeforeRunner(TestNotifier notifier, TestMethods testMethods, Description description, Runnable statement) {
        this.notifier = notifier;
        this.testMethods = testMethods;
        this.description = description;
        this.statement = statement;
    }

    private void runBefores() throws FailedBefore {
        try {
            try {
                for (Method before : testMethods
                        .getBefores()) {
                    // invoke(null) requires static methods; an instance method throws, reaching
                    // the Throwable branch and being reported.
                    before.invoke(null);
                }
            } catch (InvocationTargetException e) {
                // Rethrows the method's own exception so the assumption check sees its real type.
                throw e.getTargetException();
            }
        } catch (AssumptionViolatedException e) {
            throw new FailedBefore();
        } catch (Throwable e) {
            addFailure(e);
            throw new FailedBefore();
        }
    }

    private void runAfters() {
        for (Method after : testMethods.getAfters()) {
            try {
                // A separate try per teardown lets the rest run after one fails.
                after.invoke(null);
            } catch (InvocationTargetException e) {
                addFailure(e.getTargetException());
            } catch (Throwable e) {
                addFailure(e);
            }
        }
    }

    public void addFailure(Throwable targetException) {
        notifier.reportFailure(new Failure(description, targetException));
    }

    public void evaluate() {
        try {
            runBefores();
            runStatement();
        } catch (FailedBefore e) {
        } finally {
            runAfters();
        }
    }

    public void runStatement() {
        statement.run();
    }
}
