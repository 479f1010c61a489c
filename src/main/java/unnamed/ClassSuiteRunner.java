/*
 * Reports a test class to JUnit as one ignored suite: getDescription builds a suite description
 * from the stored class, and run2 only fires an ignored event for it.
 */
package unnamed;

import org.junit.runner.Description;
import org.junit.runner.notification.RunNotifier;

public class ClassSuiteRunner extends BaseTestRunner {
    private final Class<?> testClass;

    public ClassSuiteRunner(Class<?> klass) {
        testClass = klass;
    }

    @Override
    public void run2(final RunNotifier notifier) {
        notifier.fireTestIgnored(getDescription());
    }

    @Override
    public Description getDescription() {
        return Description.createSuiteDescription(testClass);
    }
}
