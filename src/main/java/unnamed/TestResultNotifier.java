package unnamed;

import org.junit.internal.AssumptionViolatedException;
import org.junit.runner.Description;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.MultipleFailureException;

public class TestResultNotifier {
	private final Description description;

	private final RunNotifier notifier;

	/**
	 * Constructs a new instance to fire failure and status
	 * information to <code>notifier</code>, targeting failures at
	 * <code>description</code>
	 */
	public TestResultNotifier(RunNotifier notifier, Description description) {
		this.notifier= notifier;
		this.description= description;
	}

	private void fireMultipleFailures(MultipleFailureException e) {
		for (Throwable each : e.getFailures())
			addFailure(each);
	}

	/**
	 * Informs the notifier that an assumption failed for the described test.
	 */
	public void fireAssumptionViolated(AssumptionViolatedException e) {
		notifier.fireTestAssumptionFailed(new Failure(description, e));
	}

	public void fireTestFinished() {
		notifier.fireTestFinished(description);
	}

	/**
	 * Informs the notifier that a test reported a throwable.
	 */
	public void addFailure(Throwable targetException) {
		if (targetException instanceof MultipleFailureException)
			fireMultipleFailures((MultipleFailureException) targetException);
		else
			notifier.fireTestFailure(new Failure(description, targetException));
	}

	public void fireTestIgnored() {
		notifier.fireTestIgnored(description);
	}

	public void fireTestStarted() {
		notifier.fireTestStarted(description);
	}
}
