package unnamed;

import org.junit.runner.Description;
import org.junit.runner.notification.RunNotifier;

/**
 * Base class for all test runners.
 * 
 */

public abstract class BaseTestRunner implements TestDescriptionProvider {
	/**
	 * Returns the number of test cases for this test run.
	 */
	public int countTests() {
	    return getDescription().testCount();
	}

	public abstract void run2(RunNotifier notifier);

	@Override
	public abstract Description getDescription();
}
