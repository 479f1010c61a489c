/*
 * Declares how a test runner is obtained from test class info.
 */
package unnamed;

import org.junit.runners.model.InitializationError;

public interface RunnerFactory2 {
    BaseTestRunner runnerForClass(TestClassInfo testClassInfo) throws InitializationError;
}
